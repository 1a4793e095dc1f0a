/*
 * Message read from a received byte array whose text form appends the int read at position 0,
 * labelled status.
 */
package unnamed;

public final class StatusRecord extends ByteMessage {
    // Get a blank message
    private StatusRecord() {
    }

    // From a byte buffer
    public StatusRecord( final byte[] message, final int offset ) {
        super( message );
    }

    @Override
    public final String toString() {
        final StringBuffer result = new StringBuffer();
        result.append( super.toString() );
        result.append( ", status=" );
        // getInt reads from position 0 of the message as ByteMessage defines it.
        result.append( this.getInt( 0 ) );
        return result.toString();
    }
}
