package unnamed;

public final class OutputOptionRecord2 extends ByteMessage
{
	private OutputOptionRecord2()
	{
	}

	/**
	 * The option is stored at offset 0, where toString reads it back.
	 */
	public OutputOptionRecord2( int option )
	{
		super( 7, 4 );
		setInt( 0, option );
		rewind();
	}

	public OutputOptionRecord2( byte w[], int i )
	{
		super( w );
	}

	@Override
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append( super.toString() );
		buf.append( ", outputOption=" );
		buf.append( getInt( 0 ) );
		return buf.toString();
	}
}
