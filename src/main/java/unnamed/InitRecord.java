/*
 * Protocol frame with group 0x81, id 0xf4 and zero length. It is either built new and rewound, or
 * read from a received byte array.
 */
package unnamed;

public final class InitRecord extends ProtocolFrame {

	// New init record
	public InitRecord( ) {
		super( (short) 0x81, (short) 0xf4, 0 );
		this.rewind();
	}

	// From a byte buffer
	public InitRecord( final byte[] frame, final int size ) {
		super( frame );
	}

	@Override
	public final String toString() {
		final StringBuffer result = new StringBuffer();
		result.append( super.toString() );
		return result.toString();
	}
}
