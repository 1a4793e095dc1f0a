/*
 * Provides the table model for channel rows, where the first column is read-only and the next two
 * are editable; the view argument is not stored.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_2_View;

import javax.swing.table.DefaultTableModel;

public final class Module08DA2ChannelTableModel extends DefaultTableModel {
    private boolean[] editableColumns = {false, true, true};

    public Module08DA2ChannelTableModel(AdcModule_P3_08DA_2_View view, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // The flags cover only columns 0 to 2.
        return this.editableColumns[column];
    }
}
