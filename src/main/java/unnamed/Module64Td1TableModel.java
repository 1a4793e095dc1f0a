/*
 * Table model for the 64TD1 view. Whether a cell can be edited depends only on its column: column
 * 0 is read-only and column 1 is editable.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64TD1_View;

import javax.swing.table.DefaultTableModel;

public final class Module64Td1TableModel extends DefaultTableModel {

  private boolean[] editableColumns = { false, true };

  public Module64Td1TableModel(AdcModule_P3_64TD1_View view, Object[][] data, Object[] header) {
    super(data, header);
  }
  @Override
  public final boolean isCellEditable(int row, int col) {
    return editableColumns[col];
  }

}
