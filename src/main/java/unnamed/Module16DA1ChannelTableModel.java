/*
 * Table model over the given rows and headers in which column 0 is read-only and columns 1 and 2
 * are editable.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_1_View;

import javax.swing.table.DefaultTableModel;

public final 
class Module16DA1ChannelTableModel extends DefaultTableModel {
   
   private boolean[] des = { false, true, true };
   
   public Module16DA1ChannelTableModel(AdcModule_P3_16DA_1_View view, Object[][] data, Object[] columnNames ) {
      super( data, columnNames );
      
   }
   @Override
   public final boolean isCellEditable( int row, int column ) {
      // Any column index above 2 makes this lookup throw ArrayIndexOutOfBoundsException.
      return this.des[column];
   }
}
