package unnamed;

/**
 * Runs until its thread is interrupted, then releases its references.
 */
public class InterruptibleWorker implements Runnable {
	
	/** Worker thread */
	private Thread worker = null;
	
	TagPortCache callback = null;

	protected InterruptibleWorker() {
	}
	
	@Override
	public void run() {
		// Spin until the owner interrupts this thread
		while (!Thread.interrupted()) {
		}
		release();
	}

	public void release() {
		callback = null;
		worker = null;
	}
}
