/*
 * When fired, makes the task found from the compilation result's lastRung the current project
 * task. It then dispatches the result's rung and line ids and disposes the dialog that holds the
 * button.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

final class DeleteTaskListener implements ActionListener
{
    /**
     * Supplies lastRung for the task lookup and the rungId and lineId that are sent on.
     */
    private CompilationResult task;

    DeleteTaskListener(final CompilationResult task)
    {
        this.task = task;
    }

    @Override
    public final void actionPerformed(final ActionEvent event)
    {
        final AdcProject prj = ProjectState.getProject();
        ProjectState.setCurrentTask(prj.findTask(this.task.lastRung));
        // The rung and line ids are sent together as a two-element array, in that order.
        ListenerRegistry.dispatchOnEdt(new int[] { this.task.rungId, this.task.lineId }, 12, Integer.valueOf(17));
        ((JDialog)SwingUtilities.getWindowAncestor((Component)event.getSource())).dispose();
    }
}
