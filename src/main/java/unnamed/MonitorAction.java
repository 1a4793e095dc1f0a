package unnamed;

import com.renlalio.common.model.security.AdcAllowedModes;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This action toggles the UI between monitor and edit modes
 *
 */
public final class MonitorAction extends BaseAction {
    /**
     * Constructor for the MonitorAction object
     *
     */
    public MonitorAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "MONITOR_MI"),
              new ImageIcon(ResourceUtil.loadImage("apps/images/camera.gif")));

        // Set Short Name for toggles
        super.putValue("SHORTNAME",
                       ResourceUtil.getText("apps/uilabels/AdcActions", "MONITOR_BTN"));

        // Sets the enabled state and tooltip at construction, so the action is correct before any
        // state change calls updateState() again.
        updateState();
    }

    /**
     * Updates Enable/Disable state of Monitor Action
     */
    public void updateState() {
        LoginManager loginMgr = LoginManager.getInstance();

        // The checks run in a fixed order, and the first one that fails sets the tooltip. An
        // offline PAC is reported even when security or service mode would also block Monitor.
        if (!SystemState.isOnline()) {
            putValue(Action.SHORT_DESCRIPTION,
                     "<html>Monitor is disabled<br>The PAC is not online</html>");
            setEnabled(false);
        } else if (loginMgr.isLoginRequired() && !LoginManager.hasMonitorPermission()) {
            // Permission is only checked when login is required. Without that requirement, this
            // branch never disables Monitor.
            putValue(Action.SHORT_DESCRIPTION,
                     "<html>Monitor is disabled due to active security<br>Please enter a valid login to activate</html>");
            setEnabled(false);
        } else if (!PlcManager.getLink().isFullMode()) {
            // This is reached only when the PAC is online and security allows Monitor.
            putValue(Action.SHORT_DESCRIPTION,
                     "<html>Monitor is disabled<br>The PAC is in Service Mode</html>");
            setEnabled(false);
        } else {
            // Enabled only when all three checks above pass.
            putValue(Action.SHORT_DESCRIPTION, "Monitor this task");
            setEnabled(true);
        }
    }

    /**
     * Perform the actual toggle function
     *
     * @param e    event from the toggle button or menu item
     */
    @Override
    public void perform(ActionEvent e) {
        // state requested by the toggle
        boolean selected = ((AbstractButton) e.getSource()).isSelected();

        // Boolean to cancel event if not allowed
        boolean abort = false;

        // Check if Monitor is allowed
        if (selected) {
            // Cancel if monitor not allowed
            if (AdcAllowedModes.IsMonitorAllowed() == 2 /*MODE_NOT_ALLOWED*/) {
                MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                          ResourceUtil.getText("apps/uilabels/AdcActions",
                                                               "MONITOR_NOT_ALLOWED_ERR"),
                                          ResourceUtil.getText("apps/uilabels/AdcActions",
                                                               "ERROR"));

                // Abort Monitor action
                abort = true;
            }
            // Warn if differences detected between PAC and workspace
            else if (ListenerRegistry.lookup(WindowUtils.getMainFrame(), 53).equals(1)) {
                // Abort action if warning dialog was cancelled
                if (JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
                                                  "<html>Differences were detected between the project in the workspace<br>" +
                                                  "and the project in the PAC. Monitor may not work correctly.<br>" +
                                                  "Do you still want to continue?</html>",
                                                  "Monitor Warning", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                    // Any answer other than Yes aborts, including closing the dialog.
                    abort = true;
                }
            }
        } else {
            // Cancel if edit not allowed
            if (AdcAllowedModes.IsEditAllowed() == 2 /*MODE_NOT_ALLOWED*/) {
                MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                          ResourceUtil.getText("apps/uilabels/AdcActions",
                                                               "EDIT_NOT_ALLOWED_ERR"),
                                          ResourceUtil.getText("apps/uilabels/AdcActions",
                                                               "ERROR"));

                // Abort Edit action
                abort = true;
            }
        }

        // On abort the mode is left unchanged and the button is flipped back, so the control shows
        // the mode that is really active.
        if (!abort) {
            // Apply the requested mode
            setSelected2(selected);
        } else if (e.getSource() instanceof AbstractButton) {
            // Undo the toggle if the mode change is cancelled
            ((AbstractButton) e.getSource()).setSelected(!selected);
        }
    }
}
