package unnamed;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.TableCellEditor;

/**
 * Table cell editor that edits a number with a spinner. ArrayTagEditor counts a stopped edit from
 * one as a change.
 */
final class SpinnerNumberCellEditor extends AbstractCellEditor implements TableCellEditor {
    private JSpinner spinner = new JSpinner(new SpinnerNumberModel());

    @Override
    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The spinner only takes numbers; any other cell value leaves the last one shown.
        if (value instanceof Number)
            spinner.setValue(value);
        return spinner;
    }

    @Override
    public final Object getCellEditorValue() {
        try {
            spinner.commitEdit();
        } catch (ParseException e) {
            // Text that does not parse leaves the last valid value in place.
        }
        return spinner.getValue();
    }
}
