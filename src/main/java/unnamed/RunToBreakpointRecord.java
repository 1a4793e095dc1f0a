/*
 * Byte message whose body is one int at position 0, set from an option or read from received
 * bytes, and printed by toString as outputOption.
 */
package unnamed;

public final class RunToBreakpointRecord extends ByteMessage
{
	private RunToBreakpointRecord()
	{
	}

	public RunToBreakpointRecord( int option )
	{
		super( 7, 4 );
		setInt( 0, option );
		rewind();
	}

	public RunToBreakpointRecord( byte w[], int i )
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
