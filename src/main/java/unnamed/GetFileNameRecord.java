/*
 * Frame record for an upload image file name: the name length is an int at offset 4 and the name's
 * bytes start at offset 8.
 */
package unnamed;

/**
 * provides access and storage for the upload image file name record.
 */
public final class GetFileNameRecord extends ProtocolFrame
{
private GetFileNameRecord()
{
	super();
}

public GetFileNameRecord(int fileNameLength, String fileName)
{
	// The frame size is the name length plus the 8 bytes that come before the name.
	super( (short) 15, (short) 14, fileNameLength + 8 );
	setInt( 4, fileNameLength );
	setBytes( 8, fileName.getBytes() );

	rewind();
}

public GetFileNameRecord(byte[] buf, int offset)
{
	super(buf);
}

private String routeToString()
{
	int len = getInt(4);
	// A length of zero or less gives null; otherwise the text stops at the first zero byte, so
	// padding is not printed.
	if( len <= 0 ) return null;

	byte[] gets = getBytes( 8, len );
	for( int i=0; i<gets.length; i++ )
	{
		if( gets[i] == 0 )
			return new String( gets, 0, i );
	}
	return new String( gets );
}

public String toString()
{
	StringBuffer out = new StringBuffer();
	out.append( super.toString() );
	out.append( ", fileNameLength=" );
	out.append( getInt(4) );
	out.append( ", fileName=" );
	out.append( routeToString() );

	return out.toString();
}
}
