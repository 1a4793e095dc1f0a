/*
 * Shows project tags in a hierarchical table that sorts over a filtering layer, which itself wraps
 * the caller's model. The constructor stacks the model wrappers and installs a renderer and editor
 * for each tag value type and for several TagnameColumn columns. It also registers the column
 * chooser and the mouse handling. Each filter setter stops any edit, switches one filter in the
 * IoFilterTableModel, then refreshes while keeping the selection, unless refreshes are suppressed.
 * View rows are mapped back to model rows through the wrapper chain before deleting tags or
 * building the context menu.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArray;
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
import com.jidesoft.grid.SortableTableModel;
import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TableUtils;
import com.jidesoft.grid.TreeExpandablePanel;
import com.jidesoft.swing.JidePopupMenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeListenerProxy;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class TableChangeHandler extends HierarchicalTable {

    private IoFilterTableModel filterModel;

    private SortableTableModel sortableModel;
    /**
     * Computed once at construction from the selection color. It is used both for the focused cell
     * and for the boolean editor's background.
     */
    private final Color selectedRowBackground = getSelectionBackground().brighter();

    public TableChangeHandler(TableModel model) {

        this.filterModel = new IoFilterTableModel(model);
        this.sortableModel = new SortableTableModel(filterModel);

        setModel(sortableModel);

        // The table's own model listener is taken off the raw model, and a
        // ForwardingTableModelListener built around it is registered there instead.
        model.removeTableModelListener(this._tableModelListener);
        modelListener = new ForwardingTableModelListener(this, this._tableModelListener);
        model.addTableModelListener(modelListener);

        setCellEditorManagerEnabled(false);
        setClearSelectionOnTableDataChanges(false);
        setAutoResort(true);
        setShowSortOrderNumber(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setMarginBackground(Color.white);
        setGridColor(new Color(200, 200, 200));
        setBackground(Color.white);

        CheckBoxRenderer booleanRenderer = new CheckBoxRenderer();
        PanelCheckBoxCellEditor booleanEditor = new PanelCheckBoxCellEditor();

        booleanEditor.setColor(selectedRowBackground);

        setDefaultRenderer(AdcBoolean.class, booleanRenderer);
        setDefaultEditor(AdcBoolean.class, booleanEditor);

        setDefaultRenderer(Boolean.class, booleanRenderer);
        setDefaultEditor(Boolean.class, booleanEditor);

        // From here on, columns are looked up in the column model by TagnameColumn ordinal. This
        // runs before the column chooser is installed, while no column has been hidden or moved.
        getColumnModel().getColumn(convertColumnIndexToView(TagnameColumn.Used.ordinal())).setCellRenderer(booleanRenderer);

        new ColumnRendererWrapper(TagnameColumn.Retentive.ordinal(), this);
        new ColumnRendererWrapper(TagnameColumn.Forceable.ordinal(), this);
        new ColumnRendererWrapper(TagnameColumn.InitForced.ordinal(), this);

        ColoredCellRenderer valueRenderer = new ColoredCellRenderer();
        setDefaultRenderer(AdcBcd16.class, valueRenderer);
        setDefaultRenderer(AdcBcd32.class, valueRenderer);
        setDefaultRenderer(AdcInt16.class, valueRenderer);
        setDefaultRenderer(AdcUint16.class, valueRenderer);
        setDefaultRenderer(AdcInt32.class, valueRenderer);
        setDefaultRenderer(AdcFloat32.class, valueRenderer);
        setDefaultRenderer(AdcUint8.class, valueRenderer);

        getColumnModel().getColumn(TagnameColumn.StrLength.ordinal()).setCellRenderer(valueRenderer);
        getColumnModel().getColumn(TagnameColumn.Rows.ordinal()).setCellRenderer(valueRenderer);
        getColumnModel().getColumn(TagnameColumn.Columns.ordinal()).setCellRenderer(valueRenderer);

        // Each numeric editor bounds its input. BCD16 accepts 0 to 9999 and BCD32 accepts 0 to
        // 99999999, while 70000 typed into a Uint16 cell is above the 65535 limit.
        setDefaultEditor(AdcBcd16.class, new BoundedTagCellEditor(new RangeCheckedTextField(0, 9999)));
        setDefaultEditor(AdcBcd32.class, new BoundedTagCellEditor(new RangeCheckedTextField(0, 99999999)));
        setDefaultEditor(AdcUint8.class, new BoundedTagCellEditor(new RangeCheckedTextField(0, 255, 8)));
        setDefaultEditor(AdcInt16.class, new BoundedTagCellEditor(new RangeCheckedTextField(-32768, 32767, 16)));
        setDefaultEditor(AdcUint16.class, new BoundedTagCellEditor(new RangeCheckedTextField(0, 65535, 16)));
        setDefaultEditor(AdcInt32.class, new BoundedTagCellEditor(new RangeCheckedTextField(Integer.MIN_VALUE, Integer.MAX_VALUE, 32)));
        // String values are capped at 128 characters, which matches the 1 to 128 range the
        // StrLength editor allows at 203.
        setDefaultEditor(AdcString.class, new TagValueCellEditor(this, new JTextField(new LimitedDocument(128), null, 0)));
        setDefaultEditor(AdcFloat32.class, new FloatEditor(new FloatFormat()));

        getColumnModel().getColumn(TagnameColumn.StrLength.ordinal()).setCellEditor(new BoundedTagCellEditor(new RangeCheckedTextField(0x01, 128)));
        getColumnModel().getColumn(TagnameColumn.Rows.ordinal()).setCellEditor(new TagSizeCellEditor());
        getColumnModel().getColumn(TagnameColumn.Columns.ordinal()).setCellEditor(new TagSizeCellEditor());
        // Comments are capped at 512 characters and tag names at 32.
        getColumnModel().getColumn(TagnameColumn.Comment.ordinal()).setCellEditor(new DefaultCellEditor(new JTextField(new LimitedDocument(512), null, 0)));
        getColumnModel().getColumn(TagnameColumn.Tagname.ordinal()).setCellEditor(new DefaultCellEditor(new JTextField(new LimitedDocument(32), null, 0)));

        ModBusRenderer modbusRenderer = new ModBusRenderer();
        getColumnModel().getColumn(TagnameColumn.ModBusStart.ordinal()).setCellRenderer(modbusRenderer);
        getColumnModel().getColumn(TagnameColumn.ModBusEnd.ordinal()).setCellRenderer(modbusRenderer);
        // Only ModBusStart gets an editor; ModBusEnd gets a renderer but no editor here.
        getColumnModel().getColumn(TagnameColumn.ModBusStart.ordinal()).setCellEditor(new ModbusAddressCellEditor());

        new DelegatingCellRenderer(TagnameColumn.InitValue.ordinal(), this);
        // The initial value columns start editing only on a double click.
        new DelegatingCellEditor(TagnameColumn.InitValue.ordinal(), this).setMinClickCount(2);
        new DelegatingCellRenderer(TagnameColumn.InitForceValue.ordinal(), this);
        new DelegatingCellEditor(TagnameColumn.InitForceValue.ordinal(), this).setMinClickCount(2);

        setDefaultRenderer(AdcArray.class, new BlankInitCellRenderer(this));

        getColumnModel().getColumn(TagnameColumn.TypeName.ordinal()).setCellRenderer(new DataTypeCellRenderer(this));
        getColumnModel().getColumn(TagnameColumn.TypeName.ordinal()).setCellEditor(new CategoryCellEditor(this, new JComboBox<>()));

        getColumnModel().getColumn(TagnameColumn.DefaultFormat.ordinal()).setCellEditor(new DataFormatCellEditor(this, new JComboBox<>()));

        new ColumnRendererWrapper(TagnameColumn.DefaultFormat.ordinal(), this);

        // The chooser is stored as a client property before install, and getColumnChooser looks
        // for it there first.
        putClientProperty("TableColumnChooser", new SortFilterColumnChooser(this, null, null, true, false));
        TableColumnChooser.install(this);

        addMouseListener(new PanelMouseAdapter(this));

        setComponentFactory(new ChildTableFactory(this));
    }

    /**
     * While true, refreshKeepingSelection does nothing. This lets several filter changes be made
     * without refreshing after each one.
     */
    private boolean suppressRefresh;

    @Override
    public Component prepareRenderer(final TableCellRenderer renderer, final int rowIndex,
            final int columnIndex) {

        Component component = super.prepareRenderer(renderer, rowIndex, columnIndex);
        Component actualRenderer = component;
        // an expanded row wraps the renderer in a panel; color the wrapped renderer
        if (component instanceof TreeExpandablePanel) {

            actualRenderer = ((TreeExpandablePanel) component).getActualRenderer();
        }
        // When printing, no cell is highlighted.
        if (!this.isPaintingForPrint()) {
            // highlight the lead cell while the table has focus
            boolean isRowSelected = selectionModel.getLeadSelectionIndex() == rowIndex;
            int selectedColumn = columnModel.getSelectionModel().getLeadSelectionIndex();
            boolean isColumnSelected = selectedColumn == columnIndex;
            // With the lead cell at row 3, column 2 and focus in the table, only that cell gets
            // the brighter background. The returned component is the one from super, which may be
            // the wrapping panel.
            boolean isFocusedCell = isRowSelected && isColumnSelected && isFocusOwner();

            if (isFocusedCell) {
                actualRenderer.setBackground(selectedRowBackground);
            }
        }

        return component;

    }

    /**
     * Holds the forwarding listener that the constructor registers on the raw model.
     */
    private ForwardingTableModelListener modelListener;

    private TableColumnChooser getColumnChooser() {

        TableColumnChooser chooser = null;

        // A client property that is present but not a TableColumnChooser returns null without
        // scanning. The property change listeners are scanned only when the property is absent and
        // a header exists, with proxies unwrapped first.
        Object o = getClientProperty("TableColumnChooser");
        if (o instanceof TableColumnChooser) {
            chooser = (TableColumnChooser) o;
        }

        if (o == null && getTableHeader() != null) {
            PropertyChangeListener[] listeners = getPropertyChangeListeners();
            for (int i = 0; i < listeners.length; i++) {
                PropertyChangeListener listener = listeners[i];
                if (listener instanceof PropertyChangeListenerProxy) {
                    listener = ((PropertyChangeListenerProxy) listener).getListener();
                }
                if (listener instanceof TableColumnChooser) {
                    chooser = (TableColumnChooser) listener;
                    return chooser;
                }
            }
        }
        return chooser;

    }

    public final void hideColumnAt(int index) {

        TableColumnChooser chooser = getColumnChooser();
        // The assert is checked only when assertions are enabled. The hide call receives the index
        // unchanged, and hideColumn passes it a model index.
        assert chooser != null;
        TableColumnChooser.hideColumn(this, index);

    }

    public final void showColumn(TableColumn column) {

        TableColumnChooser chooser;
        int index = column.getModelIndex();
        // With a chooser, the column is shown again by model index at position -1. Without one, it
        // is added back to the column model directly.
        if ((chooser = getColumnChooser()) != null) {
            assert getColumnChooser() != null;
            TableColumnChooser.showColumn(this, index, -1);
        } else {
            super.addColumn(column);
        }

    }

    public final void hideColumn(TableColumn column) {

        int index = column.getModelIndex();
        TableColumnChooser chooser;
        if ((chooser = getColumnChooser()) != null) {
            hideColumnAt(index);
        } else {
            super.removeColumn(column);
        }

    }

    public final void setModbusFilterEnabled(boolean flag) {

        // Every filter setter stops editing first, so a pending edit is committed or dropped
        // before the visible rows change. This one toggles textSearchFilter.
        stopEditing();
        filterModel.textSearchFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setFilterText(String text) {

        stopEditing();
        // The new text only takes effect after the filter fires its content change and the model
        // refreshes.
        filterModel.textSearchFilter.filterText = text;
        filterModel.textSearchFilter.fireFilterContentChanged();
        refreshKeepingSelection();

    }

    public final void setRetentiveFilterEnabled(boolean flag) {

        stopEditing();
        // Each setter from here switches a different named filter of the filter model, as shown in
        // its body. For example, this one switches discreteInputsFilter.
        filterModel.discreteInputsFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setForceableFilterEnabled(boolean flag) {

        stopEditing();
        filterModel.discreteOutputsFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setInitForcedFilterEnabled(boolean flag) {

        stopEditing();
        filterModel.analogInputsFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setInitValueFilterEnabled(boolean flag) {

        stopEditing();
        filterModel.analogOutputsFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setInitForceValueFilterEnabled(boolean flag) {

        stopEditing();
        filterModel.internalBooleansFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setTypeFilterEnabled(boolean flag) {

        stopEditing();
        filterModel.internalIntegersFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setCommentFilterEnabled(boolean flag) {

        stopEditing();
        filterModel.internalFloatsFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setTagnameFilterEnabled(boolean flag) {

        stopEditing();
        filterModel.systemDataFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setUsedFilterEnabled(boolean flag) {

        stopEditing();
        filterModel.stringsFilter.setEnabled(flag);
        refreshKeepingSelection();

    }

    public final void setSuppressRefresh(boolean flag) {

        this.suppressRefresh = flag;
        // Turning suppression off catches up with a single refresh for all changes made meanwhile.
        if (!flag) {
            refreshKeepingSelection();
        }

    }

    private void refreshKeepingSelection() {

        if (!suppressRefresh) {
            // The selection is saved before refreshing and restored afterward, because refreshing
            // the filter model changes the visible rows.
            int[] selects = TableUtils.saveSelection(this);
            filterModel.refresh();
            TableUtils.loadSelection(this, selects);
        }

    }

    @Override
    public int getActualRowAt(int row) {

        // Maps a view row through the sorting and filtering wrappers to the row of the underlying
        // model.
        return TableModelWrapperUtils.getActualRowAt(this.getModel(), row);

    }

    public final void deleteSelectedTags() {

        stopEditing();
        int[] selRows = getSelectedRows();
        // The begin/end pair wraps all the per-row toggles in one update. With view rows 2 and 5
        // selected, row 5 is mapped and toggled first, then row 2.
        UndoRedoManager.beginUpdate();
        /*
         * delete from the last selected row first so the earlier row indices
         * stay valid
         */
        for (int i = selRows.length - 1; i >= 0; i--) {
            int row = selRows[i];
            row = getActualRowAt(row);
            // The TagHierarchyTableModel is found beneath the wrappers, and toggleRow receives a
            // model row, not a view row.
            TagHierarchyTableModel model = (TagHierarchyTableModel) TableModelWrapperUtils.getActualTableModel(getModel());
            model.toggleRow(row);
        }
        UndoRedoManager.endUpdate();

    }

    public final void stopEditing() {

        // If the editor rejects its value, the edit is cancelled, so editing ends either way.
        if (isEditing() && !getCellEditor().stopCellEditing()) {
            getCellEditor().cancelCellEditing();
        }
    }

    public final void cancelEditing() {

        if (isEditing()) {
            getCellEditor().cancelCellEditing();
        }

    }

    /**
     * Shows the context menu for the clicked cell, offering only the actions
     * that apply to every selected row.
     */
    static void showPopupMenu(TableChangeHandler table, MouseEvent event) {

        if (event.isPopupTrigger()) {
            Point point = event.getPoint();
            int row = table.rowAtPoint(point);
            table.columnAtPoint(point);
            table.getActualRowAt(row);
            int column = table.convertColumnIndexToModel(table.columnAtPoint(point));
            // A right click outside the selection replaces it with the clicked row. A click inside
            // it keeps a multi-row selection.
            if (!table.isRowSelected(row)) {
                table.getSelectionModel().setSelectionInterval(row, row);
            }
            int[] selectedRows = table.getSelectedRows();
            // Selected view rows are converted to model rows, because ProjectTagTableModel is
            // queried by model row and model column.
            int[] rows = new int[selectedRows.length];
            int index = 0;
            for (int i = 0; i < selectedRows.length; i++) {
                rows[index] = table.getActualRowAt(selectedRows[i]);
                index++;
            }
            ProjectTagTableModel manager = ProjectTagTableModel.getInstance();
            boolean allEditable = true;
            // A flag action is offered only if the clicked column is editable in every selected
            // row.
            for (int i = 0; i < rows.length; i++) {
                if (!manager.isCellEditable(rows[i], column)) {
                    allEditable = false;
                    break;
                }
            }
            boolean multiple = table.getSelectedRowCount() > 1;
            JidePopupMenu menu = new JidePopupMenu();
            boolean allDeletable = true;
            boolean hasItems = false;
            // A single tag that cannot be removed drops the delete item for the whole selection.
            for (int i = 0; i < rows.length; i++) {
                if (!manager.canRemoveTag(manager.getTag(rows[i]))) {
                    allDeletable = false;
                    break;
                }
            }
            if (allDeletable) {
                JMenuItem item = new JMenuItem(!multiple ? "Delete tag" : "Delete selected tags");
                // TableActionListener is what runs when the delete item is chosen.
                item.addActionListener(new TableActionListener(table));
                menu.add(item);
                hasItems = true;
            }
            // A right click in the Forceable column on three rows that are all deletable and
            // editable gives "Delete selected tags", a separator, then the clear and set items for
            // forceable flags. The separator appears only if a delete item comes before it.
            if (allEditable) {
                if (column == TagnameColumn.Retentive.ordinal()) {
                    if (hasItems) {
                        menu.addSeparator();
                    }
                    String clearText = multiple ? "Clear Selected Retentive Flags" : "Clear Retentive Flag";
                    menu.add(new NonRetentiveTag(table, clearText, rows));
                    String setText = multiple ? "Set Selected Retentive Flags" : "Set Retentive Flag";
                    menu.add(new RetentiveTagInitializer(table, setText, rows));
                } else if (column == TagnameColumn.Forceable.ordinal()) {
                    if (hasItems) {
                        menu.addSeparator();
                    }
                    String clearText = multiple ? "Clear Selected Forceable Flags" : "Clear Forceable Flag";
                    menu.add(new ClearForceableTagAction(table, clearText, rows));
                    String setText = multiple ? "Set Selected Forceable Flags" : "Set Forceable Flag";
                    menu.add(new SetForceableTagAction(table, setText, rows));
                } else if (column == TagnameColumn.InitForced.ordinal()) {
                    if (hasItems) {
                        menu.addSeparator();
                    }
                    String clearText = multiple ? "Clear Selected Init Forced Flags" : "Clear Init Forced Flag";
                    menu.add(new ClearInitForcedTagAction(table, clearText, rows));
                    String setText = multiple ? "Set Selected Init Forced Flags" : "Set Init Forced Flag";
                    menu.add(new SetInitForcedTagAction(table, setText, rows));
                } else if (column == TagnameColumn.ModBusStart.ordinal()
                        || column == TagnameColumn.ModBusEnd.ordinal()) {
                    if (hasItems) {
                        menu.addSeparator();
                    }
                    String clearText = multiple ? "Clear Selected Modbus Addresses" : "Clear Modbus Address";
                    menu.add(new ResetModbusAddressAction(table, clearText, rows));
                    String assignText = multiple ? "Auto Assign Selected Modbus Addresses" : "Auto Assign Modbus Address";
                    menu.add(new ReassignModbusAddressAction(table, assignText, rows));
                }
            }
            // The menu may be empty, for example after a click in the Comment column on a tag that
            // cannot be deleted; then nothing is shown.
            if (menu.getComponentCount() > 0) {
                menu.show(event.getComponent(), point.x, point.y);
            }
        }

    }
}
