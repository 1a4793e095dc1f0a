/*
 * Keeps at most one repeating save task per project on a single timer, driven by registry change
 * events. handleChange reads the event type and the old-value argument. Type 11 starts, stops or
 * restarts the task depending on an Integer code. Type 17 stops it on false and starts it on true,
 * and type 18 stops and then starts it. Tasks live in a map keyed by project, so stopAutoSave must
 * remove the entry before startAutoSave can schedule a new one.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.HashMap;
import java.util.Timer;

public final class AutoSaveManager implements RegistryChangeHandler
{
	/**
	 * One java.util.Timer runs every project's task on its single background thread, one after
	 * another.
	 */
	private java.util.Timer		timer = null;
	/**
	 * Maps each project to its scheduled task; while a project's key is present, no second task is
	 * scheduled for it.
	 */
	private HashMap				tasks = new HashMap();
	public static AutoSaveManager	instance = null;
	
	public
	AutoSaveManager()
	{
		this.timer = new java.util.Timer("AutoSave");
	}
	
	//------------------------------------------------------------------------------------------
	// RegistryChangeHandler implementation
	//------------------------------------------------------------------------------------------
	public final void
	handleChange(Object project, int type, Object oldVal, Object newVal)
	{
		if(type == 11)
		{
			// For type 11 the old-value argument carries an Integer code: 3 and 4 share the start
			// branch, -100 stops, 21 restarts, and any other code does nothing.
			int t = ((Integer)oldVal).intValue();
			AdcProject prj = (AdcProject)project;
			
			switch(t)
			{
				case 4:
				case 3:
					this.startAutoSave(prj);
					break;
					
				case -100:
					this.stopAutoSave(prj);
					break;

				case 21:
					this.stopAutoSave(prj);
					this.startAutoSave(prj);
					break;
			}
		}
		else if(type == 17)
		{
			// For type 17 the old value is a Boolean: false stops the task and true starts it.
			boolean dirty = ((Boolean)oldVal).booleanValue();
			AdcProject prj = (AdcProject)project;
			
			if(dirty == false)
				this.stopAutoSave(prj);
			else
				this.startAutoSave(prj);
		}
		else if(type == 18)
		{
			AdcProject prj = (AdcProject)project;
		
			// restart autosave, making sure only one task exists
			this.stopAutoSave(prj);
			this.startAutoSave(prj);
		}
	}
	
	private void
	startAutoSave(AdcProject prj)
	{
		// With the preference off nothing is scheduled, so a restart then only removes the
		// existing task.
		if(AppPreferences.isAutoSave())
		{
        	// only allow one timer per project
        	if(this.tasks.containsKey(prj) == false)
        	{
        		AppLogger.logAt(AppLogger.finestLevel, "Attempting to create save task for " + prj.getProjectName());

        		ProjectAutoSaveTask task = new ProjectAutoSaveTask(prj);
        		int time = AppPreferences.getAutoSaveTime();
        		// Minutes to milliseconds, e.g. 5 gives 300000; this is both the first delay and
        		// the period, so the first save comes one full interval after scheduling.
        		long timeMs = time * 60 * 1000;
            
        		try
        		{
        			// Timer.schedule throws for a zero period or a cancelled timer; the exception
        			// is logged and no map entry is added, so a later start tries again.
        			this.timer.schedule(task, timeMs, timeMs);
        		
        			AppLogger.logAt(AppLogger.finestLevel, "Save Task will run every " + time + " minutes.");
        			this.tasks.put(prj, task);
        		}
        		catch(Exception e)
        		{
        			AppLogger.logError(e);
        		}
            }
        }
	}
	
	private void
	stopAutoSave(AdcProject prj)
	{
		// The entry is removed before cancelling, so the next start can schedule a fresh task even
		// if cancel throws.
		ProjectAutoSaveTask task = (ProjectAutoSaveTask)this.tasks.remove(prj);

		AppLogger.logAt(AppLogger.finestLevel, "Attempting to cancel save task for " + prj.getProjectName());

		// cancel the save task for that project
		if(task != null)
		{
			try
			{
				// TimerTask.cancel stops future runs; a run already in progress is allowed to
				// finish.
				task.cancel();
			}
			catch(Exception e)
			{
				AppLogger.logError(e);
			}
		}
	}
}
