/*
 * Adds an item listener to a panel's combo box unless that exact listener object is already
 * registered.
 */
package unnamed;

import java.awt.event.ItemListener;

final class ItemListenerAdder implements Runnable {
    private ItemListener listener;

    private SelectableComboPanel target;

    public ItemListenerAdder(SelectableComboPanel target, ItemListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Add the listener only if it is not registered yet.
        boolean foundIt = false;
        ItemListener[] listeners = target.combo.getItemListeners();

        for (int i = 0; i < listeners.length; i++) {
            // This is an identity check with ==, so a distinct but equal listener is still added.
            if (listeners[i] == listener) {
                foundIt = true;
                break;
            }
        }

        if (!foundIt) {
            target.combo.addItemListener(listener);
        }
    }
}
