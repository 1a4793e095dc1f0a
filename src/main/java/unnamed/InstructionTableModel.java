package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CPI_Editor;

import javax.swing.table.DefaultTableModel;

/**
 * This table model should be used for this editor so we can control which
 * columns are enabled.
 *
 */
public final class InstructionTableModel extends DefaultTableModel {

    /**
     * These are indexed by model column, so the model must have exactly three columns. A fourth
     * column would index past these arrays.
     */
    private Class columnClasses[] = {
            Integer.class, Integer.class, Object.class
    };

    /**
     * Column 0 is read-only for every row. The other two are always editable.
     */
    private boolean editableColumns[] = {
            false, true, true
    };

    /**
     * Constructor that takes the owning editor along with the table data.
     *
     * @param rowData
     * @param columnNames
     */
    public InstructionTableModel(
            AdcInst_CPI_Editor editor,
            Object[][] rowData,
            Object[] columnNames) {
        super(rowData, columnNames);
    }

    //The class of each column is given by its index:
    public final java.lang.Class getColumnClass(int col) {
        return this.columnClasses[col];
    }

    public final boolean isCellEditable(int row, int colIndex) {
        return this.editableColumns[colIndex];
    }
}
