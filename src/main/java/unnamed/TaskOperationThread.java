package unnamed;

/**
 * Submits the pending operation of a task on a separate thread.
 */
final class TaskOperationThread extends Thread {
	/**
	 * The submission blocks this thread instead of the thread that started it.
	 */
	private ResetToFactoryTask task; // Task reference

	/**
	 * Constructs a thread for the specified task.
	 */
	TaskOperationThread(ResetToFactoryTask task) {

		// Save parent task reference
		super();
		// The task's project is read when run starts, not when the thread is built.
		this.task = task;

	}

	// Override of 'run'
	public final void run() {

		// Create the pending operation description
		PendingOperation operation = new PendingOperation(task.project, 18, null, task);

		// Submit the operation
		PlcConfigIo.dispatchOperation(operation);

	}

}
