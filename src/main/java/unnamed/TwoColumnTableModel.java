/*
 * Two-column table model: column 0 is a read-only String column, and column 1 is editable and
 * declared as Object.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_1_View;

import javax.swing.table.DefaultTableModel;

public final 
class TwoColumnTableModel extends DefaultTableModel {
   private Class[] classes = { String.class, Object.class };
   private boolean[] columns = { false, true };
   
   public TwoColumnTableModel(AdcModule_P3_16DA_1_View view, Object[][] data, Object[] columnNames ) {
      super( data, columnNames );
   }
   /**
    * The declared column class guides which renderer and editor JTable picks for each column.
    */
   @Override
   public final Class getColumnClass( int column ) { return this.classes[column]; }
   @Override
   public final boolean isCellEditable( int row, int column ) { return this.columns[column]; }
}
