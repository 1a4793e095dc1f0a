/*
 * Three-column table model for the module view: the first column is read-only and the other two
 * are editable in every row.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_06DAS_1_View;

import javax.swing.table.DefaultTableModel;

public final class ModuleThreeColumnTableModel extends DefaultTableModel {
    private boolean[] cellEditable = { false, true, true };

    public ModuleThreeColumnTableModel(final AdcModule_P3_06DAS_1_View outerInstance, final Object[][] data,
            final Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(final int row, final int col) {
        // The row is ignored, and the column must be 0 to 2.
        return this.cellEditable[col];
    }
}
