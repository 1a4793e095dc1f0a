/*
 * Two-column table model whose first column is read-only String and whose second column is
 * editable Object.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_06DAS_2_View;

import javax.swing.table.DefaultTableModel;

public final class DasTypedTableModel extends DefaultTableModel {

    private Class[] columnClasses = {String.class, Object.class};
    
    private boolean editableColumns[] = {false, true};

    public DasTypedTableModel(AdcModule_P3_06DAS_2_View view,
            Object[][] curPushButtons, Object[] names) {

        super(curPushButtons, names);
    }

    /**
     * An index outside 0..1 throws ArrayIndexOutOfBoundsException, and Object.class makes the
     * table use its default renderer and editor for the second column.
     */
    public final Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    public final boolean isCellEditable(int row, int column) {
        return (editableColumns[column]);
    }
}
