/*
 * Edits an HS module table cell with one value browser field limited to boolean output values,
 * built from the panel's context and reused for every edit. Each edit seeds the field with the
 * cell's current value, and that field's value is returned when editing ends.
 */
package unnamed;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/** Boolean value cell editor for the HS module table.
 */
public final class HsModuleTagCellEditor extends AbstractCellEditor
    implements TableCellEditor {

    /** Value cell editor. */
    private ValueBrowserField valueEditor;

	private HsModulePanel table;

    protected HsModuleTagCellEditor(HsModulePanel table) {
        super();
        
        this.table = table;
        this.valueEditor = new ValueBrowserField(table.context,
            new TagDataTypeMap(false, TagDataType.BOOLEAN_OUT));
    }

    public final Component getTableCellEditorComponent(JTable table, Object obj,
        boolean isSelected, int row, int column) {
        valueEditor.setDefaultValue(obj);
        return valueEditor;
    }

    public final Object getCellEditorValue() {
        return valueEditor.getValue();
    }
}
