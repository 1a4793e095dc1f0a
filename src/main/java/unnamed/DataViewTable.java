/*
 * Builds a hierarchical grid of tags. The constructor wraps the given model in a
 * SortableTableModel and gives each tag type its own renderer and range-checked editor. It also
 * binds keys, installs a transfer handler, a column chooser and a sub-table factory, and restores
 * the saved column layout through a PreferenceStateStore. Nearly every public operation unwraps
 * the sortable wrapper with TableModelWrapperUtils.getActualTableModel and casts the result to
 * DataViewModel, so the model handed in must be a DataViewModel. Methods that take selected rows
 * turn view rows into model rows with getActualRowAt before they reach the model. The colour
 * setters call static DataViewModel methods rather than methods on this table's model.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRowTransferHandler;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcBcd16;
import com.renlalio.common.model.tag.AdcBcd32;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcInt16;
import com.renlalio.common.model.tag.AdcInt32;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcUint16;
import com.renlalio.common.model.tag.AdcUint8;
import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.grid.ListSelectionModelGroup;
import com.jidesoft.grid.SortableTableModel;
import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TableUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Hierarchical table that shows the tags of the Data View, one tag per row.
 * Supports editing tag names and values, forcing, deleting rows and moving
 * to the next tag from the tag name editor.
 */

public class DataViewTable extends HierarchicalTable {
	/**
	 * Stores and saves the layout preferences. It is created last in the constructor, and
	 * checkInitialized asserts it is non-null before restoreLayout and refreshEditor run.
	 */
	private PreferenceStateStore controller;
	String tablePreference;
	String sortablePreference;
	/**
	 * While false, isCellEditable refuses every cell whatever the model says; it starts out true.
	 */
	private boolean editable = true;
	/**
	 * A combo box whose text editor gets the Ctrl+Enter binding; it also backs the Tagname
	 * column's cell editor.
	 */
	private TagComboBox tagNameEditor;
	TagNameDictionary columnChooserPopup;
	/**
	 * Builds the child tables of the hierarchy; refreshEditor reads its childTables map.
	 */
	private SubTableFactory componentFactory;
	/**
	 * A group of selection models; the constructor adds this table's own selection model to it.
	 */
	ListSelectionModelGroup selectionGroup;

	/**
	 * The preference keys go straight to the PreferenceStateStore that restores the layout at the
	 * end. Every later model call expects the unwrapped model to be a DataViewModel.
	 */
	public DataViewTable(TableModel model, String tablePref, String sortablePref) {

		selectionGroup = new ListSelectionModelGroup();

		this.setDragEnabled(false);
		DataViewTable dataTable = this;

		dataTable.setSortable(false);
		dataTable.setShowHorizontalLines(false);
		dataTable.setShowVerticalLines(true);
		dataTable.setClearSelectionOnTableDataChanges(true);
		dataTable.setTablePrinting(true);

		dataTable.setGridColor(new Color(200, 200, 200));
		dataTable.setMarginBackground(Color.white);
		dataTable.setBackground(Color.white);

		// The model is wrapped before any column lookup below. The
		// getColumn(ViewColumn.X.ordinal()) calls assume that column positions follow the
		// ViewColumn declaration order.
		dataTable.setModel(new SortableTableModel(model));
		
		dataTable.setRowSelectionAllowed(true);
		dataTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		dataTable.setFocusable(true);
		dataTable.setSurrendersFocusOnKeystroke(true);

		selectionGroup.add(dataTable.getSelectionModel());

		tagNameEditor = new TagComboBox();
		InputMap tagNameEditorMap = ((JTextField) tagNameEditor.getEditor()
				.getEditorComponent()).getInputMap();
		ActionMap tagNameEditorActions = ((JTextField) tagNameEditor.getEditor()
				.getEditorComponent()).getActionMap();
		// registerAction binds at WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so undo and redo still fire
		// while a cell editor inside the table has focus.
		dataTable.registerAction(UndoAction.getInstance());
		dataTable.registerAction(RedoAction.getInstance());
		NextTagAction nextTagAction = new NextTagAction(dataTable);
		// Ctrl+Enter in the tag name editor moves to the next tag
		tagNameEditorMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
				ActionEvent.CTRL_MASK), "nextTagAction");
		tagNameEditorActions.put("nextTagAction",
				nextTagAction);
		// The keystroke comes from the shared action's accelerator, but the binding runs a
		// HandlerAction tied to this table. It goes in the default input map, so it fires only
		// while the table itself has focus.
		Action deleteAction = FocusedDeleteAction.getInstance();
		dataTable.getInputMap().put(
				(KeyStroke) deleteAction.getValue(Action.ACCELERATOR_KEY),
				"DVTableDelete");
		dataTable.getActionMap().put("DVTableDelete",
				new HandlerAction(dataTable));

		dataTable.setTransferHandler(new DataViewRowTransferHandler(dataTable));

		CheckBoxRenderer checkBoxCellRenderer = new CheckBoxRenderer();
		ValueCellRenderer cbCellRenderer = new ValueCellRenderer(dataTable);
		AdcBooleanCellEditor cbCellEditor = new AdcBooleanCellEditor();
		
		// AdcBoolean and plain Boolean share one renderer and one editor instance. The Force
		// column then takes the checkbox renderer but keeps that same editor.
		dataTable.setDefaultRenderer(AdcBoolean.class, cbCellRenderer);
		dataTable.setDefaultEditor(AdcBoolean.class, cbCellEditor);
		dataTable.setDefaultRenderer(Boolean.class, cbCellRenderer);
		dataTable.setDefaultEditor(Boolean.class, cbCellEditor);
		dataTable.getColumnModel().getColumn(ViewColumn.Force.ordinal())
		.setCellRenderer(checkBoxCellRenderer);
		dataTable.getColumnModel().getColumn(ViewColumn.Force.ordinal())
		.setCellEditor(cbCellEditor);

		new ColumnRendererWrapper(ViewColumn.Force.ordinal(),
				dataTable);
		ComboCellRenderer comboCellRenderer = new ComboCellRenderer(
				dataTable);
		
		// Every non-boolean tag class shares a single ComboCellRenderer instance, and the Edit
		// column gets that same instance.
		dataTable.setDefaultRenderer(AdcBoolean.class, cbCellRenderer);
		dataTable.setDefaultRenderer(AdcBcd16.class, comboCellRenderer);
		dataTable.setDefaultRenderer(AdcBcd32.class, comboCellRenderer);
		dataTable.setDefaultRenderer(AdcInt16.class, comboCellRenderer);
		dataTable.setDefaultRenderer(AdcUint16.class, comboCellRenderer);
		dataTable.setDefaultRenderer(AdcUint8.class, comboCellRenderer);
		dataTable.setDefaultRenderer(AdcInt32.class, comboCellRenderer);
		dataTable.setDefaultRenderer(AdcString.class, comboCellRenderer);
		dataTable.setDefaultRenderer(AdcFloat32.class, comboCellRenderer);
		dataTable.getColumnModel().getColumn(ViewColumn.Edit.ordinal())
		.setCellRenderer(comboCellRenderer);
		dataTable.setDefaultEditor(AdcBoolean.class, cbCellEditor);
		// Each integer tag type gets its own editor whose text field limits input to the type's
		// range: BCD16 0..9999, BCD32 0..99999999, Int16 -32768..32767, Uint16 0..65535, Uint8
		// 0..255, Int32 the full int range. Where a third argument is given, it equals the type's
		// bit width.
		dataTable.setDefaultEditor(AdcBcd16.class,
				new BoundedTagCellEditor(new RangeCheckedTextField(0, 9999)));
		dataTable.setDefaultEditor(AdcBcd32.class,
				new BoundedTagCellEditor(new RangeCheckedTextField(0, 99999999)));
		dataTable.setDefaultEditor(AdcInt16.class,
				new BoundedTagCellEditor(new RangeCheckedTextField(Short.MIN_VALUE,
						Short.MAX_VALUE, 16)));
		dataTable.setDefaultEditor(AdcUint16.class,
				new BoundedTagCellEditor(new RangeCheckedTextField(0, 65535, 16)));
		dataTable.setDefaultEditor(AdcUint8.class, new BoundedTagCellEditor(
				new RangeCheckedTextField(0, 255, 8)));
		dataTable.setDefaultEditor(AdcInt32.class,
				new BoundedTagCellEditor(new RangeCheckedTextField(Integer.MIN_VALUE,
						Integer.MAX_VALUE, 32)));
		// String tags get an unrestricted text field, and Float32 tags get their own editor over a
		// LimitedTextField.
		dataTable.setDefaultEditor(AdcString.class, new CellTextEditor(
				new JTextField()));
		dataTable.setDefaultEditor(AdcFloat32.class, new Float32TagCellEditor(
				new LimitedTextField()));

		new DelegatingCellRenderer(ViewColumn.Edit.ordinal(), dataTable);
		// A minimum click count of 1 starts editing in the Edit column on a single click rather
		// than a double click.
		DelegatingCellEditor delegatingCellEditor;
		(delegatingCellEditor = new DelegatingCellEditor(
				ViewColumn.Edit.ordinal(), dataTable)).setMinClickCount(1);

		new LockedCellRenderer(dataTable, ViewColumn.Value.ordinal(),
				dataTable);

		PaddedValueField modbusValueRenderer = new PaddedValueField();
		dataTable.getColumnModel().getColumn(ViewColumn.ModBus.ordinal())
		.setCellRenderer(modbusValueRenderer);
		dataTable.getColumnModel().getColumn(ViewColumn.Tagname.ordinal())
		.setCellEditor(new DataViewTagNameCellEditor(dataTable, tagNameEditor));
		dataTable
		.getColumnModel()
		.getColumn(ViewColumn.ViewAs.ordinal())
		.setCellEditor(
				new DisplayFormatComboEditor(dataTable,
						new JComboBox<>()));
		dataTable
		.getColumnModel()
		.getColumn(ViewColumn.ViewAs.ordinal())
		.setCellRenderer(
				new DisplayFormatCellRenderer(dataTable));

		new ColumnRendererWrapper(ViewColumn.ViewAs.ordinal(),
				dataTable);

		// Selects view row 1, the second row, before the layout is restored.
		dataTable.getSelectionModel().setSelectionInterval(1, 1);
		
		// columns and preColumn are the same array, so the Tagname model index written through
		// preColumn is what the column chooser receives. getColumnIndex yields 0 if no header
		// matches.
		int[] columns = new int[1];
		int[] preColumn = columns;
		preColumn[0] = dataTable
		.getColumnIndex(ViewColumn.Tagname);
		dataTable.putClientProperty("TableColumnChooser",
				new SortFilterColumnChooser(dataTable, columns, null,
						false, false));

		TableColumnChooser.install(dataTable);

		componentFactory = new SubTableFactory(dataTable);
		dataTable.setComponentFactory(componentFactory);

		DataViewTablePopupListener popup = new DataViewTablePopupListener(dataTable);
		dataTable.addMouseListener(popup);
		// The store is built only after every column is configured. restoreLayout, called next,
		// asserts through checkInitialized that the store exists.
		controller = new PreferenceStateStore(this, tablePref, sortablePref);
		restoreLayout();
	}

	/**
	 * The same index serves both the view rectangle and the model's setHighlightBefore, with no
	 * getActualRowAt conversion. A null row fails with a NullPointerException when it is unboxed.
	 */
	public final void scrollToRow(final Integer row) {
		final DataViewTable dT = this;
		scrollRectToVisible(dT.getCellRect(row, 0, false));

		((DataViewModel) TableModelWrapperUtils.getActualTableModel(
				getModel())).setHighlightBefore(row);

	}

	/**
	 * Clears the model's highlight, such as the one set by scrollToRow.
	 */
	public final void resetModel() {
		final DataViewTable dT = this;
		((DataViewModel) TableModelWrapperUtils.getActualTableModel(
				getModel())).clearHighlight();
	}

	/**
	 * The action's NAME is the key that links the input map to the action map. Two actions with
	 * the same name would overwrite each other's binding.
	 */
	private void registerAction(final Action action) {
		DataViewTable table = this;
		KeyStroke keyStroke = (KeyStroke) action
				.getValue(Action.ACCELERATOR_KEY);
		String name = (String) action.getValue(Action.NAME);
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, name);
		table.getActionMap().put(name, action);
	}

	/**
	 * Disposes the tag model and removes the transfer handler.
	 */
	public final void clearTable() {
		final DataViewTable dT = this;
		((DataViewModel) TableModelWrapperUtils.getActualTableModel(
				getModel())).dispose();
		this.setTransferHandler(null);

	}

	@Override
	public boolean isCellEditable(final int row, final int column) {
		// Defers to HierarchicalTable only while the editable flag is set.
		if (editable) {
			return super.isCellEditable(row, column);
		} else {
			return false;
		}
	}

	/**
	 * rowIndex is handed to the model as is, with no view-to-model conversion.
	 */
	public final void removeRowAt(final int rowIndex) {
		final DataViewTable dT = this;
		((DataViewModel) TableModelWrapperUtils.getActualTableModel(
				getModel())).resetRow(rowIndex);
	}

	/**
	 * Both indices go straight to the model's updateChildRow without conversion.
	 */
	public final void moveRow(final int oldIndex, final int newIndex) {
		final DataViewTable dT = this;
		((DataViewModel) TableModelWrapperUtils.getActualTableModel(
				getModel())).updateChildRow(oldIndex, newIndex);
	}

	public final Vector getTags() {
		final DataViewTable dT = this;
		return ((DataViewModel) TableModelWrapperUtils
				.getActualTableModel(getModel())).getTagList();
	}

	/**
	 * A running edit is stopped first so that its pending value is committed before rows change.
	 * The list must hold AdcAbstractTag values or the iterator's cast fails. An empty list does
	 * nothing. Each non-null tag not already returned by getTags() is written through setTagAt at
	 * consecutive rows starting at 0. For example, with [A, null, B] where B is already present,
	 * only A is written, at row 0. With [A, C] both new, A goes to row 0 and C to row 1.
	 */
	public final void addTags(final Vector tagList) {
		if (isEditing()) {
			getCellEditor().stopCellEditing();
		}
		final DataViewTable dT = this;
		int rowCount = 0;
		int insertRow = 0;
		if (tagList.size() > 0) {
			Iterator<AdcAbstractTag> iT = tagList.iterator();
			while (iT.hasNext()) {
				AdcAbstractTag nextTag = iT.next();
				if (nextTag != null && !getTags().contains(nextTag)) {
					// Post-increment: the first new tag gets row 0, the next row 1, and so on;
					// skipped tags use no row.
					insertRow = rowCount++;
					final AdcAbstractTag t = nextTag;
					final int r = insertRow;
					final DataViewTable dT2 = this;
					final DataViewTable dT3 = this;
					((DataViewModel) TableModelWrapperUtils
							.getActualTableModel(getModel())).setTagAt(t, r);

				}
			}
		}
	}

	public final boolean containsTag(final AdcAbstractTag tag) {
		final DataViewTable dT = this;
		return ((DataViewModel) TableModelWrapperUtils
				.getActualTableModel(getModel())).removeTag(tag);
	}

	/**
	 * The row index goes to the model's setRowAt unchanged.
	 */
	public final void insertRow(final DataViewRow aRow, final int aRowIndex) {
		final DataViewTable dT = this;
		((DataViewModel) TableModelWrapperUtils.getActualTableModel(
				getModel())).setRowAt(aRow, aRowIndex);

	}

	public final void deleteRowAt(final int rowIndex) {
		final DataViewTable dT = this;
		((DataViewModel) TableModelWrapperUtils.getActualTableModel(
				getModel())).deleteRow(rowIndex);
	}

	/**
	 * Each selected view row is converted to a model row, in ascending order, and handed to the
	 * model's commitRow.
	 */
	public final void deleteSelectedRows() {
		int[] selected = getSelectedRows();
		for (int i = 0; i < selected.length; i++) {
			int row = getActualRowAt(selected[i]);
			final int row2 = row;
			final DataViewTable dT = this;
			((DataViewModel) TableModelWrapperUtils
					.getActualTableModel(getModel())).commitRow(row2);
		}
	}

	/**
	 * Walks the selection from last to first. If removing a row shifts the rows below it up, the
	 * rows still to be removed lie above it and keep their indices. For example, with view rows 2
	 * and 5 selected, row 5 goes first, then row 2.
	 */
	public final void removeSelectedRows() {
		final int[] selected = getSelectedRows();
		final DataViewTable context = this;
		final DataViewModel model = (DataViewModel) TableModelWrapperUtils
				.getActualTableModel(context.getModel());
		for (int i = selected.length - 1; i >= 0; i--) {
			int row = context.getActualRowAt(selected[i]);
			model.removeTagAt(row);
		}
	}

	public final void restoreLayout() {
		checkInitialized();
		// A null or "0" preference string causes auto-sizing of every column to its content.
		// Otherwise the saved column and sort preferences are applied in that order.
		if ((tablePreference == null) || "0".equals(tablePreference)) {
			TableUtils.autoResizeAllColumns(this, true);
		} else {
			TableUtils.setTablePreference(this, tablePreference);
			TableUtils.setSortableTablePreference(this,
					sortablePreference);
		}
	}

	public final void synchronizeColumnsWith(DataViewTable subTable) {
		// The sub table is the first argument and this table the second in the
		// synchronizeTableColumn call.
		TableUtils.synchronizeTableColumn(subTable, this);
	}
	
	/**
	 * Saves the current layout and refreshes the last sub table.
	 */
	public final void refreshEditor() {
		checkInitialized();
		// The layout is saved before any child table is refreshed.
		this.controller.save();
		final DataViewTable parentTable = this;
		SubTableFactory members = this.componentFactory;

		// Only the last value of childTables, in that map's iteration order, is refreshed, and it
		// must be a TagDataTable or the cast fails. With no child tables, only the save happens.
		if (members.childTables.size() > 0) {
			final Object[] objects = members.childTables.values().toArray();
			TagDataTable subTable = ((TagDataTable) objects[objects.length - 1]);
			subTable.refreshTableModel();
		}
	}

	public final TableModel getActualModel() {
		return TableModelWrapperUtils.getActualTableModel(getModel());
	}

	@Override
	public int getActualRowAt(final int rowIndex) {
		final DataViewTable dT = this;
		// Maps a view row through every wrapper layer down to the model row.
		return TableModelWrapperUtils.getActualRowAt(getModel(),
				rowIndex);
	}

	/**
	 * Matches the header text against ViewColumn.toString() and returns the model index, so the
	 * result holds after columns are reordered. When no header matches it returns 0, which is also
	 * a real column index.
	 */
	public final int getColumnIndex(ViewColumn column) {
		int val = 0;
		Enumeration colEnum = getColumnModel().getColumns();
		while (colEnum.hasMoreElements()) {
			TableColumn col = (TableColumn) colEnum.nextElement();
			if (column.toString().equals((String) col.getHeaderValue())) {
				val = col.getModelIndex();
				break;
			}
		}
		return val;
	}

	/**
	 * getValueAt expects a view column, so this counts the header's position in the column model
	 * instead of using the model index. For example, with visible headers Tagname, Value, Force,
	 * asking for Force reads view column 2. If the column is hidden, Force yields Boolean.FALSE
	 * and any other column yields null.
	 */
	public final Object getColumnValue(final int row, final ViewColumn column) {
		Object obj = null;
		ViewColumn column2 = column;
		final DataViewTable dT = this;
		boolean isFound = false;
		Enumeration colEnum = dT.getColumnModel().getColumns();
		while (colEnum.hasMoreElements()) {
			TableColumn col = (TableColumn) colEnum.nextElement();
			if (column2.toString().equals((String) col.getHeaderValue())) {
				isFound = true;
				break;
			}
		}
		if (isFound) {
			int viewColumn = 0;
			final DataViewTable dT2 = this;
			Enumeration colEnum2 = dT2.getColumnModel().getColumns();
			while (colEnum2.hasMoreElements()) {
				TableColumn col = (TableColumn) colEnum2.nextElement();
				if (column.toString().equals((String) col.getHeaderValue())) {
					break;
				}
				viewColumn++;
			}
			final int c = viewColumn;
			final int r = row;
			final DataViewTable dT3 = this;
			obj = getValueAt(r, c);
		} else {
			if (ViewColumn.Force.toString().equals(column.toString())) {
				obj = Boolean.FALSE;
			}
		}
		return obj;
	}

	public final void setForceEnabled(final Boolean enabled) {
		final DataViewTable dT = this;
		// The flag goes to the unwrapped model's setBoolValueStyling.
		Object obj = TableModelWrapperUtils.getActualTableModel(getModel());
		((DataViewModel) obj).setBoolValueStyling(enabled);
	}

	/**
	 * This and the three setters below call static DataViewModel methods with the colour, so the
	 * result does not depend on this table's model instance.
	 */
	public final void setBackgroundColor(final Color color) {
		final DataViewTable dT = this;
		Object obj = TableModelWrapperUtils.getActualTableModel(getModel());
		DataViewModel.setBorderColor(color);
	}

	public final void setSelectedColor(final Color color) {
		final DataViewTable dT = this;
		Object obj = TableModelWrapperUtils.getActualTableModel(getModel());
		DataViewModel.setModifiedColor(color);
	}

	public final void setDisabledColor(final Color color) {
		final DataViewTable dT = this;
		Object obj = TableModelWrapperUtils.getActualTableModel(getModel());
		DataViewModel.setForcedColor(color);
	}

	public final void setErrorColor(final Color color) {
		final DataViewTable dT = this;
		Object obj = TableModelWrapperUtils.getActualTableModel(getModel());
		DataViewModel.setInvalidColor(color);
	}

	private void checkInitialized() {
		// The check runs only when assertions are enabled; with them off it does nothing.
		assert controller != null;
	}

	/**
	 * Selects every row that holds a tag.
	 */
	@Override
	public void selectAll() {
		clearSelection();
		// Any edit is cancelled rather than stopped, so an uncommitted value is discarded.
		// Selection is cleared first, so rows without a tag end up unselected.
		if (this.isEditing()) {
			getCellEditor().cancelCellEditing();
		}
		int theLastRow = getRowCount() ;
		for (int i = 0; i < theLastRow; i++) {
			final int row = i;
			final DataViewTable dT = this;

			// The view row index is handed to getTagAt without getActualRowAt conversion.
			Object tag = ((DataViewModel) TableModelWrapperUtils
					.getActualTableModel(getModel())).getTagAt(row);
			if (tag != null) {
				addRowSelectionInterval(i, i);
			}
		}
	}
	
	public final SubTableFactory getComponentFactory() {
		return this.componentFactory;
	}

	/**
	 * True when the data view row shown at the given view row is active.
	 */
	static boolean isRowActive(DataViewTable table, int row) {
		// The view row is converted to a model row before getRow. A null row counts as inactive.
		DataViewRow viewRow = ((DataViewModel) table.getActualModel()).getRow(table.getActualRowAt(row));
		return viewRow != null && viewRow.isActive();
	}
}
