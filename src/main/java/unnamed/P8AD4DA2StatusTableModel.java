/*
 * Two-column table model whose first column is read-only String data and whose second column is
 * editable Object data.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_2_View;

import javax.swing.table.DefaultTableModel;

public final class P8AD4DA2StatusTableModel extends DefaultTableModel {
	
    private Class[] columnClasses = {String.class,
                                     Object.class
	                                };
    private boolean[] editableColumns = {false, true};
    
    public P8AD4DA2StatusTableModel(AdcModule_P3_8AD4DA_2_View view, 
    		                Object[][] data,
            	            Object[] columnNames) {
        super(data, columnNames);
    }
    @Override
    public final Class getColumnClass(int columnIndex) {
        // JTable uses these classes to choose renderers and editors; only indexes 0 and 1 are
        // valid.
        return columnClasses[columnIndex];
    }
    @Override
    public final boolean isCellEditable(int row, int column){
      return editableColumns[column];
    }
}
