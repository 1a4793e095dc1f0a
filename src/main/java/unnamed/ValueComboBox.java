/*
 * Combo box that shows labels but reports values from a parallel list, where labels[i] maps to
 * values[i]. setItems replaces both lists, makes the first value the default and clears the change
 * flag. User selections update the current and previous values and call the listener. Adding or
 * removing items detaches the item listener, and fireChange re-attaches it later.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

public final class ValueComboBox extends JComboBox
        implements ItemListener, ValueControl {
    private Object defaultValue;
    private Object currentValue;
    private Object previousValue;
    /**
     * values and labels must keep the same length and order, since every lookup maps an index in
     * one list to the other.
     */
    public Vector values = new Vector();
    public Vector labels = new Vector();
    /**
     * Read and reset by isEnabled3; this class itself only sets it to false.
     */
    public boolean changed;
    public CallbackListener listener;

    public ValueComboBox() {
        this.changed = false;
        this.setEditable(false);
        this.addItemListener(this);
    }

    public ValueComboBox(final List labels, final List values) {
        this.changed = false;
        this.setItems(null, labels, values);
    }

    /**
     * The values double as their own labels.
     */
    public ValueComboBox(final List values) {
        this.changed = false;
        this.setItems(null, values, values);
    }

    public final void selectIndex(final int index) {
        final int size = this.getItemCount();
        if (size == 0) {
            return;
        }
        // An index past the last item leaves the selection unchanged.
        if (index <= size - 1) {
            this.setSelectedIndex(index);
            this.currentValue = this.values.get(index);
        }
    }

    public final void selectItem(final Object item) {
        this.setSelectedItem(item);
        // The value is found by the label's position, so item must be one of the labels.
        this.currentValue = this.values.get(this.labels.indexOf(item));
    }

    public final void setItems(final String name, final List labels, final List values) {
        if (labels == null || values == null) {
            AppLogger.logAt(AppLogger.severeLevel, "Either label or value vector is null");
            return;
        }
        if (labels.size() != values.size()) {
            AppLogger.logAt(AppLogger.severeLevel, "Labels and values don't have same number.");
            return;
        }
        // The listener is detached while rebuilding, so clearing and refilling the model fires no
        // callbacks.
        this.removeItemListener(this);
        this.removeAllItems();
        (this.labels = new Vector()).addAll(labels);
        this.values = new Vector(values);
        this.setModel(new DefaultComboBoxModel<>(this.labels));
        // With an empty list, the default and current values become null.
        this.defaultValue = ((values.size() > 0) ? values.get(0) : null);
        this.currentValue = this.defaultValue;
        this.changed = false;
        this.addItemListener(this);
    }

    public final boolean containsItem(final Object item) {
        boolean found = false;
        for (final Object label : this.labels) {
            // Matches by identity, so an equal but distinct label object is not found.
            if (item == label) {
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    public final Object getValue() {
        Object val = null;
        // When the selection has no matching value, the selected label is returned; with no items,
        // only an editable box returns its typed item.
        if (this.getItemCount() > 0) {
            final int index = this.getSelectedIndex();
            if (index > -1 && index < this.values.size()) {
                val = this.values.elementAt(index);
            } else {
                val = this.getSelectedItem();
            }
        } else if (this.isEditable()) {
            val = this.getSelectedItem();
        }
        return val;
    }

    @Override
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public final void setDefaultValue(final Object value) {
        this.setValue(this.defaultValue = value);
    }

    @Override
    public final void setValue(final Object value) {
        // A value set by the program has no earlier user choice, so it is also the previous one.
        this.previousValue = value;
        this.currentValue = value;
        int i;
        // A value not in the list selects the first item.
        if ((i = this.values.indexOf(value)) == -1 && this.values.size() > 0) {
            this.setSelectedIndex(0);
        } else {
            this.setSelectedIndex(i);
        }
    }

    /**
     * The value that was selected before the current one.
     */
    public final Object getPreviousItem() {
        return this.previousValue;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final boolean isEnabled3() {
        final Object value = this.getValue();
        // True when the value differs from the default by equals, or when changed is set; e.g.
        // default 5 and value 7 gives true. The read clears changed.
        final boolean change = (value == null && this.defaultValue != null) || (value != null && !this.getValue().equals(this.defaultValue)) || this.changed;
        this.changed = false;
        return change;
    }

    @Override
    public final void addItem(final Object item) {
        this.removeItemListener(this);
        super.addItem(item);
        this.fireChange();
    }

    @Override
    public final void removeItem(final Object item) {
        this.removeItemListener(this);
        // The label index is read before removal, so the value at the same position can be
        // dropped.
        final int index = this.labels.indexOf(item);
        super.removeItem(item);
        if (index > -1 && index < this.values.size()) {
            this.values.remove(index);
        }
        this.fireChange();
    }

    @Override
    public final void removeAllItems() {
        this.removeItemListener(this);
        super.removeAllItems();
        if (this.values != null) {
            this.values.removeAllElements();
        }
        this.fireChange();
    }

    @Override
    public final void itemStateChanged(final ItemEvent e) {
        // Only SELECTED events matter. The callback fires only when the value differs by identity
        // from currentValue.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            final int index = this.getSelectedIndex();
            final Object item = this.getSelectedItem();
            if (index != -1 && this.values.size() > index) {
                // Compared by identity, so selecting an index whose value is the same object does
                // not fire.
                if (this.values.elementAt(index) != this.currentValue) {
                    this.previousValue = this.currentValue;
                    this.currentValue = this.values.elementAt(index);
                    if (this.listener != null) {
                        this.listener.handle(this);
                    }
                }
            } else if (item != this.currentValue) {
                this.previousValue = this.currentValue;
                this.currentValue = item;
                if (this.listener != null) {
                    this.listener.handle(this);
                }
            }
        }
    }

    // Re-attaches the item listener once pending events have been dispatched.
    private void fireChange() {
        SwingUtilities.invokeLater(new AddItemListenerTask(this, this));
    }
}
