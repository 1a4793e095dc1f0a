/*
 * Table model over the given rows and column names in which only the middle of three columns can
 * be edited; the host argument is ignored.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

final class ReadOnlyFlagTableModel extends DefaultTableModel {
   private boolean[] editableColumns = new boolean[]{false, true, false};

   ReadOnlyFlagTableModel(HsoTestPanel host, Object[][] data, Object[] cols) {
      super(data, cols);
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      // column must be 0 to 2, since it indexes the three-entry flag array directly.
      return ReadOnlyFlagTableModel.this.editableColumns[column];
   }
}
