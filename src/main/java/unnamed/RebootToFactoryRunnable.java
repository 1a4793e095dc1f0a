package unnamed;

/**
 * Tells the user whether the reboot to factory settings succeeded.
 */
final class RebootToFactoryRunnable
    implements Runnable
{
    private ValueHolder  result;

    /**
     * Allocate the runnable to display the status.
     */
    RebootToFactoryRunnable(FactoryRebootTask task, ValueHolder result)
    {
        // Only the result is kept. The task argument is not stored.
        this.result = result;
    }

    /**
     * Tell the user whether the request succeeded or failed.
     */
    @Override
    public final void run()
    {
        // Status 0 means success and is shown with a warning dialog. Any other status is shown as
        // a plain message. Both use the same title.
        if (result.status == 0) {
            MessageDialog.showWarning(WindowUtils.getMainFrame(),
                        ResourceUtil.getText("apps/uilabels/AdcActionMessages", "REBOOT_TO_FACTORY_DONE"),
                        ResourceUtil.getText("apps/uilabels/AdcActionMessages", "REBOOT_TO_FACTORY_TITLE"));
        }
        else {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                        ResourceUtil.getText("apps/uilabels/AdcActionMessages", "REBOOT_TO_FACTORY_FAILED"),
                        ResourceUtil.getText("apps/uilabels/AdcActionMessages", "REBOOT_TO_FACTORY_TITLE"));
        }
    }
}
