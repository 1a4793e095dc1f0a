package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_GSR_Editor;

import javax.swing.table.DefaultTableModel;

/**
 * This class defines the row configuration for each
 * element in the table associated with the AdcInst_GSR_Editor
 * screen output area.
 */
public final class GsrEditorTableModel
	extends DefaultTableModel
{
	/**
	 * One entry per column, so the model expects exactly three columns. A column index of 3 or
	 * more throws ArrayIndexOutOfBoundsException.
	 */
	private Class[] columnClasses = {String.class, String.class, Object.class};
	/**
	 * Only the third column can be edited.
	 */
	private boolean[] editableColumns = {false, false, true};
	
	/**
	 * Create the widget and set all of the data.
	 * @param owner the editor that uses this model
	 * @param rowData is a two dimensional array of objects to be displayed
	 * @param columnNames is the array of Strings to be at the top of the table
	 */
	public GsrEditorTableModel(AdcInst_GSR_Editor owner,
	                           Object rowData[][],
	                           Object columnNames[])
	{
		// The owner is not stored; the model holds only rows and column names.
		super(rowData, columnNames);
	}

    @Override
    public final Class getColumnClass(int column)
    {
    	return columnClasses[column];
    }

    @Override
    public final boolean isCellEditable(int row, int column)
    {
        return editableColumns[column];
    }
}
