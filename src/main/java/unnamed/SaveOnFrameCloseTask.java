package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Runs when the user chose to save before closing the main window: saves the project, then
 * closes it and disconnects from the PAC (or disposes the window). A cancelled or failed save
 * leaves the window open.
 */
final class SaveOnFrameCloseTask implements Runnable
{
    private JFrame frame;
    private AdcProject project;

    SaveOnFrameCloseTask(JFrame frame, AdcProject project)
    {
        this.frame = frame;
        this.project = project;
    }

    @Override
    public final void run()
    {
        SaveProjectAsAction saveAction = SaveCurrentProjectAction.getInstance3();
        saveAction.saveProject(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, "save"), false);
        if (!saveAction.isSaved())
        {
            return;
        }
        ProjectState.clearProjectChanges();
        ProjectState.closeProject(project);
        if (PlcManager.getLink() != null)
        {
            new Thread(new PlcDisconnectTask(frame, null, PlcManager.getLink(), FrameCloseHandler.INSTANCE)).start();
        }
        else
        {
            SwingUtilities.invokeLater(new WindowDisposer(FrameCloseHandler.INSTANCE, frame));
        }
    }
}
