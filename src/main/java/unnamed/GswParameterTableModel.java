/*
 * Table model for the GSW editor's parameter grid. It has two read-only String columns and an
 * editable third column typed as Object, and it does not keep the editor it is given.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_GSW_Editor;

import javax.swing.table.DefaultTableModel;

public final class GswParameterTableModel extends DefaultTableModel
{
    /**
     * Both arrays are indexed by column number, so column indexes must stay between 0 and 2.
     */
    private Class[] columnClasses = {
        java.lang.String.class,
        java.lang.String.class,
        java.lang.Object.class
    };

    private boolean[] columnEditable = {
        false,
        false,
        true
    };

    public GswParameterTableModel(AdcInst_GSW_Editor editor, Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);
    }

    @Override
    public final Class getColumnClass(int columnIndex)
    {
        return this.columnClasses[columnIndex];
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return this.columnEditable[columnIndex];
    }
}
