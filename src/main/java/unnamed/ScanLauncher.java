/*
 * Starts a WakeupTask on a new thread for the given cache, project and compilation result, passing
 * itself along, and returns 0 at once without waiting for the task.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

public final class ScanLauncher
{
	Object lock;
	
	public ScanLauncher()
	{
	    lock = new Object();
	}
 
	public final synchronized int startScan(TagPortCache ap, AdcProjectLink p, CompilationResult q)
	{
        WakeupTask w;
        Thread th;
		(th = new Thread(w = new WakeupTask(ap, p, q, this))).start();
		return 0;
	}
	
}
