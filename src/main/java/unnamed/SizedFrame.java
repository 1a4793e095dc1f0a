package unnamed;

/**
 * <p>
 * Request frame for the PAC scan commands: the command code and the output enable flag.
 * </p>
 */
public class SizedFrame
{
	/**
	 * Command code of the frame.
	 */
	public int kind;

	/**
	 * 1 when outputs are enabled, 0 when not.
	 */
	public int enableFlag;

	public SizedFrame()
	{
	}

	/**
	 * @param size
	 *            command code of the frame.
	 */
	public SizedFrame(int size)
	{
		kind = size;
	}

	@Override
	public String toString()
	{
		return "kind=" + kind + ", enableFlag=" + enableFlag;
	}
}
