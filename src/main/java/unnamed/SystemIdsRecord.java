/*
 * Protocol frame in group 0x07, id 0x02 that holds a count byte at position 3 followed by that
 * many 8-byte system IDs from position 4. One constructor writes the count and the IDs and then
 * rewinds; another reads a received byte array. toString lists each ID in hex.
 */
package unnamed;

public final class SystemIdsRecord extends ProtocolFrame {

	// Get a blank message
	private SystemIdsRecord() {
		super();
	}

	// New System IDs record
	public SystemIdsRecord( final byte numSystemIds, final long[] systemIds ) {
		// The size is 4 header bytes plus 8 per ID (numSystemIds << 3). For example, 3 IDs give 4
		// + 24 = 28.
		super( SystemIdsRecord.MSG_GROUP, SystemIdsRecord.MSG_ID, 4 + (numSystemIds << 3) );

		this.setByte( 3, numSystemIds );
		if( numSystemIds > 0 ) {
			// This writes systemIds.length longs, so the array length must equal numSystemIds to
			// fit the size computed above.
			this.setLongs( 4, systemIds, systemIds.length );
		}

		this.rewind();
	}

	// From a byte buffer
	public SystemIdsRecord( final byte[] frame, final int size ) {
		super( frame );
	}

	@Override
	public final String toString() {
		final StringBuffer result = new StringBuffer();
		result.append( super.toString() );

		result.append( ", numSystemIds=" );
		result.append( this.getByte( 3 ) );

		result.append( ", systemIds=[" );
			// The count byte is read again here to decide how many longs to read and print.
			final long[] sysIds = this.getLongs( 4, this.getByte( 3 ) );
			for( int i = 0; i < this.getByte(3); i ++ ) {
				result.append( "0x" + Long.toHexString( sysIds[i] ) + ", " );
			}

		result.append( "]" );

		return result.toString();
	}

	private static final short MSG_GROUP = (short) 0x07;
	private static final short MSG_ID = (short) 0x02;
}
