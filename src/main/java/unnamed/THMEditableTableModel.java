/*
 * Table model for the THM module view sized for seven columns: column 0 is read-only, and columns
 * 1 to 6 are editable in every row. A higher index throws.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08THM_View;

import javax.swing.table.DefaultTableModel;

public final class THMEditableTableModel extends DefaultTableModel {
   private boolean[] editableColumns;

   public THMEditableTableModel(AdcModule_P3_08THM_View view, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.editableColumns = new boolean[]{false, true, true, true, true, true, true};
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      return this.editableColumns[column];
   }
}
