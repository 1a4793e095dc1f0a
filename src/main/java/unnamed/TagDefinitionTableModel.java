package unnamed;

import javax.swing.table.DefaultTableModel;

// table model with fixed column classes and editable columns
final class TagDefinitionTableModel extends DefaultTableModel
{
	// group of classes that represent the columns in each table
	private Class columnClasses[] = { String.class, String.class, Integer.class, Boolean.class, Integer.class, Integer.class, Integer.class, Object.class };
	/**
	 * Both arrays are indexed by column and need one entry per column, eight here; the first two
	 * columns are read-only.
	 */
	private boolean[] editableColumns = {false, false, true, true, true, true, true, true}; // column editability

	TagDefinitionTableModel(TagDefinitionDialog dialog, Object[][] theData, Object[] theColumnNames)
	{
		super(theData, theColumnNames);
	}
	
	public final Class getColumnClass(int columnIndex)
	{
		return columnClasses[columnIndex];
	}
	
	/**
	 * Editability depends only on the column, never on the row.
	 */
	public final boolean isCellEditable(int row, int column)
	{
		return editableColumns[column];
	}
}
