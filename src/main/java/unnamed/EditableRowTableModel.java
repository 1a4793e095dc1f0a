/*
 * Table model whose editability depends only on the column, with the first column read-only and
 * the second editable.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD2S_View;

import javax.swing.table.DefaultTableModel;

public final class EditableRowTableModel extends DefaultTableModel {
   private boolean[] editableColumns;

   public EditableRowTableModel(AdcModule_P3_08TD2S_View view, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      // Has only two entries, so any column index of 2 or more makes isCellEditable throw
      // ArrayIndexOutOfBoundsException.
      this.editableColumns = new boolean[]{false, true};
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      return this.editableColumns[column];
   }
}
