/*
 * Two-column table model: column 0 holds read-only Strings and column 1 holds editable Object
 * values. It does not keep the view it is given.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_1_View;

import javax.swing.table.DefaultTableModel;

public final class ViewTypedTableModel extends DefaultTableModel {

    /**
     * Both arrays are indexed by column number, so any column index past 1 falls outside them.
     */
    private Class[] columnClasses = {
        java.lang.String.class,
        java.lang.Object.class
    };

    private boolean[] columnEditable = {
        false,
        true
    };

    public ViewTypedTableModel(AdcModule_P3_08DA_1_View adcModule_P3_08DA_1_View, Object[][] data, Object[] headings) {
        super(data, headings);
    }

    @Override
    public final Class getColumnClass(int columnIndex) {
        return this.columnClasses[columnIndex];
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return this.columnEditable[columnIndex];
    }
}
