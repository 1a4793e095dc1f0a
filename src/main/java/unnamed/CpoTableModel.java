/*
 * Table model over the given data whose first column holds read-only integers and whose other two
 * hold editable objects.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CPO_Editor;

import javax.swing.table.DefaultTableModel;

/**
 * Extended table model.
 *
 */
public final class CpoTableModel extends DefaultTableModel {
    /**
     * Both lookup arrays are indexed by column, so the model supports three columns; a higher
     * index falls outside them.
     */
    private Class[] columnClasses = new Class[] {
        java.lang.Integer.class, java.lang.Object.class, java.lang.Object.class
    };
    private boolean[] editableColumns = new boolean[] { false, true, true };
    
    /**
     * Ctor.
     */
    public CpoTableModel(AdcInst_CPO_Editor owner, Object[][] data,
            Object[] columnNames) {
        super(data, columnNames);
    }
    // end of CpoTableModel(AdcInst_CPO_Editor, Object[][], Object[])
    
    @Override
    public final Class getColumnClass(int index) {
        return (columnClasses[index]);
    }
    // end of getColumnClass(int)
    
    @Override
    public final boolean isCellEditable(int row, int index) {
        // Editability depends only on the column; every row shares it.
        return (editableColumns[index]);
    }
    // end of isCellEditable(int, int)    
}
