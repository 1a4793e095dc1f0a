/*
 * Three-column table model whose first column is read-only and whose other two are editable; it
 * does not keep the view it is given.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_1_View;

import javax.swing.table.DefaultTableModel;

public final class ViewEditableTableModel extends DefaultTableModel {

    private boolean[] editable = {
        false,
        true,
        true
    };

    public ViewEditableTableModel(AdcModule_P3_08DA_1_View adcModule_P3_08DA_1_View, Object[][] data, Object[] headings) {
        super(data, headings);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // Column indexes must stay between 0 and 2 to fall inside the array.
        return this.editable[column];
    }
}
