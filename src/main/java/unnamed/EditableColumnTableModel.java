/*
 * Table model built from row and column arrays in which column 0 is read-only and column 1 is
 * editable, whatever the row.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MRX_Editor;

import javax.swing.table.DefaultTableModel;

/**
 * A DefaultTableModel except can specify which columns are editable
 **/
public final class EditableColumnTableModel extends DefaultTableModel 
{
	private boolean[] EditableColumns = { false, true };
	
	public EditableColumnTableModel(AdcInst_MRX_Editor editor, Object[][] rowData, Object[] columnNames) 
	{
		super(rowData, columnNames);
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) 
	{
		// The row index is ignored; the answer comes only from the per-column flag array.
		return EditableColumns[columnIndex];
    }
}
