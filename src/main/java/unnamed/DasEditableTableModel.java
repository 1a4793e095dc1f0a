/*
 * Three-column table model for the AdcModule_P3_06DAS_2_View table where only the second and third
 * columns accept edits.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_06DAS_2_View;

import javax.swing.table.DefaultTableModel;

public final class DasEditableTableModel extends DefaultTableModel {

    private boolean editableColumns[] = {false, true, true};

    public DasEditableTableModel(AdcModule_P3_06DAS_2_View view,
            Object[][] curPushButtons, Object[] names) {

        super(curPushButtons, names);
    }

    /**
     * Editability depends only on the column, and an index of 3 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public final boolean isCellEditable(int row, int column) {
        return (editableColumns[column]);
    }
}
