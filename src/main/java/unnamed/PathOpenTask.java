package unnamed;

/**
 * The task to open a project file.
 *
 */
final class PathOpenTask implements Runnable {
	/**
	 * The enclosing action
	 */
	private OpenProjectAction owner;

	/**
	 * Constructor for an open project task.
	 * @param action the action object that supplies the file to open
	 */
	PathOpenTask(OpenProjectAction action) {
		super();
		owner = action;
	}
	/**
	 * Runs the task to open a project file.
	 */
	public final void run() {
		// The selected file is read when the task runs, so it must be set by then.
		ProjectManager.openProjectFile(owner.selectedFile.getPath());
	}
}
