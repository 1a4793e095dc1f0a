/*
 * Builds a fixed-size protocol frame carrying an action byte and a data-type byte, and formats
 * both for display.
 */
package unnamed;

public final class ActionDataCommand extends ProtocolFrame {

    private ActionDataCommand(){

    }

    /**
     * Creates the command with the given action (byte 1) and data type (byte 0).
     * @param action
     * @param dataType
     */
    public ActionDataCommand( byte action,  byte dataType ) {
        super( (short) 7,
               (short) 65,
		       4 );
	    byte b = dataType;
	    final byte b1 = action;
	    // The action goes in byte 1 and the data type in byte 0; toString reads them back from the
	    // same positions.
	    this.setByte( 1, b1 );
	    this.setByte( 0, b );		
        // rewind runs only after both bytes are set.
        this.rewind();	
    }

    public ActionDataCommand( byte[] buffer, int offset ) {
        super(buffer);
    }
    
    @Override
    public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append( super.toString() );
		sb.append( ", action=" );
		byte b = this.getByte(1);
		sb.append( b );
		sb.append( ", dataType=" );
		b = this.getByte(0);
		sb.append( b );
        return sb.toString();
    	
    }
}
