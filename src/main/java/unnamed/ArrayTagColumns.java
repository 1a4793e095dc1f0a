/*
 * Supplies the column layout and the per-element cell text for a table of array tags, one row per
 * element. A static block registers this class's column order in the shared columnsByClass map,
 * which the name, width and special-index lookups then read. buildRows passes the project's tags,
 * filtered by a fixed list of type codes, to the base row factory. Each overridden hook receives
 * an index array holding the element's row, then its column. Labels are one-based, and Modbus
 * addresses are worked out per element from the tag's start address.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class ArrayTagColumns extends TagRow {
    static {
        // The order of this list fixes the column order, and getSpecialColumnIndexes looks
        // positions up in it, so reordering here shifts those indexes too.
        columnsByClass.put(ArrayTagColumns.class,
                Arrays.asList(new TagColumn[] { (TagColumn.NAME), (TagColumn.TYPE), (TagColumn.SYS_ID), (TagColumn.NUM_CHARS),
                        (TagColumn.RETENTIVE), (TagColumn.INIT_VAL), (TagColumn.MB_START), (TagColumn.MB_END),
                        (TagColumn.COMMENT) }));
    }

    public static String[] getColumnNames() {
        return ArrayTagColumns.<ArrayTagColumns>getColumnNames(ArrayTagColumns.class);
    }

    public static Integer[] getColumnWidths() {
        return ArrayTagColumns.<ArrayTagColumns>getColumnWidths(ArrayTagColumns.class);
    }

    public static Vector buildRows(final AdcProject project) {
        return TagRow.<ArrayTagColumns>createRows(ArrayTagColumns.class,
                TagUtils.filterTagsByTypes(project.getTags(),
                        new int[] { 15, 16, 25, 26, 35, 36, 45, 46, 65, 66, 115, 116, 175, 176, 95, 96, 105, 106 }));
    }

    /**
     * Builds a one-based label: name "T" with i 0 gives "T(1)".
     */
    private static String formatSingle(final String name, final int i) {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(name);
        buffer.append("(");
        buffer.append(i + 1);
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Both indexes are shown one-based: i 1 and j 2 give "T(2),(3)".
     */
    private static String formatPair(final String name, final int i, final int j) {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(name);
        buffer.append("(");
        buffer.append(i + 1);
        buffer.append("),(");
        buffer.append(j + 1);
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Returns the positions of the type, character count, retentive and comment columns, in that
     * order; with the list registered above these are 1, 3, 4 and 8.
     */
    public static Integer[] getSpecialColumnIndexes() {
        final List columns = (List)ArrayTagColumns.columnsByClass.get(ArrayTagColumns.class);
        return new Integer[] { (new Integer(columns.indexOf(TagColumn.TYPE))),
                (new Integer(columns.indexOf(TagColumn.NUM_CHARS))),
                (new Integer(columns.indexOf(TagColumn.RETENTIVE))),
                (new Integer(columns.indexOf(TagColumn.COMMENT))) };
    }

    private boolean firstElementFlag;

    private boolean lastElementFlag;

    private AdcModbusAddress modbusAddrOption;

    public ArrayTagColumns() {
        super();
        this.modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
    }

    /**
     * Flags the first element (0,0) and the last element (rows-1, cols-1), and isEditable and
     * isSortable return these flags, so only those elements report true.
     */
    @Override
    protected final void prepare(final AdcTag tag, final int[] index) {
        this.firstElementFlag = (index[0] == 0) && (index[1] == 0);
        this.lastElementFlag = (tag.getRows() == index[0] + 1) && (tag.getCols() == index[1] + 1);
    }

    @Override
    protected final String getTagName(final AdcTag tag, final int[] index) {
        // One-dimensional tags show only the column index, so index[1] of 2 gives "T(3)".
        return TagUtils.is2DTag(tag) ? ArrayTagColumns.formatPair(tag.getDisplayTagName(), index[0], index[1])
                : ArrayTagColumns.formatSingle(tag.getDisplayTagName(), index[1]);
    }

    @Override
    protected final String getDataTypeText(final AdcTag tag, final int[] index) {
        // Appends the dimensions: a 2D tag of 3 rows and 4 columns gets " (3x4)", and a 1D tag of
        // 4 gets " (4)".
        return super.getDataTypeText(tag, index) + " (" + (TagUtils.is2DTag(tag) ? (tag.getRows() + "x") : "")
                + tag.getCols() + ")";
    }

    @Override
    protected final String getSystemId(final AdcTag tag, final int[] index) {
        return TagUtils.is2DTag(tag) ? ArrayTagColumns.formatPair(tag.getSystemId(), index[0], index[1])
                : ArrayTagColumns.formatSingle(tag.getSystemId(), index[1]);
    }

    @Override
    protected final String getStringLength(final AdcTag tag, final int[] index) {
        String result = "";
        AdcDataType o;
        // Stays blank unless the element is present and is a string, in which case its character
        // count is shown.
        if ((o = ((AdcArray)tag.getInitValue()).getElement(index[0], index[1])) != null
                && o instanceof AdcString) {
            result = String.valueOf(((AdcString)o).getNumChars());
        }
        return result;
    }

    @Override
    protected final String getInitValueText(final AdcTag tag, final int[] index) {
        // Expects a non-null element at this position, since toString is called on it directly.
        return ((AdcArray)tag.getInitValue()).getElement(index[0], index[1]).toString();
    }

    @Override
    protected final String getModbusStartText(final AdcTag tag, final int[] index) {
        String result = "";
        final int mbaddr = tag.getModbusStartAddr();
        // Address words per element: string tags size by element size, and other tags by the
        // project's address option for their data type.
        final int size = TagUtils.isStringTag(tag) ? AdcString.ModbusSize(tag.getElementSize())
                : this.modbusAddrOption.getAddressSize(tag.getDataType());
        // A start address of zero or less means the tag has no Modbus mapping, so the cell stays
        // blank.
        if (mbaddr > 0) {
            // Offset by the element's row-major position: start 100, 4 columns, size 2, element
            // (1,2) gives 100 + 6*2 = 112.
            result = String.valueOf(mbaddr + (index[0] * tag.getCols() + index[1]) * size);
        }
        return result;
    }

    @Override
    protected final String getModbusEndText(final AdcTag tag, final int[] index) {
        String result = "";
        final int mbaddr = tag.getModbusStartAddr();
        final int size = TagUtils.isStringTag(tag) ? AdcString.ModbusSize(tag.getElementSize())
                : this.modbusAddrOption.getAddressSize(tag.getDataType());
        if (mbaddr > 0) {
            // Last address the element occupies: the same example gives 100 + 7*2 - 1 = 113.
            result = String.valueOf(mbaddr + (index[0] * tag.getCols() + index[1] + 1) * size - 1);
        }
        return result;
    }

    @Override
    public final boolean isEditable() {
        return this.firstElementFlag;
    }

    @Override
    public final boolean isSortable() {
        return this.lastElementFlag;
    }
}
