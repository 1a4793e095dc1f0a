/*
 * Two-column table model for the THM module view: column 0 holds read-only String labels and
 * column 1 holds editable values of any class. A column index above 1 throws
 * ArrayIndexOutOfBoundsException in both lookups.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08THM_View;

import javax.swing.table.DefaultTableModel;

public final class THMColumnTableModel extends DefaultTableModel {
   private Class[] columnClasses;
   private boolean[] editableColumns;

   public THMColumnTableModel(AdcModule_P3_08THM_View view, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.columnClasses = new Class[]{String.class, Object.class};
      this.editableColumns = new boolean[]{false, true};
   }

   @Override
   public final Class getColumnClass(int column) {
      return this.columnClasses[column];
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      return this.editableColumns[column];
   }
}
