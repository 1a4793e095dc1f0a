package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD2P_View;

import javax.swing.table.DefaultTableModel;

/**
 * Table model for two-column data where column 0 is read-only and column 1 is editable in every
 * row.
 */
public final class Module32TD2PEditableModel extends DefaultTableModel {
   private boolean[] editable;

   public Module32TD2PEditableModel(AdcModule_P3_32TD2P_View view, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.editable = new boolean[]{false, true};
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      // Any column index other than 0 or 1 throws ArrayIndexOutOfBoundsException, so the data must
      // have exactly two columns.
      return this.editable[column];
   }
}
