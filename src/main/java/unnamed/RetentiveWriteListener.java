/*
 * Ends the retentive write: status 0 sets progress to 100 and other statuses report failure, then
 * the completion listener is always told before the dialog is disposed.
 */
package unnamed;

final class RetentiveWriteListener
implements OperationResultListener {

    private FirmwareUpgradeDialog owner;

    RetentiveWriteListener(FirmwareUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object sender, ValueHolder event) {
        if (event.status == 0) {
            owner.setProgress(100);
        } else {
            owner.handleFailure(owner.retentiveTarget);
        }

        owner.completionListener.onChanged(sender, event);
        owner.dispose();
    }
}
