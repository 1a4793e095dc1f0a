/*
 * Wraps the renderer of one model column so that null cells are drawn by a plain
 * DefaultTableCellRenderer and all other cells by whatever renderer the column had before.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public final class ColumnRendererWrapper implements TableCellRenderer
{
	public ColumnRendererWrapper( int modelColumnId, JTable table )
	{
		int modelColumn = modelColumnId;
		int viewColumn = table.convertColumnIndexToView( modelColumn );
		// A model column that is not shown in the view (-1) is left alone, and the wrapper is
		// never installed.
		if( viewColumn != -1 )
		{
			originalRenderer = table.getColumnModel().getColumn( viewColumn ).getCellRenderer();
			// A column with no renderer of its own falls back to the table's default renderer for
			// the column's class.
			if( originalRenderer == null )
			{
				Class c = table.getColumnClass( viewColumn );
				originalRenderer = table.getDefaultRenderer( c );
			}
			table.getColumnModel().getColumn( viewColumn ).setCellRenderer( this );
		}
	}

	@Override
	public final Component getTableCellRendererComponent( JTable table, Object value, boolean isSlected, boolean hasFocus, int row, int column )
	{
		Component c;
		if( value == null )
			c = defaultRenderer.getTableCellRendererComponent( table, value, isSlected, hasFocus, row, column );
		else
			c = originalRenderer.getTableCellRendererComponent( table, value, isSlected, hasFocus, row, column );
		return c;
	}

	private TableCellRenderer originalRenderer;
	private DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
}
