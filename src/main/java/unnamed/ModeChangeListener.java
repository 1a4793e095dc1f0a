/*
 * Reacts to registry changes whose old value equals Integer 1 or 2, setting differsFromPac true
 * only for 1 and refreshing the action; other values are ignored.
 */
package unnamed;

/** Updates the action when the reported value becomes 1 or 2. */

final class ModeChangeListener implements RegistryChangeHandler {
    private TransferFromPlcAction target;

    ModeChangeListener(TransferFromPlcAction action) {
        this.target = action;
    }

    @Override
    public final void handleChange(Object source, int position, Object oldValue, Object newValue) {
        if (oldValue.equals(1) || oldValue.equals(2)) {
            this.target.differsFromPac = oldValue.equals(1);
            this.target.updateEnabled();
        }
    }
}
