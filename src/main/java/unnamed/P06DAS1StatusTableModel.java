/*
 * Two-column status table model for the module view: the first column holds read-only strings and
 * the second holds editable values of any type.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_06DAS_1_View;

import javax.swing.table.DefaultTableModel;

public final class P06DAS1StatusTableModel extends DefaultTableModel {
    private Class[] columnClasses = { String.class, Object.class };

    private boolean[] cellEditable = { false, true };

    public P06DAS1StatusTableModel(final AdcModule_P3_06DAS_1_View outerInstance, final Object[][] data,
            final Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final Class getColumnClass(final int col) {
        // The column classes let the table choose renderers and editors; only columns 0 and 1 are
        // valid.
        return this.columnClasses[col];
    }

    @Override
    public final boolean isCellEditable(final int row, final int col) {
        return this.cellEditable[col];
    }
}
