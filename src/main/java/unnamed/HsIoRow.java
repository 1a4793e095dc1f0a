/*
 * Models one row of a high-speed I/O table with four columns: row number, tag name, tag operand
 * cell and invert flag. The static factories build rows from a list of displayed tag names.
 * createRowsFromItems also seeds each operand cell from the item's reference name, looked up in
 * the dictionary. getValue2 and setValue2 map the column indices 0 to 3 onto the fields.
 * isModified combines the operand cell's state with the flag. The column labels live in one static
 * array that getColumnLabels rewrites for numeric or bit mode.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.plc.hsio.AdcHsIoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public final
class HsIoRow implements ValueStore
{
    private String    tagName;
    /**
     * Left package-visible so the factories can set its default operand.
     */
    DataOperandNode cell;
    Boolean flagValue;
    private Boolean initialFlagValue;
    /**
     * Holds the one-based row number as text, set by the factories.
     */
    String  ivRow = "";

    /**
     * One array shared by all rows. Entries 1 to 3 change with each getColumnLabels call, so a
     * caller holding the array sees later changes.
     */
    private static String[]  columnLabels = new String[4];

    /**
     * Starts with the bit-mode labels. getColumnLabels(true) switches entries 1 to 3 to numeric
     * mode.
     */
    static
    {
        columnLabels[0] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "ITEM");
        columnLabels[1] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "BIT_STATUS_COL");
        columnLabels[2] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "BIT_TAG_COL");
        columnLabels[3] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "BIT_INVERT_COL");

    }

    // isExpanded selects the extended tag types instead of the standard ones
    private HsIoRow(TagNameDictionary dict, String tagName, boolean isExpanded)
    {
        this.flagValue = null;
        this.initialFlagValue = null;

        this.tagName = tagName;
        // Config all of the cells
        TagDataTypeMap validTypes = new TagDataTypeMap(isExpanded?extendedCodes:standardCodes);
        // The chosen type is in the list used: 43 is in extendedCodes and 14 is in standardCodes.
        validTypes.setDataType(isExpanded?43:14);

        // The operand cell starts with no operand and accepts only the types in validTypes.
        this.cell = new DataOperandNode(null, this.tagName, dict, validTypes);
    }

    // Main / default constructor
    private HsIoRow(TagNameDictionary dict, String tagName)
    {
        // Every row the factories create is built here, so each one gets the standard type list.
        this(dict, tagName, false);
    }

    private static List standardCodes     = Arrays.asList(
        new Integer(11),
        new Integer(12),
        new Integer(14),
        new Integer(15),
        new Integer(16),
        new Integer(142));

    private static List extendedCodes     = Arrays.asList(
        new Integer(23),
        new Integer(25),
        new Integer(26),
        new Integer(41),
        new Integer(42),
        new Integer(43),
        new Integer(45),
        new Integer(46),
        new Integer(61),
        new Integer(62),
        new Integer(63),
        new Integer(65),
        new Integer(66),
        new Integer(173),
        new Integer(175),
        new Integer(176),
        new Integer(93),
        new Integer(95),
        new Integer(96),
        new Integer(103),
        new Integer(105),
        new Integer(106),
        new Integer(152));


    /**
     * An index outside 0 to 3 returns null.
     */
    @Override
    public final Object getValue2(int cell_index)
    {
        Object value = null;

        switch(cell_index)
        {
            case(0):
                value = this.ivRow;
                break;
            case(1):
                value = this.tagName;
                break;

            case(2):
                value = this.cell.getValue();
                break;

            case(3):
                // Yields null while no flag has been set.
                value = this.flagValue != null?Boolean.valueOf(this.flagValue.booleanValue()):null;
                break;
        }

        return value;
    }
    /**
     * String.valueOf turns a null into the text "null" for columns 0 and 1. Column 2 needs an
     * AdcDataOperand or the cast throws. Other indices are ignored.
     */
    @Override
    public final void setValue2(Object value, int cellNumber)
    {
        switch (cellNumber)
        {
            case(0):
            {
                this.ivRow = String.valueOf(value);
                break;
            }
            case(1):
            {
                this.tagName = String.valueOf(value);
                break;
            }
            case(2):
            {
                this.cell.setValue((AdcDataOperand)value);
                break;
            }
            case(3):
            {
                this.flagValue = (Boolean)value;
                break;
            }
        }
    }

    @Override
    public final boolean isSet(int index)
    {
        // Only columns 2 and 3 report true. Every other index, negative ones included, reports
        // false.
        if (index == 0) return false;
        if (index == 1) return false;
        if (index == 2 || index == 3)
        {
            return true;
        }
        return false;
    }

    /**
     * For example, passing true leaves column 3 labelled with an empty string. The same static
     * array is returned each time.
     */
    public static String[] getColumnLabels(boolean isNumeric)
    {
        if(isNumeric)
        {
            columnLabels[1] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "NUM_STATUS_COL");
            columnLabels[2] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "NUM_TAG_COL");
            columnLabels[3] = "";
        }
        else
        {
            columnLabels[1] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "BIT_STATUS_COL");
            columnLabels[2] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "BIT_TAG_COL");
            columnLabels[3] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "BIT_INVERT_COL");
        }

        return columnLabels;
    }

    public static Vector createRows(int count, TagNameDictionary dict, Vector displayedTagList)
    {
        // Row numbering starts at 1.
        return createRows(count, dict, displayedTagList, 1);
    }

    public static Vector createRows(int count, TagNameDictionary dict, Vector displayedTagList, int startIndex)
    {
        int index = startIndex;
        int i;
        Vector rows = new Vector();

        // count must not exceed the size of displayedTagList, or get throws. For example, count 3
        // with startIndex 5 gives rows "5", "6" and "7".
        for(i=0; i<count; i++, index++)
        {
            String tagName = (String)displayedTagList.get(i);
            HsIoRow row = new HsIoRow(dict, tagName);
            row.ivRow = String.valueOf(index);
            rows.add(row);
        }

        return rows;
    }

    /**
     * Items and displayed tag names are matched by position, so displayedTagList needs at least as
     * many entries as the item list.
     */
    public static Vector createRowsFromItems(ArrayList itemsAsListPlc, TagNameDictionary dict, Vector displayedTagList)
    {
        Vector rows = new Vector();

        for(int i=0; i<itemsAsListPlc.size(); i++)
        {
            AdcHsIoItem item = (AdcHsIoItem)itemsAsListPlc.get(i);
            // A null item makes no row, but i still advances, so later rows keep their positions.
            // For example, items [a, null, c] give rows "1" and "3".
            if(item == null)
        {
          
        	continue;
        }
            String tagName = (String)displayedTagList.get(i);

            HsIoRow row = new HsIoRow(dict, tagName);
            row.ivRow = String.valueOf(i + 1);

            if(item.getRefName() != null && item.getRefName().length() > 0)
            {
                // The default operand wraps whatever tag the dictionary finds for the reference
                // name. An empty or missing name leaves no default.
                row.cell.setDefaultValue(new AdcDataOperand(0, dict.findTag(item.getRefName())));
            }
            else
            {
              
                row.cell.setDefaultValue(null);
            }
            rows.add(row);
        }

        return rows;
    }

    /**
     * Modified when the operand cell's isEnabled3 is true, or when a flag has been set that
     * differs from initialFlagValue.
     */
    public final boolean isModified()
    {
        boolean modified = false;
        modified = this.cell.isEnabled3();

        if(modified || (this.flagValue != null && !this.flagValue.equals(this.initialFlagValue)))
            return true;

        return false;
    }
}
