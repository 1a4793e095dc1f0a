package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcDataType.DisplayFormat;
import com.renlalio.common.model.tag.AdcForceTagEntry;
import com.renlalio.common.model.tag.AdcTag;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.HierarchicalTableModel;
import com.jidesoft.grid.StyleModel;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for one data view. Rows live in a fixed-size vector padded with nulls, and a null
 * slot is an empty row. Rows holding array tags expand into child models, and cell colours come
 * from the shared static styles below.
 */
public class DataViewModel
        extends AbstractTableModel
        implements RegistryChangeHandler, HierarchicalTableModel, StyleModel {

    /**
     * Rows of data
     */
    Vector rows = new Vector();

    /**
     * Kept parallel to rows, with nulls included, and rebuilt lazily by getTagList(). Any code
     * that changes rows must set tagCacheStale, or index lookups read an outdated list.
     */
    private Vector tagCache = null;

    private TagMonitor tagMonitor = TagMonitor.getInstance();

    private TagChartPanel removedTags = TagChartPanel.getInstance();

    private boolean editable = true;

    private boolean tagCacheStale = true;

    /**
     * Rows are padded to this many slots, so the table shows blank rows where tag names can be
     * typed.
     */
    private int defaultRowCount = 1000;

    /**
     * -1 means no row is highlighted.
     */
    private int highlightedRow = -1;

    private static final Color backgroundColor = Color.white;

    private static final Color focusColor = DataViewRow.lightGrayColor;

    /**
     * These colours are static and can be changed by the setters below. getCellStyleAt() reapplies
     * them to the shared styles, so changes reach every model.
     */
    private static Color modifiedColor = DataViewRow.thirdPaletteColor;

    private static Color forcedColor = DataViewRow.secondPaletteColor;

    private static Color borderColor = DataViewRow.firstPaletteColor;

    private static Color invalidColor = DataViewRow.fourthPaletteColor;

    private static Color forcedValueColor = DataViewRow.paletteColor;

    private static Color highlightColor = DataViewRow.mintColor;

    private boolean boolValueStyling = AppPreferences.isEnhanceDiscretes();

    /**
     * These styles are static and shared by all instances. getCellStyleAt() changes some of their
     * backgrounds and borders on every call.
     */
    private static final CellStyle defaultStyle = new CellStyle();

    private static final CellStyle disabledStyle = new CellStyle();

    private static final CellStyle modifiedStyle = new CellStyle();

    private static final CellStyle trueValueStyle = new CellStyle();

    private static final CellStyle forcedStyle = new CellStyle();

    private static final CellStyle borderedEditStyle = new CellStyle();

    private static final CellStyle invalidStyle = new CellStyle();

    private static final CellStyle highlightStyle = new CellStyle();

    private boolean disposed = false;

    static {
        // CellStyle styles will be applied only if the default
        // renderer is active (isCellStyleOn() returns true).

        // Set "default" state cell style
        defaultStyle.setBackground(backgroundColor);
        // Wraps the existing border with padding of 1 pixel top and bottom and 5 pixels left and
        // right.
        defaultStyle.setBorder(new CompoundBorder(new EmptyBorder(1, 5, 1, 5), defaultStyle.getBorder()));
        // Set "default" disabled cell style
        disabledStyle.setBackground(focusColor);
        disabledStyle.setBorder(new CompoundBorder(new EmptyBorder(1, 5, 1, 5), disabledStyle.getBorder()));
        // Set "pending" state cell style
        modifiedStyle.setBackground(modifiedColor);
        // Set "true" boolean value cell style
        trueValueStyle.setBackground(forcedValueColor);
        // Set "active" state cell style
        forcedStyle.setBackground(forcedColor);
        // Set "highlight" cell style
        highlightStyle.setBackground(highlightColor);
        // Set "invalid" state cell style
        invalidStyle.setBackground(invalidColor);
        invalidStyle.setBorder(new CompoundBorder(new EmptyBorder(1, 5, 1, 5), invalidStyle.getBorder()));
        // Set "edit" state cell style
        borderedEditStyle.setBorder(BorderFactory.createLineBorder(borderColor, 2));
    }

    /**
     * Held in fields so that dispose() removes the same listener objects it registered.
     */
    private PropertyChangeListener tagChangeListener = new TagTableDataListener(this);

    private PropertyChangeListener valueChangeListener = new TagTableDeviceListener(this);

    /**
     * DataViewModel
     */
    public DataViewModel() {
        super();
        // initialize rows vector
        this.rows.setSize(defaultRowCount);

        // dispose() undoes both registrations with the same listener objects. Without that, the
        // listeners keep this model reachable.
        new AdcTag().classAddPropertyChangeListener(this.tagChangeListener);
        this.tagMonitor.addPropertyChangeListener("prop.value.updated", this.valueChangeListener);

        // 53: online state change event
        ListenerRegistry.addListener(53, this);
    }

    /**
     *
     * @param columnIndex (the column being queried)
     * @return the class of the values in the column
     */
    public Class getColumnClass(int columnIndex) {
        return ViewColumn.values()[columnIndex].columnType;
    }

    /**
     *
     * @return the number of columns in the model. A <code>JTable</code> uses
     * this method to determine how many columns it should create and display
     * by default.
     */
    public int getColumnCount() {
        return ViewColumn.values().length;
    }

    /**
     * Returns the name of the column.
     *
     * @param column the column being queried
     * @return a string containing the name of <code>column</code>
     */
    public String getColumnName(int column) {
        return ViewColumn.values()[column].title;
    }

    /**
     *
     * @return the number of rows in the model. A <code>JTable</code> uses this
     * method to determine how many rows it should display. This method should
     * be quick, as it is called frequently during rendering.
     */
    public int getRowCount() {
        return this.rows.size();
    }

    /**
     *
     * @param rowIndex the row whose value is to be queried
     * @param columnIndex the column whose value is to be queried
     * @return the value Object at the specified cell
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object e = null;
        DataViewRow row = (DataViewRow) this.rows.get(rowIndex);

        switch (ViewColumn.values()[columnIndex]) {
            case Tagname:
                if (row != null) {
                    // This has a side effect: every read of the name cell hands the row's tag to
                    // the monitor.
                    tagMonitor.addTag(row.getTag());
                }
                e = row == null ? null : row.getTagName();
                break;
            case Value:
                // Array parent rows show no value of their own; their elements appear in the child
                // model.
                e = (row == null || hasChild(rowIndex)) ? null : row.getCurnValue();
                break;

            case Edit:
                e = (row == null || hasChild(rowIndex)) ? null : row.getEditValue();

                // The edit value can be a whole array, so this picks the element at the row's row
                // and column index.
                if (e instanceof AdcArray) {
                    e = ((AdcArray) e).getElement(row.getRowIndex(), row.getColIndex());
                }
                break;
            case Force:
                e = row == null ? null : row.isTagForced();
                break;
            case ModBus:
                // A start address of 0 shows as blank. Comparing the string form works whatever
                // type the address is returned as.
                e = row == null || "0".equals(row.getModbusStartAddr() + "") ? null : row.getModbusStartAddr();
                break;
            case DataType:
                e = row == null ? null : row.getDisplayDataType();
                break;
            case ViewAs:
                e = row == null ? null : row.getDefaultFormat2();
                break;
            default:
                break;
        }

        return e;
    }

    /**
     *
     * @param value (the new value)
     * @param rowIndex (the row whose value is to be changed)
     * @param columnIndex (the column whose value is to be changed)
     */
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        DataViewRow row = (DataViewRow) this.rows.get(rowIndex);

        switch (ViewColumn.values()[columnIndex]) {
            case Tagname:
                // An empty string clears the row, and a name equal to the current one is a no-op.
                if ("".equals(value) || (row != null && row.getTagName().equals((String) value))) {
                    if (row != null && "".equals(value)) {
                        this.rows.set(rowIndex, null);
                        this.tagCacheStale = true;
                        fireTableDataChanged();
                        // The chart entry is dropped only when no other row still holds this tag.
                        if (!containsTag(row.getTag()) && removedTags.hasTag(row.getTagName())) {
                            removedTags.removeTag(row.getTag());
                        }
                    }
                    return;
                }
                // strip empty index parentheses
                String temporary = ((String) value).replace("(),()", "");
                temporary = temporary.replace("()", "");

                String newTagName = temporary;

                String[] indexStr = TagUtils.splitIndexArgs(temporary);

                AdcAbstractTag newTag = null;
                // Names without index arguments are looked up directly. Indexed names are resolved
                // as references, and the first result is used.
                if (indexStr.length == 0) {
                    newTag = ProjectState.getTagDictionary().findTag(newTagName);
                } else if (indexStr.length > 0) {
                    newTag = (AdcAbstractTag) TagUtils.resolveTagRef(newTagName, false)[0];
                }

                // Unknown names leave the row unchanged.
                if (newTag != null) {
                    this.setTagAt(newTag, rowIndex);
                }
                break;
            case Edit:
                // Rows reaching here are non-null, because isCellEditable() requires that. The row
                // is marked edited only when the value differs, but the new object is always
                // stored.
                AdcDataType dt1 = row.getEditValue();
                if (!dt1.getValue().equals(((AdcDataType) value).getValue())) {
                    row.markEdited();
                }
                row.setEditValue((AdcDataType) value);
                break;
            case Force:
                row.setTagForced((Boolean) value);
                break;
            case ViewAs:
                row.setDisplayFormat((DisplayFormat) value);
                break;
            default:
                break;
        }
    }

    /**
     *
     * @param rowIndex (the row whose value is to be looked up)
     * @param columnIndex (the column whose value is to be looked up)
     * @return true if the cell is editable At
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // This local shadows the editable field; the field is read as this.editable.
        boolean editable = false;
        DataViewRow row = (DataViewRow) this.rows.get(rowIndex);

        switch (ViewColumn.values()[columnIndex]) {
            case Tagname:
                editable = true;
                break;
            case ModBus:
                editable = false;
                break;
            case Value:
                editable = false;
                break;
            case Edit:
                editable = this.editable
                        && row != null
                        && !hasChild(rowIndex)
                        && !row.isPending()
                        && row.hasValue()
                        && !row.isActive()
                        && row.getEditValue() != null
                        && (row.isEditable() || !(row.getTag() instanceof AdcTag));
                break;
            case Force:
                AdcProject prj;
                Vector forceData;
                // A Force cell is editable only when the tag appears in the project's force data,
                // with both the force tag and the force value named. The list is rebuilt on every
                // call.
                if (this.editable
                        && row != null
                        && !row.isPending()
                        && !row.isActive()
                        && row.hasValue()
                        && row.isForceable() != null
                        && row.isForceable().booleanValue()) {

                    Vector forceTags = new Vector();

                    if ((prj = ProjectState.getProject()) != null
                            && (forceData = prj.getForceData()) != null) {
                        for (AdcForceTagEntry forceTagSet : (Vector<AdcForceTagEntry>) forceData) {
                            if (forceTagSet.getForceTag().getTagName() != null
                                    && forceTagSet.getForceValue().getTagName() != null) {
                                forceTags.add(forceTagSet.getForceTag());
                            }
                        }
                    }

                    if (forceTags.contains(getTagAt(rowIndex))) {
                        return true;
                    }
                }
                return false;
            case DataType:
                editable = false;
                break;
            case ViewAs:
                editable = this.editable
                        && row != null
                        && !row.isPending()
                        && !row.isActive()
                        && row.hasValue()
                        && row.getDefaultFormat2() != null;
                break;
            default:
                break;
        }
        return editable;
    }

    /**
     * Also pushes the flag to the child model of each array row.
     */
    public final void setEditable(boolean editable) {
        this.editable = editable;

        for (int i = 0; i < this.getRowCount(); i++) {
            if (this.hasChild(i)) {
                DataViewTableModel dtvm = (DataViewTableModel) this.getChildValueAt(i);
                dtvm.setEditable(editable);
            }
        }
        fireTableDataChanged();
    }

    /**
     * The index is a view index, and getRow() maps it through any sorting.
     */
    protected final void resetRow(int rowIndex) {
        DataViewRow row = this.getRow(rowIndex);
        if (row != null) {
            row.clearEdited();
        }
    }

    /**
     * This handles reset row for when table is expanded.
     *
     * @param rowIndex
     * @param childIndex
     */
    protected final void updateChildRow(int rowIndex, int childIndex) {
        DataViewTableModel dtvm = (DataViewTableModel) this.getChildValueAt(rowIndex);
        dtvm.clearRowAt(childIndex);
    }

    protected final void setBoolValueStyling(Boolean styling) {
        this.boolValueStyling = styling;
    }

    protected static void setBorderColor(Color c) {
        borderColor = c;
    }

    protected static void setModifiedColor(Color c) {
        modifiedColor = c;
    }

    protected static void setForcedColor(Color c) {
        forcedColor = c;
    }

    protected static void setInvalidColor(Color c) {
        invalidColor = c;
    }

    protected final void setHighlightBefore(int row) {
        // Stored one less than the argument: setHighlightBefore(5) highlights row 4.
        this.highlightedRow = row - 1;
    }

    protected final void clearHighlight() {
        this.highlightedRow = -1;
    }

    /**
     * This method is called to get the style on a particular cell. It checks
     * the highlight, "pending", "active", "invalid" and "edited" states, as
     * well as whether the cell in question is editable (uses the
     * isCellEditable model method.)
     *
     * @param rowIndex - row whose cell style is queried
     * @param columnIndex - column whose cell style is queries
     * @return a CellStyle object
     */
    public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
        //check for highlighted row
        DataViewRow row = this.getRow(rowIndex);

        // Precedence is highlight, pending, active, invalid, true boolean, edited, then default or
        // disabled. The first match wins.
        if (row != null && this.highlightedRow != -1
                && rowIndex == this.highlightedRow) {

            return highlightStyle;
        }
        // Set "pending" state cell style
        if (row != null && row.isPending()) {
            // The background is reassigned because the static colour may have changed since the
            // styles were initialised.
            modifiedStyle.setBackground(modifiedColor);
            return modifiedStyle;
        }

        // Set "active" state cell style
        if (row != null && row.isActive()) {
            forcedStyle.setBackground(forcedColor);
            return forcedStyle;
        }

        // Set "invalid" state cell style
        if (row != null && !row.hasValue() && !row.isArray()) {
            invalidStyle.setBackground(invalidColor);

            return invalidStyle;
        }

        // Set "true" value cell style for boolean types, if option enabled.
        if (row != null && this.boolValueStyling && columnIndex == ViewColumn.Value.ordinal()
                && row.isBoolean() && ((Boolean) row.getCurnValue().getValue()).booleanValue()) {
            return trueValueStyle;
        }

        // Set "edit" state cell style
        if (columnIndex == ViewColumn.Edit.ordinal() && row != null
                && row.isEdited() && !row.isArray()) {
            // The border is rebuilt on each call so it picks up a colour set through
            // setBorderColor().
            borderedEditStyle.setBorder(BorderFactory
                    .createLineBorder(borderColor, 2));
            if (isCellEditable(rowIndex, columnIndex)) {
                return borderedEditStyle; // "default" border style
            } else {
                return disabledStyle; // grayed style
            }
        }

        // return default or disabled style, depending of cell is enabled for
        // editing
        if (isCellEditable(rowIndex, columnIndex)) {
            return defaultStyle;
        } else {
            return disabledStyle;
        }

    }

    /**
     * Determines if cell styling should always apply, whether or not the table
     * is editable.
     *
     * @return boolean
     */
    public boolean isCellStyleOn() {
        // Always true, so styles apply even when the table is not editable.
        return true;
    }

    /**
     * Empties the slot rather than removing it, so the row count is unchanged. Returns the removed
     * tag, or null if the row was already empty.
     */
    protected final AdcAbstractTag removeTagAt(int rowIndex) {
        DataViewRow row = (DataViewRow) this.rows.get(rowIndex);
        AdcAbstractTag o = null;

        if (row != null) {
            o = row.getTag();
            this.rows.set(rowIndex, null);
            this.tagCacheStale = true;
            fireTableDataChanged();
            if (!containsTag(o) && removedTags.hasTag(o.getTagName())) {
                removedTags.removeTag(o);
            }
        }

        return o;
    }

    protected final boolean removeTag(AdcAbstractTag o) {
        boolean fired = false;
        if (this.getTagList().contains(o)) {
            this.rows.set(this.getTagList().indexOf(o), null);
            fireTableDataChanged();
            fired = true;
            this.tagCacheStale = true;
        }
        return fired;
    }

    /**
     * Replaces any existing row, including its edits, with a fresh row for the tag.
     */
    protected final void setTagAt(AdcAbstractTag o, int rowIndex) {
        this.rows.setElementAt(new DataViewRow(o), rowIndex);
        fireTableDataChanged();
        this.tagCacheStale = true;
    }

    protected final void setRowAt(DataViewRow row, int rowIndex) {
        this.rows.setElementAt(row, rowIndex);
        fireTableDataChanged();
        this.tagCacheStale = true;
    }

    protected final void deleteRow(int rowIndex) {
        // The slot is nulled rather than removed, so later rows keep their indices.
        this.rows.setElementAt(null, rowIndex);
        fireTableRowsUpdated(rowIndex, rowIndex);
        this.tagCacheStale = true;
    }

    public final void fireTagUpdated(AdcAbstractTag tag) {
        // The row index equals the cache index because the cache keeps nulls for empty slots. Only
        // the first row holding the tag is refreshed: the whole row, as its styles follow the value
        // and repainting its name cell keeps the tag monitored while the row is on screen.
        int row = this.getTagList().indexOf(tag);
        if (row != -1) {
            this.fireTableRowsUpdated(row, row);

            if (hasChild(row)) {
                DataViewTableModel dtvm = (DataViewTableModel) getChildValueAt(row);
                dtvm.refreshRows();

            }
        }
    }

    private boolean containsTag(AdcAbstractTag rowToDelete) {
        boolean ret = false;
        // An array tag counts as present when any row's tag has a display name equal to the
        // array's name. Other tags match by equals().
        if (rowToDelete instanceof AdcArrayTag) {
            for (Object obj : this.getTagList()) {
                AdcAbstractTag tag = (AdcAbstractTag) obj;
                if (tag != null && tag.getDisplayTagName().toString().equals(rowToDelete.getTagName().toString())) {
                    ret = true;
                    break;
                }
            }
        } else {
            ret = this.getTagList().contains(rowToDelete);
        }
        return ret;
    }

    public final void commitRow(int row) {
        DataViewRow dptr = (DataViewRow) this.rows.get(row);
        dptr.clearCachedValue();
    }

    protected final AdcTag getAdcTagAt(int row) {
        AdcTag o = null;

        if (this.rows.get(row) != null) {
            o = ((DataViewRow) this.rows.get(row)).getBaseTag();
        }

        return o;
    }

    protected final AdcAbstractTag getTagAt(int row) {
        AdcAbstractTag o = null;

        if (this.rows.get(row) != null) {
            o = ((DataViewRow) this.rows.get(row)).getTag();
        }

        return o;
    }

    protected final boolean isTagMarked(AdcAbstractTag tag) {
        boolean ret = false;
        AdcProjectLink plink = PlcManager.getLink();
        if (plink != null) {
            Map map = this.tagMonitor.getValues();
            if (map != null && (Boolean) map.get(tag) != null) {
                ret = (Boolean) map.get(tag);
            }
        }
        return ret;
    }

    /**
     * The result lines up index for index with rows. If rows is empty, the previous cache,
     * possibly null, is returned.
     */
    protected final Vector getTagList() {
        if (this.tagCacheStale) {
            DataViewRow row;
            if (this.rows.size() > 0) {
                this.tagCache = new Vector();

                for (Object obj : this.rows) {
                    if ((row = (DataViewRow) obj) != null) {
                        this.tagCache.add(row.getTag());
                    } else {
                        this.tagCache.add(null);
                    }
                }
            }
            this.tagCacheStale = false;
        }
        return this.tagCache;
    }

    public final Vector getRows() {
        return this.rows;
    }

    /**
     * Shallow copy in which empty slots become blank rows, so readers need no null checks. The
     * model's own rows are left untouched.
     */
    public final Vector getRowsCopy() {
        DataViewRow dvr;
        Vector copy = new Vector(this.rows);
        for (int i = 0; i < copy.size(); i++) {
            if ((dvr = (DataViewRow) copy.get(i)) == null) {
                copy.setElementAt(new DataViewRow(), i);
            }
        }
        return copy;
    }

    /**
     * Changes and then adopts the caller's vector without firing an event. The instanceof test
     * also skips null slots. Longer vectors are kept at their size.
     */
    public final void setRows(Vector rows) {
        // Drop rows without a tag and pad to the default size.
        DataViewRow row;
        for (int i = 0; i < rows.size(); i++) {
            if ((row = (DataViewRow) rows.get(i)) instanceof DataViewRow) {
                if (row.getTag() == null) {
                    rows.setElementAt(null, i);
                }
            }
        }
        if (rows.size() < this.defaultRowCount) {
            rows.setSize(this.defaultRowCount);
        }

        this.rows = rows;
        this.tagCacheStale = true;
    }

    /**
     * This method returns the row corresponding to the table's "actual" value,
     * adjusted for row sorting. Use this method in order to correctly
     * manipulate the "main" data model.
     *
     * @param rowIndex as passed by DataViewTable
     * @return a DataViewRow object
     */
    public final DataViewRow getRow(int rowIndex) {
        // Maps a view index through sorting wrappers to the index in rows.
        int actualRowIndex = TableModelWrapperUtils.getActualRowAt(this, rowIndex);
        return (DataViewRow) this.rows.get(actualRowIndex);
    }

    /*
     * Methods below implement the "tree-table" for array data.
     */
    /**
     *
     * @param rowIndex (the parent row index)
     * @return the child table model
     */
    public Object getChildValueAt(int rowIndex) {
        Object o = null;

        if (this.hasChild(rowIndex)) {
            // A new child model is built on every call.
            o = new DataViewTableModel(this, (DataViewRow) this.rows.get(rowIndex));
        }

        return o;
    }

    /**
     *
     * @param row (row index)
     * @return boolean
     */
    public boolean hasChild(int row) {
        boolean hasChild = false;

        DataViewRow dvr;

        if ((dvr = (DataViewRow) this.rows.get(row)) != null) {
            hasChild = dvr.isArray();
        }

        return hasChild;
    }

    /**
     * This implementation delegates to hasChild();
     *
     * @param rowIndex
     * @return boolean
     */
    public boolean isExpandable(int rowIndex) {
        return hasChild(rowIndex);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isHierarchical(int i) {
        // Always true, so every row is treated as part of the tree table.
        return true;
    }

    /**
     * Must be called when the model is discarded. finalize() checks this, but only when assertions
     * are enabled.
     */
    public final void dispose() {
        new AdcTag().classRemovePropertyChangeListener(this.tagChangeListener);
        this.tagMonitor.removePropertyChangeListener("prop.value.updated", this.valueChangeListener);
        ListenerRegistry.removeListener(53, this);
        this.tagCache = null;
        this.disposed = true;
    }

    /**
     *
     * @throws java.lang.Throwable
     */
    @Override
    protected void finalize() throws Throwable {
        assert (this.disposed == true);

        super.finalize();
    }

    /**
     *
     * @param subject
     * @param eventCode
     * @param newState
     * @param oldState
     */
    @Override
    public final void handleChange(Object subject, int eventCode, Object newState, Object oldState) {
        if (eventCode == 53) {
            if (SystemState.isOnline()) {
                if (ProjectState.getProject() != null) {
                    // On event 53, while online with a project open, a new state of 2 clears the
                    // active flag on every row.
                    if (newState.equals(2)) {

                        for (Object obj : this.rows) {
                            DataViewRow row;
                            if ((row = (DataViewRow) obj) != null) {
                                if (row.isActive()) {
                                    row.setInactive();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    void updateForcedState(AdcAbstractTag tag, boolean forced) {
        for (Object obj : this.rows) {
            DataViewRow row;
            // Matching is by name, so every row showing the tag is updated.
            if ((row = (DataViewRow) obj) != null && tag.getTagName().equals(row.getTagName())) {
                row.setTagForced(forced);
            }
        }
    }

    void refreshRowsForTag(AdcAbstractTag tag) {
        for (Object obj : this.rows) {
            DataViewRow row;
            if ((row = (DataViewRow) obj) != null) {
                String tagName;
                // compare the base name without any index
                if ((tagName = row.getTagName()).indexOf("(") != -1) {
                    tagName = tagName.substring(0, tagName.indexOf("("));
                }
                if (tag.getTagName().equals(tagName)) {
                    row.clearCachedValue();
                }
            }
        }
    }

    void renameElementRows(AdcAbstractTag tag, String oldName, String newName) {
        for (Object obj : this.rows) {
            DataViewRow row;
            String tagName;
            // Only rows with an index suffix, meaning element rows, are renamed when their base
            // name matches.
            if ((row = (DataViewRow) obj) != null && (tagName = row.getTagName()).indexOf("(") != -1) {
                String baseName = tagName.substring(0, tagName.indexOf("("));
                if (row != null && oldName.equals(baseName)) {
                    row.renameTag(newName);
                    row.clearCachedValue();
                }
            }
        }
    }
}
