package unnamed;

public class InterruptibleTask implements Runnable
{
	private Thread thread = null;	// The current thread processing the work
	TagPortCache pvt_owner = null;	// reference to the tag port cache
	
	/* Constructor for subclasses */
	protected InterruptibleTask()
	{
		
	}
	
	/**
	 * This method spins until interrupted and then resets the thread
	 * and owner instances to be null.
	 */
	@Override
	public void run()
	{
		// Busy-waits, using CPU, until interrupted. Thread.interrupted() also clears the interrupt
		// flag.
		while (!Thread.interrupted())
			;
		// Thread has been interrupted and should be assumed dead
		reset();
	}
	
	/**
	 * Resets the thread and owner instances to be null.
	 */
	public void reset()
	{
		pvt_owner = null;
		thread = null;
	}
}
