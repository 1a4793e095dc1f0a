/*
 * Ends editing on its combo box cell editor when it gets any action or item-state event. It also
 * holds a value for the editor and reports every cell as editable. fireStop calls the owner's
 * fireEditingStopped directly instead of stopCellEditing and always returns true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.EventObject;

public class StopEditingListener implements ActionListener, ItemListener, Serializable {
    private Object value;
    final ComboBoxCellEditor owner;

    protected StopEditingListener(ComboBoxCellEditor owner) {
        this.owner = owner;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isCellEditable(EventObject event) {
        return true;
    }

    public boolean fireStop() {
        this.owner.fireEditingStopped();
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.owner.stopCellEditing();
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        this.owner.stopCellEditing();
    }
}
