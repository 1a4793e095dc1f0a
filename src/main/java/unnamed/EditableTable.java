package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Table whose whole content is one value: a Vector of row Vectors, as the instruction and module
 * getters of table data return it. Each column is edited with the ValueControl given to setItems.
 */
public class EditableTable extends JTable implements ValueControl {

    /** Cells that cannot be edited are painted grey while this is set. */
    public boolean paintReadOnlyBackground = true;

    private ValueControl[] items = new ValueControl[0];
    private Object defaultValue;
    private Vector actionListeners = new Vector();
    /** The columns whose cells take the per-row controls and renderers of setItemsWithRenderers. */
    public List columnIndices = new ArrayList();
    private TableCellEditor[] rowEditors = new TableCellEditor[0];
    private TableCellRenderer[] rowRenderers = new TableCellRenderer[0];

    public EditableTable() {
        super();
    }

    /**
     * Sets the control that edits each column, by column index; a null entry leaves that column's
     * editor as it is. A ValueComboBox also renders its column, showing the label of each stored
     * value; an operand control shows each operand by its tag name.
     */
    public void setItems(ValueControl[] columnItems) {
        this.items = columnItems;
        int count = Math.min(columnItems.length, getColumnModel().getColumnCount());
        for (int i = 0; i < count; i++) {
            if (columnItems[i] == null) {
                continue;
            }
            getColumnModel().getColumn(i).setCellEditor(new SimpleCellEditor(this, columnItems[i]));
            if (columnItems[i] instanceof ValueComboBox) {
                ValueComboBox combo = (ValueComboBox) columnItems[i];
                getColumnModel().getColumn(i).setCellRenderer(new MappedCellRenderer(this, combo.labels, combo.values));
            } else if (columnItems[i] instanceof ModuleView) {
                getColumnModel().getColumn(i).setCellRenderer(new OperandCellRenderer());
            }
        }
    }

    /**
     * Sets the control that edits, and the renderer that paints, each row of the columns in
     * columnIndices, by row index. A null renderer paints a ValueComboBox row with the label of
     * its value and any other row as plain text. The cells hold ObservableValue wrappers: controls
     * and renderers see the wrapped value, and an edit is stored back into the wrapper.
     */
    public void setItemsWithRenderers(ValueControl[] rowItems, TableCellRenderer[] renderers) {
        rowEditors = new TableCellEditor[rowItems.length];
        rowRenderers = new TableCellRenderer[rowItems.length];
        for (int i = 0; i < rowItems.length; i++) {
            if (rowItems[i] != null) {
                rowEditors[i] = new ObservableCellEditor(rowItems[i]);
            }
            if (i < renderers.length && renderers[i] != null) {
                rowRenderers[i] = renderers[i];
            } else if (rowItems[i] instanceof ValueComboBox) {
                ValueComboBox combo = (ValueComboBox) rowItems[i];
                rowRenderers[i] = new MappedCellRenderer(this, combo.labels, combo.values);
            }
        }
        setDefaultRenderer(Object.class, new ObservableCellRenderer(getDefaultRenderer(Object.class)));
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        if (columnIndices.contains(Integer.valueOf(column)) && row < rowEditors.length && rowEditors[row] != null) {
            return rowEditors[row];
        }
        return super.getCellEditor(row, column);
    }

    /** A cell holding an ObservableValue reads as the value it wraps. */
    @Override
    public Object getValueAt(int row, int column) {
        Object value = super.getValueAt(row, column);
        return value instanceof ObservableValue ? ((ObservableValue) value).getValue() : value;
    }

    /** A plain value set into an ObservableValue cell is stored in the wrapper. */
    @Override
    public void setValueAt(Object value, int row, int column) {
        Object cell = getModel().getValueAt(convertRowIndexToModel(row), convertColumnIndexToModel(column));
        if (cell instanceof ObservableValue && !(value instanceof ObservableValue)) {
            ((ObservableValue) cell).setValue(value);
            value = cell;
        }
        super.setValueAt(value, row, column);
    }

    /**
     * One operand per row whose cell in the column holds a value, typed like the column's control.
     */
    public List getColumnOperands(int column) {
        List operands = new ArrayList();
        ModuleView columnItem = (column < items.length && items[column] instanceof ModuleView) ? (ModuleView) items[column] : null;
        for (int row = 0; row < getRowCount(); row++) {
            Object value = getValueAt(row, column);
            if (value == null) {
                continue;
            }
            OperandComboBox operand = columnOperand(columnItem, value);
            operand.setName(getColumnName(column) + " " + (row + 1));
            operands.add(operand);
        }
        return operands;
    }

    /** A field typed like the column's control (none: untyped), holding the value. */
    private static OperandComboBox columnOperand(ModuleView columnItem, Object value) {
        OperandComboBox operand = new OperandComboBox();
        if (columnItem != null) {
            operand.setSources(columnItem.getModel2(), columnItem.getView());
        }
        operand.setDefaultValue(value);
        return operand;
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        if (paintReadOnlyBackground && !isCellSelected(row, column)) {
            c.setBackground(isCellEditable(row, column) ? getBackground() : Color.lightGray);
        }
        return c;
    }

    @Override
    public void editingStopped(ChangeEvent e) {
        super.editingStopped(e);
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "edit");
        for (int i = 0; i < actionListeners.size(); i++) {
            ((ActionListener) actionListeners.get(i)).actionPerformed(event);
        }
    }

    /**
     * The table content as a Vector of row Vectors, copied so later edits do not change it. An
     * operand cell is read again from its text, as its column's control reads a field, so a tag
     * defined after the cell was typed (the OK's tag definition) is the operand's tag.
     */
    public Object getValue() {
        Vector rows = new Vector();
        Vector data = ((DefaultTableModel) getModel()).getDataVector();
        for (int i = 0; i < data.size(); i++) {
            Vector row = new Vector((Vector) data.get(i));
            for (int c = 0; c < row.size() && c < items.length; c++) {
                if (row.get(c) instanceof AdcDataOperand && items[c] instanceof ModuleView) {
                    row.set(c, columnOperand((ModuleView) items[c], row.get(c)).getValue());
                }
            }
            rows.add(row);
        }
        return rows;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object value) {
        defaultValue = value;
        setValue(value);
    }

    /** Replaces the rows with copies of the given row Vectors; the columns and their editors stay. */
    public void setValue(Object value) {
        DefaultTableModel model = (DefaultTableModel) getModel();
        model.setRowCount(0);
        if (value != null) {
            Vector rows = (Vector) value;
            for (int i = 0; i < rows.size(); i++) {
                model.addRow(new Vector((Vector) rows.get(i)));
            }
        }
    }

    /** True when the content differs from the default value. */
    public boolean isEnabled3() {
        return defaultValue == null ? getRowCount() > 0 : !defaultValue.equals(getValue());
    }

    public void addActionListener(ActionListener l) {
        actionListeners.add(l);
    }

    public void refresh() {
        repaint();
    }

    /** Shows an operand cell by its tag name or constant text. */
    private static class OperandCellRenderer extends DefaultTableCellRenderer {
        @Override
        protected void setValue(Object value) {
            super.setValue(value instanceof AdcDataOperand ? ((AdcDataOperand) value).getTagNameData() : value);
        }
    }

    /** Paints a cell by the value its ObservableValue holds, with the row's renderer in columnIndices. */
    private class ObservableCellRenderer implements TableCellRenderer {
        private TableCellRenderer plain;

        ObservableCellRenderer(TableCellRenderer plain) {
            this.plain = plain;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
            TableCellRenderer renderer = plain;
            if (columnIndices.contains(Integer.valueOf(column)) && row < rowRenderers.length && rowRenderers[row] != null) {
                renderer = rowRenderers[row];
            }
            Object cellValue = value instanceof ObservableValue ? ((ObservableValue) value).getValue() : value;
            return renderer.getTableCellRendererComponent(table, cellValue, selected, focus, row, column);
        }
    }

    /** Edits the value inside an ObservableValue cell with one control; the wrapper stays in the cell. */
    private static class ObservableCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {
        private ValueControl control;
        private ObservableValue cell;

        ObservableCellEditor(ValueControl control) {
            this.control = control;
            // An action from the control commits the edit.
            control.addActionListener(this);
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
            cell = (ObservableValue) table.getModel().getValueAt(table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column));
            control.setDefaultValue(cell.getValue());
            return (Component) control;
        }

        public Object getCellEditorValue() {
            cell.setValue(control.getValue());
            return cell;
        }

        @Override
        public boolean stopCellEditing() {
            control.refresh();
            return super.stopCellEditing();
        }

        public void actionPerformed(ActionEvent e) {
            stopCellEditing();
        }
    }
}
