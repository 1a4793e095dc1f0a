/*
 * Protocol frame read from a received byte array. Its text form adds the bytes at positions 0 and
 * 1, labelled groupNumber and baseNumber.
 */
package unnamed;

public final class GroupNumberRecord extends ProtocolFrame {

	// Get a blank message
	private GroupNumberRecord() {
		super();
	}

	// From a byte buffer
	public GroupNumberRecord( final byte[] message, final int offset ) {
		super( message );
	}

	@Override
	public final String toString() {
		final StringBuffer result = new StringBuffer();
		result.append( super.toString() );

		result.append( ", groupNumber=" );		
		// getByte returns a byte, so values of 128 and above print as negative.
		result.append( this.getByte( 0 ) );

		result.append( ", baseNumber=" );		
		result.append( this.getByte( 1 ) );

		return result.toString();
	}
}
