package unnamed;

import com.renlalio.common.model.project.AdcProject;

/**
 * This class contains the routine used to compile a PLC Task
 * in the background.  It should be run in a distinct Thread.
 */
public final class TaskLoader implements Runnable {

	
	/**
	 * The project to compile in the background.
	 */
	private AdcProject project = null;
	
	/**
	 * The value handed to the compiler provider together with the project.
	 */
	private int index = 9;
	
	/**
	 * The workspace, where the compiler results will be stored.
	 */
	private ProjectCompiler resultHolder = null;
	

	/**
	 * Constructs a new task loader for the specified task.
	 * @param project The project to compile in the background.
	 * @param refRev The value handed to the compiler provider.
	 * @param resultHolder The workspace, where the compiler results will be stored.
	 */
	public TaskLoader(AdcProject project, int refRev, ProjectCompiler resultHolder) {
		// Stored as given; no null checks here, so a null project or holder fails only later, in
		// run.
		this.project = project;
		this.index = refRev;
		this.resultHolder = resultHolder;
	}
	
	
	/**
	 * Runs the background compilation.
	 */
	@Override
	public final void run() {
		
		// The cast assumes the provider returns an TaskBuilder for this project and index; any
		// other type throws ClassCastException here.
		TaskBuilder raw = (TaskBuilder)CompilerProvider.getCompiler(project,index);
		CompilationResult result = null;
		
		// Only project type 0 is compiled; every other type leaves a null result in the holder.
		if (project.getProjectType() == 0) {
			// A task project is being loaded - compile it for real
			try {
				result = raw.compile(project.getTasks(), project.getSubtasks());
			}
			catch (Exception e) {
				// A failed compilation gives a failed result, so the waiters are still released.
				AppLogger.logError(e);
				result = new CompilationResult("Compilation failed - " + e);
			}
		}
		else {
			// Other project types produce no result
			result = null;
		}
		
		// Written before the lock is taken; a thread that later takes resultHolder.lock and sees
		// pending false also sees this value.
		resultHolder.result = result;
		
		// Notify the workspace when compilation is complete
		synchronized (resultHolder.lock) {
			
			try {
				// Cleared under the same lock that is notified, so a thread that checks pending
				// under that lock cannot miss the wake-up.
				resultHolder.pending = false;
				resultHolder.lock.notifyAll();
			}
			catch (Exception y) {
				// Catch and log any error that occurs in the worker thread.
				AppLogger.logError(y);
			}
		}
			
	}



}
