package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.StyleModel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;

/**
 * Base class for DataView table models.
 */
public class DataViewTableModel extends AbstractTableModel implements StyleModel {

    private DataViewRow row = null;
    private TagMonitor cellHelper = TagMonitor.getInstance();

    private boolean editable = true;

    private static final Color whiteColor = Color.white;
    private static final Color highlightColor = DataViewRow.highlightColor;
    private static Color borderColor = DataViewRow.firstPaletteColor;
    private static Color valueColor = DataViewRow.paletteColor;
    private static Color errorColor = DataViewRow.fourthPaletteColor;

    /**
     * These styles are static, so every table model shares them. When getCellStyleAt recolors
     * errorStyle or rebuilds borderStyle, every table sees the change.
     */
    private static final CellStyle whiteStyle = new CellStyle();
    private static final CellStyle highlightStyle = new CellStyle();
    private static final CellStyle borderStyle = new CellStyle();
    private static final CellStyle valueStyle = new CellStyle();
    private static final CellStyle errorStyle = new CellStyle();

    // reuse the same cell style objects no matter how many table models we have.
    static {
        whiteStyle.setBackground(whiteColor);
        // The current border is wrapped in padding of 1 pixel above and below and 5 pixels left
        // and right.
        whiteStyle.setBorder(new CompoundBorder(
           new EmptyBorder(1, 5, 1, 5), whiteStyle.getBorder()));

        highlightStyle.setBackground(highlightColor);
        highlightStyle.setBorder(new CompoundBorder(
            new EmptyBorder(1, 5, 1, 5), highlightStyle.getBorder()));

        borderStyle.setBorder(BorderFactory.createLineBorder(borderColor, 2));

        valueStyle.setBackground(valueColor);

        errorStyle.setBackground(errorColor);
        errorStyle.setBorder(new CompoundBorder(
            new EmptyBorder(1, 5, 1, 5), errorStyle.getBorder()));
    }

    private boolean modified = false;

    /**
     * Create a new data view table model for the specified view row.
     *
     * @param owner the owning model for this table model.
     * @param row the view row associated with this model.
     */
    public DataViewTableModel(DataViewModel owner, DataViewRow row) {
        this.row = row;
    }

    /**
     * <p>Get data view row for which this table contains data.</p>
     *
     * @return the data view row for which this table contains data.
     */
    protected final DataViewRow getRow() {
        return row;
    }

    /**
     * <p>Get number of rows in the data view table.</p>
     *
     * @return number of rows in the data view table.
     */
    public int getRowCount() {
        // Each table row is one view cell, so a view row with 3 rows and 4 columns gives 12 table
        // rows.
        return row.getCols() * row.getRows();
    }

    /**
     * <p>Get the column class for the specified column index.</p>
     *
     * @param columnIndex the column index for which to retrieve class.
     *
     * @return the column class for the specified column index.
     */
    public Class getColumnClass(int columnIndex) {
        // Column metadata follows the declaration order of ArrayElementColumn. An index outside its
        // values throws ArrayIndexOutOfBoundsException.
        return ArrayElementColumn.values()[columnIndex].type;
    }

    /**
     * <p>Get number of columns in the data view table.</p>
     *
     * @return number of columns in the data view table.
     */
    public int getColumnCount() {
        return ArrayElementColumn.values().length;
    }

    /**
     * <p>Get name of column specified by index.</p>
     *
     * @param columnIndex the index of the column for which to retrieve name.
     *
     * @return name of column represented by column index.
     */
    public String getColumnName(int columnIndex) {
        return ArrayElementColumn.values()[columnIndex].label;
    }

    /**
     * <p>Get the data view cell value for the specified cell.</p>
     *
     * @param index the data view cell - row.col - for which to retrieve
     *        tag value.
     * @param columnIndex the column for which data is being requested.
     *
     * @return the data view cell value for the specified cell.
     */
    public Object getValueAt(int index, int columnIndex) {
        Object[] results;
        String tagName;
        AdcArrayTag tag;

        Object value = null;
        // A flat index maps to cell (i, j) in row-major order by column count. With 4 columns,
        // index 9 is i=2, j=1. A column count of 0 throws ArithmeticException.
        int cols = row.getCols();
        int i = index / cols;
        int j = index % cols;

        switch (ArrayElementColumn.values()[columnIndex]) {
            case Tagname: {
                tagName = getTagName(index);

                if (row != null) {
                    // lookup tag - try cache first
                    if ((tag = row.getTag(i, j)) == null) {
                        results = TagUtils.resolveTagRef(tagName, false);
                        tag = (AdcArrayTag) results[0];
                        row.putTag(i, j, tag);
                    }
                    // The tag is registered with the monitor on every request for this column,
                    // whether or not it came from the cache.
                    cellHelper.addTag(tag);
                }
                value = tagName;
                break;
            }
            case ModBus: {
                // Every cell of the row shows the same start address.
                value = row.getModbusStartAddr();
                break;
            }
            case Value: {
                value = row.getCurnCellValue(i, j);
                break;
            }
            case Edit: {
                value = row.getEditCell(i, j);
                break;
            }
        }

        return value;
    }

    /**
     * <p>Mutate an element identified by index to a new data value.</p>
     *
     * @param value the new data value represented by tag data type.
     * @param index the data view cell - row.col - to mutate.
     * @param columnIndex the data view column in which the cell value exists.
     */
    public void setValueAt(Object value, int index, int columnIndex) {
        int cols = row.getCols();
        int i = index / cols;
        int j = index % cols;

        switch (ArrayElementColumn.values()[columnIndex]) {
            case Edit: {
                AdcDataType type;
                // A cell is marked edited only when it already held a different value. The first
                // value stored for a cell does not mark it. The new value is stored in both cases,
                // and it must be an AdcDataType.
                if ((type = row.getEditCell(i, j)) != null) {
                    if (!type.getValue().equals(
                        ((AdcDataType) value).getValue())) {
                        // The edited mark is keyed by the flat index, while the stored value is
                        // keyed by (i, j).
                        row.markCellEdited(index);
                    }
                }
                row.setCellEditValue((AdcDataType) value, i, j);
                break;
            }
        }
    }

    /**
     * <p>Determine whether a cell identified by index is editable.</p>
     *
     * @param index the data view cell - row.col - to query editable state.
     * @param columnIndex the data view column in which the cell value exists.
     *
     * @return true when cell is editable; false otherwise.
     */
    public boolean isCellEditable(int index, int columnIndex) {
        boolean result = false;

        switch (ArrayElementColumn.values()[columnIndex]) {
            case Edit: {
                int cols = row.getCols();
                int i = index / cols;
                int j = index % cols;

                // Only the Edit column can be editable. It also requires an editable model, a row
                // that is neither pending nor active, and a cell that has a value.
                result = editable && (row != null) && (!row.isPending()) &&
                         (!row.isActive()) && row.hasCellValue(i, j);
                break;
            }
        }

        return result;
    }

    /**
     * <p>Get style definition for a table cell.</p>
     *
     * @param index a integer identifying the cell location in the data view -
     *        row.col.
     * @param columnIndex a integer identifying the column in the table.
     *
     * @return CellStyle object defining style for specified value cell in the
     *         table.
     */
    public CellStyle getCellStyleAt(int index, int columnIndex) {
        int cols = row.getCols();
        int i = index / cols;
        int j = index % cols;

        // Cells without a value are checked first, so the new-tag color overrides every other
        // style.
        if ((row != null) && (!row.hasCellValue(i, j))) {
            errorStyle.setBackground(AppPreferences.getNewTagColor());
            return errorStyle;
        }

        // discrete values that are on get their own background when enhanced
        if (row != null) {
            if (AppPreferences.isEnhanceDiscretes() &&
                (columnIndex == ArrayElementColumn.Value.ordinal())) {
                // With enhanced discretes on, a boolean row shows the Value column in valueStyle
                // while the current value is true.
                if ((row.isBoolean()) && ((Boolean) row.getCurnCellValue(i,
                    j).getValue()).booleanValue()) {
                    return valueStyle;
                }
            }
        }

        // provide a visual distinction (bolded border) in the edit cells that
        // have 'active' values, also highlighted to be 'editable' too
        if ((columnIndex == ArrayElementColumn.Edit.ordinal()) && (row != null)) {
            if (row.isCellEdited(index)) {
                // The shared border is rebuilt on each call, using the current edit status color
                // preference.
                borderStyle.setBorder(BorderFactory.createLineBorder(
                    AppPreferences.getEditStatusColor(), 2));

                // An edited cell keeps the bold border only while it is still editable. Otherwise
                // it falls back to the highlight.
                return (isCellEditable(index, columnIndex)) ? borderStyle
                    : highlightStyle;
            }
        }

        // Editable cells are white and all others are highlighted.
        return (isCellEditable(index, columnIndex)) ? whiteStyle
            : highlightStyle;
    }

    /**
     * <p>Determine whether a cell style is associated with a table cell.</p>
     *
     * @return true.
     */
    public boolean isCellStyleOn() {
        return true;
    }

    /**
     * <p>Refresh table row cells associated with view row.</p>
     */
    public final void refreshRows() {
        int count = getRowCount();
        // This fires an update for every table row, one per view cell.
        if (count > 0) {
            fireTableRowsUpdated(0, count - 1);
        }
    }

    /**
     * <p>Set the editability of the view table model.</p>
     *
     * @param editable true to render the model editable; false, otherwise.
     */
    protected final void setEditable(boolean editable) {
        this.editable = editable;
    }

    protected final void clearRowAt(int index) {
        // Clears the edited mark for the flat cell index.
        row.clearCellEdited(index);
    }

    /**
     * <p>Get tagname for the specified data view source table cell value.</p>
     *
     * @param index the index of the data view row cell for which to
     *        retrieve value.
     *
     * @return the tagname for the specified data view source table cell value.
     */
    protected final String getTagName(int index) {
        return row.getCellName(index);
    }

    // flags finalization when assertions are enabled
    @Override
    protected void finalize() throws Throwable {
        // With assertions enabled, this throws AssertionError. Finalization ignores that
        // exception, so super.finalize() is then skipped.
        assert false;
        super.finalize();
    }

}
