/*
 * Table model built from the given rows and column names; the first column is read-only and the
 * second and third are editable.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_2_View;

import javax.swing.table.DefaultTableModel;

public final class P8AD4DA2OutputTableModel extends DefaultTableModel {
	
    private boolean[] editableColumns = {false, true, true};
    
    public P8AD4DA2OutputTableModel(AdcModule_P3_8AD4DA_2_View view, 
    		                      Object[][] data,
            	                  Object[] columnNames) {
        super(data, columnNames);
    }
    @Override
    public final boolean isCellEditable(int row, int column){
      // Indexes beyond column 2 throw ArrayIndexOutOfBoundsException.
      return editableColumns[column];
    }
}
