package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Asks the user to confirm, then resets the PAC of the link to its factory settings (operation
 * 18, sent from a TaskOperationThread) and tells the user the result.
 */
public final class ResetToFactoryTask
    implements OperationResultListener, Runnable
{
    /** The link of the PAC to reset. */
    AdcProjectLink project;

    public ResetToFactoryTask(AdcProjectLink link) {
        this.project = link;
    }

    @Override
    public final void run() {
        String title = ResourceUtil.getText("apps/uilabels/AdcActions", "SET_FACTORY_MI");
        int result = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
                                                   "Reset the PAC to its factory settings?",
                                                   title,
                                                   JOptionPane.YES_NO_OPTION,
                                                   JOptionPane.WARNING_MESSAGE);
        if (result == JOptionPane.YES_OPTION) {
            new TaskOperationThread(this).start();
        }
    }

    @Override
    public final void onChanged(Object key, final ValueHolder result) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                String title = ResourceUtil.getText("apps/uilabels/AdcActions", "SET_FACTORY_MI");
                if (result.status == 0)
                    MessageDialog.showMessage(WindowUtils.getMainFrame(), "The PAC was reset to its factory settings.", title);
                else
                    MessageDialog.showMessage(WindowUtils.getMainFrame(), "The PAC could not be reset to its factory settings.", title);
            }
        });
    }
}
