/*
 * Table model over the given rows and column names with one read-only column; the host argument is
 * ignored.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

final class SingleColumnTableModel extends DefaultTableModel {
   private boolean[] editableColumns = new boolean[]{false};

   SingleColumnTableModel(HsoTestPanel host, Object[][] data, Object[] cols) {
      super(data, cols);
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      // Only column 0 is valid here, since the flag array has a single entry.
      return SingleColumnTableModel.this.editableColumns[column];
   }
}
