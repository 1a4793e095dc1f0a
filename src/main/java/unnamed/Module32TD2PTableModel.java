package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD2P_View;

import javax.swing.table.DefaultTableModel;

/**
 * Table model for two-column data: column 0 is read-only and reported as String, and column 1 is
 * editable and reported as Object.
 */
public final class Module32TD2PTableModel extends DefaultTableModel {
   private Class[] columnClasses;
   private boolean[] editable;

   public Module32TD2PTableModel(AdcModule_P3_32TD2P_View view, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.columnClasses = new Class[]{String.class, Object.class};
      this.editable = new boolean[]{false, true};
   }

   @Override
   public final Class getColumnClass(int column) {
      // Column indexes past 1 throw ArrayIndexOutOfBoundsException here and in isCellEditable, so
      // the model must be built with exactly two columns.
      return this.columnClasses[column];
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      return this.editable[column];
   }
}
