/*
 * Seven-column table model for the TEDRUM instruction editor: column 0 holds read-only Integer
 * values, and columns 1 to 6 are editable Object values.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TEDRUM_Editor;

import javax.swing.table.DefaultTableModel;

public final class TedrumTableModel extends DefaultTableModel {

    private Class[] columnClasses = { Integer.class, Object.class,Object.class,Object.class,Object.class,Object.class,Object.class };

    private boolean editableColumns[] = { false, true,true,true,true,true,true };


    public TedrumTableModel(AdcInst_TEDRUM_Editor view,
                                 Object[][] curPushButtons, Object[] names) {
        super(curPushButtons, names);
    }


    /**
     * Both this lookup and isCellEditable index fixed seven-entry arrays, so a column of 7 or more
     * throws ArrayIndexOutOfBoundsException.
     */
    public final Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }


    public final boolean isCellEditable(int row, int column) {
        return (editableColumns[column]);
    }
}
