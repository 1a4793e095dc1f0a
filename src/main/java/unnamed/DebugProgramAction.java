/*
 * Singleton action that switches the PLC into debug-program mode on a background thread.
 * updateState sets its enabled state, selection and tooltip from a chain of connection, mode,
 * project and permission checks. It registers for the login manager's monitor permission and for
 * registry events 11 and 53, and replays the current values of those events at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class DebugProgramAction extends PlcModeAction
    implements RegistryChangeHandler
{
    private String selectedTooltip   = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_DEBUG_PROG_TIP_ENABLED_SELECTED");
    private String unselectedTooltip = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_DEBUG_PROG_TIP_ENABLED_UNSELECTED");
    private static DebugProgramAction instance = null;
    
    /**
     * Synchronized lazy creation keeps one instance when several threads ask at once; a second
     * instance would register its listeners a second time.
     */
    public static synchronized DebugProgramAction getInstance()
    {
        if (instance == null)
        {
            instance = new DebugProgramAction();
        }
        return instance;
    }
    
    private DebugProgramAction()
    {
        super( ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_DEBUG_PROG_MI")
        		,
            new ImageIcon(ResourceUtil.loadImage("apps/images/debug_program.png"))
            );
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_DEBUG_PROG_BTN"));

        // Run before any listener is registered, so the action starts with an enabled state and
        // tooltip already set.
        updateState();
        
        LoginManager.getInstance().addPropertyChangeListener("monitorPerm",this);
        ListenerRegistry.addListener(11, this);
        ListenerRegistry.addListener(53, this);
        // The project may be open before this action is made (the main window comes after the
        // start dialog): take the last state of both events as they stand.
        handleChange(this, 11, ObjectRegistry.getValue(11), null);
        handleChange(this, 53, ObjectRegistry.getValue(53), null);
    }
    
    
    @Override
    public final void perform(ActionEvent ae)
    {
        //force a check before running
        if (!ensureEnabled() || isPaused())
            return;
        
        new ScanController();
        Thread t;
        (t = new Thread(new DebugProgramModeTask())).start();
    }
    
    @Override
    protected final void updateState()
    {
        // The checks run in order and the first failing one picks the tooltip; an offline PLC
        // shows the offline tip even when later conditions also fail.
        boolean inEnabledState = false;
        String tip = null;
        
        if (!this.isOnline())
        {
            tip = this.tipOffline;
        }
        else if (!this.isSwitchOff())
        {
            tip = this.tipSwitch;
        }
        else if (this.isStopped())
        {
            tip = this.tipNotInStop;
        }
        else if (!this.isFullMode())
        {
            tip = this.tipServiceMode;
        }
        else if (!this.isEditing())
        {
            tip = this.tipEditingProj;
        }
        else if (this.isProjectChanged())
        {
            tip = this.tipProjChanged;
        }
        else if (!this.isMonitorPermitted())
        {
            tip = this.tipNotAllowed;
        }
        else
        {
            inEnabledState = true;
            // Only when every check passes does the tooltip depend on the paused state.
            tip = (this.isPaused() ? selectedTooltip : unselectedTooltip);
        }
        
        this.setEnabled(inEnabledState);
        // Selection follows the paused state in every branch, including when the action is
        // disabled.
        setSelected2(isPaused());
        this.putValue("ShortDescription", tip);
            
    }

}
