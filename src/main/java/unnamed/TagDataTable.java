package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TableUtils;

import java.awt.Color;

import javax.swing.table.TableModel;

/**
 * Nested table of the Data View that shows the elements of one array row. Its model is the
 * DataViewTableModel built by DataViewModel.getChildValueAt; table rows are the array elements in
 * row-major order. Column layout and sort order are kept in preferences through PreferenceSync.
 */
public class TagDataTable extends SortableTable {
	String tablePreference;
	String sortablePreference;
	private PreferenceSync preferences;

	public TagDataTable(TableModel model, String node, String key) {
		super(model);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setGridColor(new Color(200, 200, 200));
		setMarginBackground(Color.white);
		setBackground(Color.white);
		preferences = new PreferenceSync(this, node, key);
	}

	/**
	 * Applies the saved layout; without one the columns are sized to their content.
	 */
	public final void restoreLayout() {
		if ((tablePreference == null) || "0".equals(tablePreference)) {
			TableUtils.autoResizeAllColumns(this, true);
		} else {
			TableUtils.setTablePreference(this, tablePreference);
			TableUtils.setSortableTablePreference(this, sortablePreference);
		}
	}

	/**
	 * Saves the current layout and sort order to the preferences.
	 */
	public final void refreshTableModel() {
		preferences.save();
	}

	public final String getPreferences() {
		return TableUtils.getTablePreference(this);
	}

	public final String getSortablePreference() {
		return TableUtils.getSortableTablePreference(this);
	}

	private DataViewTableModel getElementModel() {
		return (DataViewTableModel) TableModelWrapperUtils.getActualTableModel(getModel());
	}

	/**
	 * The data view row whose elements this table shows.
	 */
	public final DataViewRow getDataViewRow() {
		return getElementModel().getRow();
	}

	/**
	 * The tag name of the element in the given view row.
	 */
	public final String getRowKey(int row) {
		return getElementModel().getTagName(getActualRowAt(row));
	}

	/**
	 * The value of the given column for the element in the given view row.
	 */
	public final Object getValueByColumn(int row, ArrayElementColumn column) {
		return getElementModel().getValueAt(getActualRowAt(row), column.ordinal());
	}
}
