/*
 * Asks the user whether to copy the project from the PAC and, on Yes, starts the transfer through
 * TransferFromPlcAction. When a workspace project exists, the message also says that it differs,
 * and the title changes.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

final class ProjectCopyPrompt implements Runnable {
    private AdcProject project;

    @Override
    public final void run() {
        String message = "";
        if (this.project != null) {
            message = "The project in the PC workspace is not the same as the one in the PAC.\n";
        }

        message = message + "Do you want to copy the project from the PAC?";

        Object[] options = {
            "Yes, Copy Project From PAC", "No, Use PC Project"
        };
        // The second option, "No, Use PC Project", is the initial selection.
        int answer = JOptionPane.showOptionDialog(WindowUtils.getMainFrame(), message, project == null ? "Copy Project From PAC" : "Project Differences",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
        // Index 0 is the first option, Yes. Choosing No or closing the dialog (-1) does nothing.
        if (answer == 0) {
            ActionEvent ae = new ActionEvent(WindowUtils.getMainFrame(), 1, "");
            // Perform project transfer from PAC.
            TransferFromPlcAction.getInstance().transferIfAllowed(ae);
        }
    }

    /**
     * appState is not stored; only the project is kept.
     */
    ProjectCopyPrompt(PlcManager appState, AdcProject project) {
        this.project = project;
    }
}
