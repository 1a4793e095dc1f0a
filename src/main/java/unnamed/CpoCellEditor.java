/*
 * Table cell editor that shares one ValueControl across all cells. Each edit loads the cell's
 * value into the control, an action from the control ends the edit, and the edited value is read
 * back from the control.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CPO_Editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public final class CpoCellEditor
extends AbstractCellEditor
implements ActionListener,
TableCellEditor {
    private ValueControl valueControl = null;
    private AdcInst_CPO_Editor editor = null;

    public CpoCellEditor(AdcInst_CPO_Editor editor, ValueControl valueControl) {
        this.editor = editor;
        this.valueControl = valueControl;
        // Registering here means any action the control fires stops editing through
        // actionPerformed.
        this.valueControl.addActionListener(this);
    }

    public final boolean isCellEditable(EventObject evt) {
        return true;
    }

    public final Object getCellEditorValue() {
        return this.valueControl.getValue();
    }

    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Calls the CPO editor's beginCellEdit hook before the shared control is loaded with this
        // cell's value.
        AdcInst_CPO_Editor.beginCellEdit(this.editor);
        this.valueControl.setDefaultValue(value);
        return (Component)this.valueControl;
    }

    public final boolean stopCellEditing() {
        // Refresh runs before the superclass fires editing-stopped, so the table reads the
        // control's value only after it has been refreshed.
        this.valueControl.refresh();
        return super.stopCellEditing();
    }

    public final void actionPerformed(ActionEvent evt) {
        this.stopCellEditing();
    }
}
