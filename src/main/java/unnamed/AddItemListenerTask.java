package unnamed;

import java.awt.event.ItemListener;

/**
 * Adds listener to combo at most once when run.
 */
final class AddItemListenerTask implements Runnable {
    private ItemListener listener;

    private ValueComboBox combo;

    public AddItemListenerTask(ValueComboBox combo, ItemListener listener) {
        this.combo = combo;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Add the listener only if it is not registered yet.
        boolean foundIt = false;
        ItemListener[] listeners = combo.getItemListeners();

        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == listener) {
                foundIt = true;
                break;
            }
        }

        if (!foundIt) {
            combo.addItemListener(listener);
        }
    }
}
