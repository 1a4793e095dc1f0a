/*
 * Singleton Swing action that sends the open project to the PAC. It keeps its enabled state,
 * tooltip and highlight in step with the connection, project status, PAC mode, login permission
 * and firmware version. The constructor seeds the cached flags from current values, registers
 * listeners that receive this action, and then calls updateEnabledState. perform checks the
 * project's PLC configuration, chooses a transfer type from the PAC state, and passes an
 * FtpRequestData to a dialog.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.security.AdcAllowedModes;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class TransferProjectAction extends GuardedAction {
    private static TransferProjectAction instance = null;
    /**
     * The cached state read by updateEnabledState; a pacMode of 2 or 3 disables the action.
     */
    boolean pacOnline;
    boolean projectOpen = false;
    int pacMode = 0;
    boolean projectMismatch = false;
    private String label = "Transfer Project to PAC";
    private RegistryChangeHandler projectListener = new DisableStateListener(this);
    private RegistryChangeHandler modeListener = new EnableStateListener(this);
    private PropertyChangeListener stateListener = new TransferProjectStateListener(this);
    private PropertyChangeListener connectionListener = new TransferProjectOnlineListener(this);

    /**
     * The instance is created lazily, under the class lock, so each caller gets the same object
     * and the listeners are registered only once.
     */
    public synchronized static TransferProjectAction getInstance() {
        if (instance == null)
            return instance = new TransferProjectAction();
        return instance;
    }

    protected TransferProjectAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "FILE_TRANSFER_TO_PLC_MI"),
                new ImageIcon(ResourceUtil.loadImage("apps/images/transfer_proj_to_plc.png")));
        this.putValue(Action.ACCELERATOR_KEY,
                KeyStroke.getKeyStroke(KeyEvent.VK_F9, InputEvent.SHIFT_DOWN_MASK));
        this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "FILE_TRANSFER_TO_PLC_BTN")); // $NON-NLS-1$
        this.putValue(Action.SHORT_DESCRIPTION, label);
        this.flags = 0;

        pacOnline = SystemState.isOnline();

        // A registry value may be null, and then the flag keeps its false default. projectOpen is
        // true only for a value of 4, and projectMismatch only for a value of 1.
        Integer projSt = (Integer) ObjectRegistry.getValue(11);
        Integer projMm = (Integer) ObjectRegistry.getValue(53);
        if (projSt != null)
            projectOpen = projSt == 4;

        if (projMm != null)
            projectMismatch = projMm == 1;

        pacMode = PlcManager.getStateOrIdle();

        // The listeners are added after the flags are seeded, and updateEnabledState runs last so
        // the first enabled state and tooltip match those values.
        ListenerRegistry.addListener(53, projectListener);
        ListenerRegistry.addListener(11, modeListener);
        PlcManager.addPropertyChangeListener(stateListener);
        SystemState.addListener(connectionListener);

        updateEnabledState();

        LoginManager.getInstance().addPropertyChangeListener("downloadPerm", new TransferProjectPermissionListener(this));
    }

    @Override
    public final void perform(ActionEvent e) {
        if (this.checkNotBusy() || !this.ensureEnabled())
            return;

        AdcProject project = ProjectState.getProject();
        // The checks and the dialog launch run while holding the project's monitor, so other code
        // synchronizing on the same project waits until setVisible returns.
        synchronized (project) {
            AdcPlc cfg = project == null ? null : project.getPlcConfig();
            if (cfg != null) {
                // A configuration without a CPU module aborts with an error message.
                if (cfg.getCpuModule() == null) {
                    MessageDialog.showMessage(WindowUtils.getMainFrame(),
                            ResourceUtil.getText("apps/uilabels/AdcPlcTools", "NO_CPU_ERROR"),
                            ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR"));
                    return;
                }

                // A non-null array marks an invalid base, and its first two elements are formatted
                // into the error text.
                int[] invalid = cfg.getInvalidBase();
                if (invalid != null) {
                    MessageDialog
                            .showMessage(
                                    WindowUtils.getMainFrame(),
                                    ResourceUtil.getText("apps/uilabels/AdcPlcTools", "INVALID_BASE_ERROR", invalid[0],
                                            invalid[1]),
                                    ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR"));
                    return;
                }
            }

            boolean normalMode = false;
            int transferRate = 0;
            // State 0 offers a choice, and states 2 and 3 refuse with a message. Any other state
            // skips the switch, leaving stop-mode transfer at rate 0.
            switch (PlcManager.getState()) {
                case 0:
                    java.util.List<String> options = new ArrayList<>(
                            Arrays.asList(new String[] { "Stop Mode Transfer", "Cancel" }));
                    String msg = "<html>Run time transfer is not available.<br>Do you want to perform stop mode transfer?";
                    // "Run Time Transfer" is put first only when IsRunTimeEditAllowed returns 0,
                    // which gives three options instead of two.
                    if (AdcAllowedModes.IsRunTimeEditAllowed() == 0) {
                        options.add(0, "Run Time Transfer");
                        msg = "<html>Which type of transfer do you want to perform?";
                    }

                    msg += "<br><br>" +
                            "Note that stop mode transfer will put PAC in stop mode before transfer<br>" +
                            "and back to run mode after transfer.</html>";

                    int sel = JOptionPane.showOptionDialog(WindowUtils.getMainFrame(), msg, "Select Transfer Type",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.QUESTION_MESSAGE, null, options.toArray(), options.get(0));
                    // A closed dialog returns -1 and is treated as cancel. The option's first
                    // letter decides the mode: with three options, index 1 is "Stop Mode
                    // Transfer", so normalMode stays false.
                    if (sel < 0 || sel > 2 || options.get(sel).startsWith("C"))
                        return;

                    normalMode = options.get(sel).startsWith("R");

                    // The rate is 1 only when the preference equals 1; any other value gives 0.
                    transferRate = AppPreferences.getRtTransferSpeed() == 1 ? 1 : 0;
                    break;
                case 2:
                    JOptionPane.showMessageDialog(WindowUtils.getMainFrame(),
                            "Project transfer cannot be performed in debug mode!");
                    return;
                case 3:
                    JOptionPane.showMessageDialog(WindowUtils.getMainFrame(),
                            "PAC connection is not ready. Please try again later.");
                    return;
            }

            FtpRequestData data = new FtpRequestData();
            data.project = project;
            data.link = PlcManager.getLink();
            // Mode 1 means a run-time transfer and 0 a stop-mode transfer.
            data.transferMode = normalMode ? 1 : 0;
            data.transferRate = transferRate;
            data.docOption = AppPreferences.isTransferDoc() ? 1 : 0;
            new FirmwareUpgradeDialog(WindowUtils.getMainFrame(), data).setVisible(true);
        }
    }

    /**
     * The conditions are checked in order, and the first one that fails alone sets the disabled
     * tooltip. For example, when offline and no project is open, only the "not online" reason is
     * shown.
     */
    final synchronized void updateEnabledState() {
        LoginManager loginManager = LoginManager.getInstance();

        boolean debug = pacMode == 2;
        boolean init = pacMode == 3;
        AdcProjectLink link = PlcManager.getLink();

        if (!pacOnline) {
            this.setEnabled(false);
            setTooltip(label, "Disabled because a PAC is not online");
        } else if (!projectOpen) {
            this.setEnabled(false);
            // project tooltip
            setTooltip(label, "Disabled because a project is not open");
        } else if (loginManager.isLoginRequired() && !LoginManager.hasDownloadPermission()) {
            this.setTooltip(label + "  disabled due to active security " + // $NON-NLS-1$
                    "", // $NON-NLS-1$
                    "Please enter a valid login to activate");
            this.setEnabled(false);
        } else if (debug) {
            this.setEnabled(false);
            // Debug mode tooltip
            setTooltip(label, "Disabled because the PAC is in Debug mode");
        } else if (init) {
            this.setEnabled(false);
            setTooltip(label, "Disabled because the PAC is initializing");
        } else if (link != null && link.getFwProjVersion() > VersionInfo.fwProjVersion.getIntValue()) {
            this.setEnabled(false);
            setTooltip(label, "Disabled because a newer software is needed for the PAC");
        } else {
            this.setEnabled(true);
            if (projectMismatch) {
                setTooltip(label, "PAC project is different");
            } else {
                setTooltip(label, null);
            }
        }

        setHighlighted(isEnabled() && projectMismatch);
    }

    /**
     * Wraps the tooltip in HTML and adds the appendix on a second line only when it is non-null
     * and non-empty. For example, (label, null) gives "<html>Transfer Project to PAC</html>".
     */
    private void setTooltip(String tip, String appendix) {
        String finalTip = "<html>" + tip;
        if (appendix != null && appendix.length() > 0)
            finalTip += "<br>" + appendix;

        finalTip += "</html>";

        this.putValue(Action.SHORT_DESCRIPTION, finalTip);
    }
}
