/*
 * Table model for the 16TD1 view. Whether a cell can be edited depends only on its column: column
 * 0 is read-only and column 1 is editable.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD1_View;

import javax.swing.table.DefaultTableModel;

public final class Module16Td1TableModel extends DefaultTableModel {

  private boolean[] editableColumns = {
      false, true
  };

  public Module16Td1TableModel(AdcModule_P3_16TD1_View view, Object [][] tableData, Object [] columnNames) {
    super(tableData, columnNames);
  }

  @Override
  public final boolean isCellEditable(int rows, int cols) {
    return editableColumns[cols];
  }

}
