/*
 * Table model for a grid built from the given rows and column names, in which column 0 is
 * read-only and columns 1 to 5 are editable.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08RTD_View;

import javax.swing.table.DefaultTableModel;

public final class RtdChannelTableModel extends DefaultTableModel {

    public RtdChannelTableModel(AdcModule_P3_08RTD_View view, Object data[][], Object columnNames[]) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return cellEditableFlags[column];
    }

    private boolean cellEditableFlags[] = {
        false, true, true, true, true, true
    };

}
