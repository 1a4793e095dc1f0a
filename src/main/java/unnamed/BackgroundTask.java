package unnamed;

/**
 * Runs until its thread is interrupted, then clears its thread and handler references.
 */
public class BackgroundTask
	implements Runnable
{
	private Thread thread = null;
	TagPortCache handler = null;
    
	protected BackgroundTask()
	{
	}

	/**
	 * Method run. Loops until the thread is interrupted, then resets.
	 */
	@Override
	public void run()
	{
		// Thread.interrupted clears the interrupt flag, so the thread leaves the loop with the
		// flag cleared.
		for(; !Thread.interrupted(); )
		{
		}

		// References are cleared only after interruption ends the loop.
		reset();
	}

	/**
	 * Method reset. Clear thread and handler variable.
	 */
	public void reset()
	{
		handler = null;
		thread = null;
	}
}
