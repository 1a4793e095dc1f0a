package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Tag constant value cell editor.
 */
final class TagInitialValueCellEditor extends AbstractCellEditor
    implements ActionListener, TableCellEditor {

    private ValueCell cellComponent;
    private TagDefinitionDialog owner;

    TagInitialValueCellEditor(TagDefinitionDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * <p>Return tag cell editor component.</p>
     *
     * @param table the table to which cell editor applies.
     * @param value the editor component initial state.
     * @param isSelected true if the cell is to be rendered with a highlight;
     * otherwise, false.
     * @param rowIndex the row containing the value to be edited.
     * @param vColIndex the column containing the value to be edited.
     *
     * @return tag cell editor component.
     */
    public final Component getTableCellEditorComponent(JTable table,
        Object value, boolean isSelected, int rowIndex, int vColIndex) {
        cellComponent = (ValueCell) value;

        // The editor listens to the cell so that an action from it ends editing.
        // getCellEditorValue or cancelCellEditing removes the listener again.
        cellComponent.addActionListener(this);

        // The cell value supplies its own component for the edited row.
        return cellComponent.getComponentAt(rowIndex);
    }

    /**
     * <p>Return value of the cell editor.</p>
     *
     * @return value of the cell editor.
     */
    public final Object getCellEditorValue() {
        // This removal pairs with the add in getTableCellEditorComponent.
        cellComponent.removeActionListener(this);
        cellComponent.refresh();
        return cellComponent;
    }

    /**
     * <p>Cancel the editing process.</p>
     */
    public void cancelCellEditing() {
        if (cellComponent != null) {
            cellComponent.removeActionListener(this);
        }
        super.cancelCellEditing();
    }

    /**
     * <p>Determine whether cell is editable or not.</p>
     *
     * @param object an event object that determines whether the cell is
     *               editable or not.
     */
    public final boolean isCellEditable(
        EventObject object) {
        // Mouse events use the clicked row; other starts use the lead selected row.
        int row = (object instanceof MouseEvent)
            ? owner.tagTable.rowAtPoint(((MouseEvent) object).getPoint())
            : owner.tagTable.getSelectionModel().getLeadSelectionIndex();
        if (row < 0) {
            return false;
        }
        // Column 2 of the tag table must hold an Integer type code. Array-typed tags are not
        // editable here.
        int typeCode = (Integer) owner.tagTable.getValueAt(row, 2);

        return (!TagUtils.isArrayTypeCode(typeCode));
    }

    /**
     * <p>Stop the editing process.</p>
     *
     * @param event the action event that initiated the process.
     */
    public final void actionPerformed(ActionEvent event) {
        // Any action from the cell component ends editing and commits the value.
        stopCellEditing();
    }

}
