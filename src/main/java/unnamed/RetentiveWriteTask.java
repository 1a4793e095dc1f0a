/*
 * A Runnable that sets the owner's progress panel to the stored indeterminate flag, then to the
 * stored value boxed as an Integer.
 */
package unnamed;

final class RetentiveWriteTask
implements Runnable {

    private FirmwareUpgradeDialog owner;
    private boolean flag;
    private int value;

    RetentiveWriteTask(FirmwareUpgradeDialog owner, boolean flag, int value) {
        this.owner = owner;
        this.flag = flag;
        this.value = value;
    }

    public final void run() {
        owner.progressPanel.setIndeterminate(flag);
        owner.progressPanel.setValue(Integer.valueOf(value));
    }
}
