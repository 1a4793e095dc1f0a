package unnamed;

// Message frame carrying a data group id, a status and a system id count.
public final class DataGroupPacket extends ProtocolFrame {

	// Hide this
	private DataGroupPacket () { }
	
	/**
	 * Build a message frame. 
	 */
	public DataGroupPacket( byte[] frame, int dataGroupID) { super( frame ); }

	/** @return A string representation for logs, debugging messages */
	public final String toString () {
		// Byte 0 is the data group id, byte 1 the status and byte 3 the system id count. Byte 2 is
		// not printed.
		StringBuffer b = new StringBuffer();
		b.append( super.toString() );
		b.append( ", dataGroupId=" );
		b.append( getByte( 0 ) );
		b.append( ", status=" );
		b.append( getByte( 1 ) );
		b.append( ", numSystemIds=" );
		b.append( getByte( 3 ) );
		return b.toString();
	}

}
