package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Sortable table of the I/O overview tabs whose column widths and sort order are kept in the
 * user preferences (PreferencesStore). The widths are saved as "w0,w1,...", the sort order as
 * "column:ORDER;..." in sort priority.
 */
public class PreferenceSortableTable extends JTable {
	String tablePreferenceKey;
	String sortablePreferenceKey;
	private PreferencesStore store;
	private boolean editable = true;

	public PreferenceSortableTable(HelpButtonPanel owner, String node, String key) {
		super(new DefaultTableModel());
		store = new PreferencesStore(this, node, key);
	}

	public final TableModel getActualModel() {
		return getModel();
	}

	/**
	 * Sets whether cells may be edited.
	 */
	public final void disableEditing(boolean flag) {
		editable = flag;
	}

	public boolean isCellEditable(int row, int column) {
		return editable && super.isCellEditable(row, column);
	}

	/**
	 * Replaces all rows; each row is a Vector of cell values in column order.
	 */
	public final void setRows(Vector rows) {
		DefaultTableModel model = (DefaultTableModel) getModel();
		model.setRowCount(0);
		for (Iterator it = rows.iterator(); it.hasNext();) {
			model.addRow((Vector) it.next());
		}
	}

	public final void setTags(Vector<Vector<String>> rows) {
		setRows(rows);
	}

	/**
	 * Saves the current layout and empties the table.
	 */
	public final void refreshHelper() {
		store.save();
		((DefaultTableModel) getModel()).setRowCount(0);
	}

	final String generateColWidthKey() {
		StringBuilder key = new StringBuilder();
		for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
			if (i > 0) {
				key.append(',');
			}
			key.append(getColumnModel().getColumn(i).getWidth());
		}
		return key.toString();
	}

	final String generatePriorityKey() {
		StringBuilder key = new StringBuilder();
		if (getRowSorter() != null) {
			for (Iterator it = getRowSorter().getSortKeys().iterator(); it.hasNext();) {
				RowSorter.SortKey sortKey = (RowSorter.SortKey) it.next();
				if (key.length() > 0) {
					key.append(';');
				}
				key.append(sortKey.getColumn()).append(':').append(sortKey.getSortOrder().name());
			}
		}
		return key.toString();
	}

	/**
	 * Applies the saved column widths and sort order, where saved ones exist and fit the columns.
	 */
	public final void applyPreferences() {
		if (tablePreferenceKey != null && tablePreferenceKey.length() > 0) {
			String[] widths = tablePreferenceKey.split(",");
			for (int i = 0; i < widths.length && i < getColumnModel().getColumnCount(); i++) {
				getColumnModel().getColumn(i).setPreferredWidth(Integer.parseInt(widths[i]));
			}
		}
		if (sortablePreferenceKey != null && sortablePreferenceKey.length() > 0 && getRowSorter() != null) {
			List keys = new ArrayList();
			String[] entries = sortablePreferenceKey.split(";");
			for (int i = 0; i < entries.length; i++) {
				String[] parts = entries[i].split(":");
				int column = Integer.parseInt(parts[0]);
				if (column < getModel().getColumnCount()) {
					keys.add(new RowSorter.SortKey(column, SortOrder.valueOf(parts[1])));
				}
			}
			getRowSorter().setSortKeys(keys);
		}
	}
}
