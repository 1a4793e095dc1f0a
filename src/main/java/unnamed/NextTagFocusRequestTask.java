package unnamed;

/**
 * Moves the focus back to the table of the given action.
 * */
final class NextTagFocusRequestTask implements Runnable {
	
	private NextTagAction action;
	
	NextTagFocusRequestTask(NextTagAction nextTagAction) {
		this.action = nextTagAction;
	}
	
	public final void run() {
		// The table is read when the task runs, not when it is created.
		this.action.table.requestFocus();
	}
}
