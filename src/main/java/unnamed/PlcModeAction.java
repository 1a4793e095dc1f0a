package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Base class for actions that change the mode of the PLC
 */
public abstract class PlcModeAction extends BaseAction implements RegistryChangeHandler, PropertyChangeListener {

    // Tool tip strings
    protected static final String tipOffline = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_MODES_TIP_DISABLED_OFFLINE");
    protected static final String tipSwitch = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_MODES_TIP_DISABLED_SWITCH");
    protected static final String tipNotInStop = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_MODES_TIP_DISABLED_NOT_IN_STOP");
    protected static final String tipNotAllowed = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_MODES_TIP_DISABLED_NOT_ALLOWED");
    protected static final String tipServiceMode = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_MODES_TIP_DISABLED_SERVICE_MODE");
    protected static final String tipEditingProj = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_MODES_TIP_DISABLED_EDITING_PROJ");
    protected static final String tipProjChanged = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_MODES_TIP_DISABLED_PROJ_CHANGED");

    /**
     * Each condition has one bit in state. Every update clears its own bit and then sets it again,
     * so the other bits are left as they were.
     */
    private static final int BITBASE_ONLINE = 1 << 0;
    private static final int BITBASE_FULL_MODE = 1 << 1;
    private static final int BITBASE_SWITCH_OFF = 1 << 2;
    private static final int BITBASE_STOPPED = 1 << 3;
    private static final int BITBASE_PAUSED = 1 << 4;
    private static final int BITBASE_MONITOR_PERM = 1 << 5;
    private static final int BITBASE_EDITING = 1 << 6;
    private static final int BITBASE_PROJECT_CHANGED = 1 << 7;

    /**
     * Static, so "don't show again" applies to every mode action for the life of the class.
     */
    private static boolean confirmEnabled = true;

    private int state = 0x00;

    protected PlcModeAction(String text, Icon icon) {
        super(text, icon);

        SystemState.addListener(this);
        PlcManager.addPropertyChangeListener(this);

        setSelected2(false);
        // The monitor bit starts set, so monitoring counts as permitted until a monitorPerm event
        // clears it.
        this.state |= BITBASE_MONITOR_PERM;
    }

    /**
     * Property change notification.
     *
     * @param e The property change event.
     */
    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Snapshot of the bits; updateState runs only if some bit actually changed.
        int bitField = this.state;

        if (e.getPropertyName().equals("Online")) {
            // 0xFFFFFFFF ^ bit equals ~bit. For BITBASE_ONLINE (1) this gives 0xFFFFFFFE, which
            // clears only that bit.
            this.state &= 0xFFFFFFFF ^ BITBASE_ONLINE;
            // The new value must be a Boolean.
            this.state |= ((Boolean) e.getNewValue()).booleanValue() ? BITBASE_ONLINE : 0;

            // Full mode is re-read from the current link only on Online events; a null link counts
            // as not full mode.
            AdcProjectLink link = PlcManager.getLink();
            this.state &= 0xFFFFFFFF ^ BITBASE_FULL_MODE;
            this.state |= (link != null && link.isFullMode()) ? BITBASE_FULL_MODE : 0;
        } else if (e.getPropertyName().equals("Switch")) {
            this.state &= 0xFFFFFFFF ^ BITBASE_SWITCH_OFF;
            // A switch value of 0 means the switch is off.
            this.state |= e.getNewValue().equals(new Integer(0)) ? BITBASE_SWITCH_OFF : 0;

        } else if (e.getPropertyName().equals("State")) {
            this.state &= 0xFFFFFFFF ^ BITBASE_STOPPED;
            // State 0 sets stopped and state 2 sets paused. Any other value clears both, which
            // isIdle() then reports as idle (for example, state 1).
            this.state |= e.getNewValue().equals(Integer.valueOf(0)) ? BITBASE_STOPPED : 0;

            this.state &= 0xFFFFFFFF ^ BITBASE_PAUSED;
            this.state |= e.getNewValue().equals(Integer.valueOf(2)) ? BITBASE_PAUSED : 0;
        } else if (e.getPropertyName().equals("monitorPerm")) {
            this.state &= 0xFFFFFFFF ^ BITBASE_MONITOR_PERM;
            this.state |= ((Boolean) e.getNewValue()).booleanValue() ? BITBASE_MONITOR_PERM : 0;

        }

        if (this.state != bitField)
            updateState();
    }

    /**
     * Property change notification
     *
     * @param o Source of the property change.
     * @param type The type of the change.
     * @param oldValue The previous value.
     * @param newValue The new value.
     */
    @Override
    public final void handleChange(Object o, int type, Object newValue, Object oldValue) {
        int bitField = this.state;

        if (type == 53) {
            this.state &= 0xFFFFFFFF ^ BITBASE_PROJECT_CHANGED;
            // The project-changed bit is set only when the new value equals 1; any other value
            // clears it.
            this.state |= newValue.equals(Integer.valueOf(1)) ? BITBASE_PROJECT_CHANGED : 0;
        } else if (type == 11) {
            // Values 4 and 3 set editing, and -100 clears it. Any other value leaves the bit
            // unchanged.
            if (newValue.equals(new Integer(4)) || newValue.equals(new Integer(3)))
                this.state |= BITBASE_EDITING;
            else if (newValue.equals(new Integer(-100)))
                this.state &= 0xFFFFFFFF ^ BITBASE_EDITING;
        }

        if (this.state != bitField)
            updateState();
    }

    /**
     * Updates the state of the action
     */
    protected abstract void updateState();

    /**
     * Indicates whether or not the application is online
     */
    protected final boolean isOnline() {
        return (this.state & BITBASE_ONLINE) != 0;
    }

    /**
     * Indicates whether or not in full mode.
     */
    protected final boolean isFullMode() {
        return (this.state & BITBASE_FULL_MODE) != 0;
    }

    /**
     * Indicates whether or not the hardware switch is off
     */
    protected final boolean isSwitchOff() {
        return (this.state & BITBASE_SWITCH_OFF) != 0;
    }

    /**
     * Indicates whether or not the PLC is stopped.
     */
    protected final boolean isStopped() {
        return (this.state & BITBASE_STOPPED) != 0;
    }

    /**
     * Indicates whether or not the PLC is neither stopped nor paused.
     */
    protected final boolean isIdle() {
        // Based only on the last State event; the online bit is not checked.
        return (this.state & BITBASE_STOPPED) == 0 && (this.state & BITBASE_PAUSED) == 0;
    }

    /**
     * Indicates whether or not the PLC is paused
     */
    protected final boolean isPaused() {
        return (this.state & BITBASE_PAUSED) != 0;
    }

    /**
     * Indicates whether or not permissions are set for Monitoring
     */
    protected final boolean isMonitorPermitted() {
        return (this.state & BITBASE_MONITOR_PERM) != 0;
    }

    /**
     * Indicates whether or not the project is in an editing mode.
     */
    protected final boolean isEditing() {
        return (this.state & BITBASE_EDITING) != 0;
    }

    /**
     * Indicates whether or not a change has been made to the project.
     */
    protected final boolean isProjectChanged() {
        return (this.state & BITBASE_PROJECT_CHANGED) != 0;
    }

    /**
     * Asks the user to confirm putting the PAC in the given mode, unless the
     * user chose not to be asked again.
     */
    protected static boolean confirmRunStop(String mode) {
        boolean ret = false;

        if (confirmEnabled) {
            DontShowAgainPanel checkDialog = new DontShowAgainPanel("Are you sure you want to put PAC in " + mode + " mode?");

            // Closing the dialog without answering gives CLOSED_OPTION, which counts as no.
            int option = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(), checkDialog, "Run/Stop", JOptionPane.YES_NO_OPTION);
            ret = option == JOptionPane.YES_OPTION;
            // The checkbox is honoured even when the user answers No. After that, every call
            // returns true without asking.
            confirmEnabled = !checkDialog.dontShowAgain.isSelected();
        } else
            ret = true;

        return ret;
    }
}
