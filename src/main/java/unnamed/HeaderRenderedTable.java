/*
 * Table whose RowTableModel gets the caller's column identifiers and row values; every column
 * header then draws with one shared DefaultTableCellRenderer.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

final class HeaderRenderedTable extends DataTable {

	public HeaderRenderedTable(ProjectPrinter printer, Vector columns, Vector values) {
		RowTableModel model = new RowTableModel();
		model.setColumnIdentifiers(columns);
		model.setRows(values);
		setModel(model);
		
		TableColumnModel columnModel = getTableHeader().getColumnModel();
		DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer();
		
		// The loop runs after setModel so it covers the columns of the new model; Collections.list
		// copies the enumeration into a list before iterating.
		for (Iterator i = Collections.list(columnModel.getColumns()).iterator(); i.hasNext();) {
			TableColumn column = (TableColumn) i.next();
			column.setHeaderRenderer(headerRenderer);
		}
		
	}
	
	
}
