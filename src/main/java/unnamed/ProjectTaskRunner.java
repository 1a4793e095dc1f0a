/*
 * Runs a project job on a new thread and blocks the caller until that job signals completion, then
 * returns the job's return code. The runner passes itself to the job, and the two share the lock,
 * done and result fields. runTask is synchronized, so a runner handles one task at a time.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

public final class ProjectTaskRunner
{
    OperationResult result;
    Object lock;
    boolean done;
    
    
    public ProjectTaskRunner()
    {
        result = null;
        lock = new Object();
        done = true;
    }
    
    public final synchronized int runTask(AdcProject adcProject)
    {
        ProjectTaskJob projectSaver = new ProjectTaskJob(adcProject, this);
        Thread saveThread = new Thread(projectSaver);
        saveThread.start();
        
        synchronized (this.lock) 
        {
            boolean interrupted = false;
            try 
            {
                // This class only ever sets done to true, so the wait ends only after the job sets
                // result, clears done and notifies lock.
                while (this.done) 
                {
                    try 
                    {
                        this.lock.wait();
                    } 
                    catch (InterruptedException ie) 
                    {
                        interrupted = true;
                    }
                }
            } 
            catch (Exception e) 
            {
                AppLogger.logError(e);
            } 
            finally 
            {
                // Setting done back to true readies the runner for the next call. An interrupt
                // caught during the wait is re-raised on the thread here instead of cutting the
                // wait short.
                this.done = true;
                if (interrupted) 
                {
                    Thread.currentThread().interrupt();
                }
            }
        }
        
        return this.result.returnCode;
    }
}
