package unnamed;

import java.awt.event.ActionEvent;

public final class RebootPlcAction extends BaseAction
{
    private static RebootPlcAction instance = null;


    /**
     * Lazily creates one shared instance; synchronization ensures concurrent callers get the same
     * object.
     */
    public static synchronized RebootPlcAction getInstance()
    {
        if (instance == null)
        {
            instance = new RebootPlcAction();
        }

        return instance;
    }


    protected RebootPlcAction()
    {
        // Establish a default label for this action
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_REBOOT_MI"));

        // Enable this action based on current state of the application and register with system state model
        SystemState.addListener(new RebootActionOnlineListener(this));
        // The initial enabled state is taken from the current online state.
        setEnabled(SystemState.isOnline());
    }


    /**
     * This method initiates a background task to reboot the PLC
     */
    @Override
    public final void perform(ActionEvent e)
    {
        // Abort if no link to PLC
        if (PlcManager.getLink() == null)
        {
            String message = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "NO_PLC_LINK");
            String title = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR");

            MessageDialog.showMessage(WindowUtils.getMainFrame(), message, title);
            return;
        }

        FactoryRebootTask rebootTask = new FactoryRebootTask(PlcManager.getLink());
        // The reboot runs on its own thread so perform returns at once instead of blocking the
        // caller.
        new Thread(rebootTask).start();
    }
}
