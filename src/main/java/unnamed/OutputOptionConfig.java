package unnamed;

/**
 * A type 7 reply read by ResponsePoller: the output option record the PAC sends back, decoded
 * from the reply bytes.
 */
public final class OutputOptionConfig extends ByteMessage
{
	public OutputOptionConfig( byte w[], int i )
	{
		super( w );
	}
}
