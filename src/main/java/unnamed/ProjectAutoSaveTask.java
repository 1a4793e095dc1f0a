package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;
import java.util.TimerTask;

/**
 * This class will implement a time task that will be run that will be
 * designed to occasionally save the current open project.
 */
public final class ProjectAutoSaveTask extends TimerTask {

    private AdcProject project;

    public ProjectAutoSaveTask(AdcProject aTask) {
        this.project = aTask;
    }

    /**
     * Cancels this timer task and drops the reference to the project.
     *
     * @return the result of {@link TimerTask#cancel()}.
     */
    public final boolean cancel() {
        this.project = null;
        return super.cancel();
    }

    public final void run() {
        // Locks the project so the save does not interleave with other code synchronized on it.
        final AdcProject project = this.project;
        if (project == null) {
            return;
        }
        synchronized (project) {
            AppLogger.logAt(AppLogger.finestLevel, "Project Save Task is running");
            //We will try to save the project if it is ready to be saved.
            final boolean ok = project.isSavable();
            // Saves only when the project is dirty, is savable and open() succeeds. The "NoBackup"
            // command is passed to the save action.
            if (ProjectState.hasProjectChanges(project) && ok) {
                if (project.open()) {
                    AppLogger.logAt(AppLogger.finestLevel, "Project " + project.getPathName() + " is dirty - saving");
                    SaveCurrentProjectAction.getInstance3().save(new ActionEvent(WindowUtils.getMainFrame(), ActionEvent.ACTION_PERFORMED,
                            "NoBackup"));
                }
            }
        }
    }
}
