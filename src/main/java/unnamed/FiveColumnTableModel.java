/*
 * Table model over the given rows and column names in which the first column is read-only and
 * columns 1 to 4 accept edits.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_2_View;

import javax.swing.table.DefaultTableModel;

public final class FiveColumnTableModel extends DefaultTableModel {
	
    private boolean[] editableColumns = {false, true, true, true, true};
    
    public FiveColumnTableModel(AdcModule_P3_8AD4DA_2_View view, 
    		                      Object[][] data,
            	                  Object[] columnNames) {
        super(data, columnNames);
    }
    @Override
    public final boolean isCellEditable(int row, int column){
      // A column index of 5 or more throws ArrayIndexOutOfBoundsException.
      return editableColumns[column];
    }
}
