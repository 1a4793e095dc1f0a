package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.Iterator;
import java.util.Vector;

/**
 * A row of the tag name table, built from an AdcTag.
 */
public final class TagNameRecord implements ValueStore {
    /**
     * The array of column names for the display
     */
    private static String[] columnNames;

    //System id of the tag
    private String systemId = "";
    //Display string for the user defined tag names
    private String tagName = "";
    //Hwy Start Address
    private Integer startAddr = new Integer(0);
    //Hwy End Address
    private Integer lastAddr = new Integer(0);

    //Static initialization of columnNames array
    static {
        // This order must match the indices in getValue2 and setValue2: 0 system id, 1 tag name, 2
        // start address, 3 last address.
        columnNames = new String[4];
        columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID");
        columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME");
        columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
        columnNames[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
    }

    /**
     * getValue2 defines the display interface for each of the columns of data in a row.
     *
     * @param column The target column for display
     * @return The appropriate Object for display
     */
    @Override
    public final Object getValue2(int column) {
        Object obj = null;

        // A column outside 0 to 3 returns null.
        switch (column) {
            case 0:
                obj = systemId;
                break;
            case 1:
                obj = tagName;
                break;
            case 2:
                obj = startAddr;
                break;
            case 3:
                obj = lastAddr;
                break;
            default:
                break;
        }
        return obj;
    }

    /**
     * setValue2 defines the update for a given column in one of the records.
     * Address columns are converted to Integer when needed.
     *
     * @param obj   The value of object to set.
     * @param column The column in the record this corresponds to.
     */
    @Override
    public final void setValue2(Object obj, int column) {
        switch (column) {
            case 0:
                // String.valueOf stores a null value as the text "null", not as null.
                systemId = String.valueOf(obj);
                break;
            case 1:
                tagName = String.valueOf(obj);
                break;
            case 2:
                // Non-Integer input is parsed from its text, e.g. "42" gives 42. Unparsable text,
                // null included, is logged and the previous address kept.
                if (obj instanceof Integer)
                    startAddr = (Integer) obj;
                else {
                    try {
                        startAddr = new Integer(String.valueOf(obj));
                    } catch (Exception e) {
                        AppLogger.logError(e);
                    }
                }
                break;
            case 3:
                if (obj instanceof Integer)
                    lastAddr = (Integer) obj;
                else {
                    try {
                        lastAddr = new Integer(String.valueOf(obj));
                    } catch (Exception e) {
                        AppLogger.logError(e);
                    }
                }
                break;
            default:
                // Unknown columns are ignored.
                break;
        }
    }

    /**
     * @return the column names of the table
     */
    public static String[] getColumnNames() {
        // The shared array itself is returned, so a caller's change affects every table using it.
        return columnNames;
    }

    /**
     * Create a vector of 20 empty records.
     *
     * @param recType not used
     * @return the new records
     */
    public static Vector createRows(int recType) {
        Vector rows = new Vector();
        // 10 * 2 gives 20 blank rows, with empty strings and zero addresses.
        for (int i = 0; i < 10 * 2; i++) {
            TagNameRecord rec = new TagNameRecord();
            rows.add(rec);
        }
        return rows;
    }

    /**
     * Build one record per tag.
     *
     * @param tags vector of AdcTag, may be null
     * @return the records
     */
    public static Vector fromTags(Vector tags) {
        Vector table = new Vector();
        // Null tags give an empty vector, and every element must be an AdcTag.
        if (tags != null) {
            for (Iterator iter = tags.iterator(); iter.hasNext(); ) {
                AdcTag tag = (AdcTag) iter.next();

                TagNameRecord rec = new TagNameRecord();
                rec.systemId = tag.getSystemId();
                rec.tagName = tag.getTagName();
                rec.startAddr = new Integer(tag.getModbusStartAddr());
                rec.lastAddr = new Integer(tag.getModbusLastAddr());
                table.add(rec);
            }
        }
        return table;
    }

    @Override
    public final boolean isSet(int i) {
        // No column is reported as set, for any index.
        return false;
    }

}
