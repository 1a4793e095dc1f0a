/*
 * Holds one row of a three-column tag search table (address, system id, tag name), read and
 * written by column index. A static block loads the column headers once from resource text. Rows
 * can be created empty in bulk or built from a vector of tags.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.Vector;

public final class TagSearchRow
        implements ValueStore {
    /**
     * getColumnNames returns this shared array itself, so changing an element changes it for every
     * caller.
     */
    private static String[] columnNames;
    String address;
    private String systemId;
    private String tagName;

    static {
        (columnNames = new String[3])[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ADDRESS_COL");
        TagSearchRow.columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYSID_COL");
        TagSearchRow.columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TAGNAME_COL");
    }

    /**
     * Fields start as empty strings, so a new row shows blank cells rather than null.
     */
    public TagSearchRow() {
        this.address = "";
        this.systemId = "";
        this.tagName = "";
    }

    @Override
    public final Object getValue2(final int column) {
        // Any column other than 0, 1 or 2 yields null.
        Object value = null;
        switch (column) {
            case 0: {
                value = this.address;
                break;
            }
            case 1: {
                value = this.systemId;
                break;
            }
            case 2: {
                value = this.tagName;
                break;
            }
        }
        return value;
    }

    @Override
    public final void setValue2(final Object value, final int column) {
        switch (column) {
            case 0: {
                // String.valueOf stores the text "null" for a null value; columns outside 0 to 2
                // are ignored.
                this.address = String.valueOf(value);
                break;
            }
            case 1: {
                this.systemId = String.valueOf(value);
                break;
            }
            case 2: {
                this.tagName = String.valueOf(value);
                break;
            }
        }
    }

    @Override
    public final boolean isSet(final int column) {
        // Reports every column as unset.
        return false;
    }

    public static String[] getColumnNames() {
        return TagSearchRow.columnNames;
    }

    // Always creates 20 empty rows; the argument is not used.
    public static Vector createRows(final int max) {
        final Vector rows = new Vector();
        for (int i = 0; i < 20; ++i) {
            rows.add(new TagSearchRow());
        }
        return rows;
    }

    public static Vector fromTags(final Vector tags) {
        TagSearchRow row;
        final Vector rows = new Vector();
        for (int i = 0; i < tags.size(); ++i) {
            final AdcTag tag = (AdcTag) tags.elementAt(i);
            row = new TagSearchRow();
            // The address column holds the tag's Modbus start address as text.
            row.address = String.valueOf(tag.getModbusStartAddr());
            row.systemId = tag.getSystemId();
            row.tagName = tag.getDisplayTagName();
            rows.add(row);
        }
        return rows;
    }
}
