/*
 * Table model over the given rows and column names with three columns: the first is a read-only
 * String column and the other two are editable Object columns, so only indexes 0 to 2 are valid.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_RS_View;

import javax.swing.table.DefaultTableModel;

public final class RsViewTableModel extends DefaultTableModel {
    
    private Class[] columnClasses = new Class[] {String.class, Object.class, Object.class};
    private boolean[] cellEditable = new boolean[] {false, true, true};
    
    public RsViewTableModel(AdcModule_P3_RS_View view, Object[][] rs_viewData, Object[] columnNames) {
        super(rs_viewData, columnNames);
    }
    
    public final Class getColumnClass(int col) {
        return columnClasses[col];
    }
    
    public final boolean isCellEditable(int row, int col) {
        return cellEditable[col];
    }
}
