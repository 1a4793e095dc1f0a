package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import javax.swing.table.DefaultTableModel;

/**
 * Table model for three-column data: column 0 is a read-only String and columns 1 and 2 are
 * editable Object cells.
 */
public final class P3550TableModel extends DefaultTableModel {
   private Class[] columnClasses;
   private boolean[] editable;

   public P3550TableModel(AdcModule_P3_550_View view, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.columnClasses = new Class[]{String.class, Object.class, Object.class};
      this.editable = new boolean[]{false, true, true};
   }

   @Override
   public final Class getColumnClass(int column) {
      return this.columnClasses[column];
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      // Column indexes past 2 throw ArrayIndexOutOfBoundsException here and in getColumnClass, so
      // the data must have exactly three columns.
      return this.editable[column];
   }
}
