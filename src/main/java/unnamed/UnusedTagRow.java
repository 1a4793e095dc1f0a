/*
 * Table row for tags of user data types, with a tag name column and a data type column. fromTags
 * builds one row per matching tag, and getValue2 and setValue2 read and write the two cells by
 * column index.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.Iterator;
import java.util.Vector;

public final class UnusedTagRow implements ValueStore {
    /**
     * Shared by all rows and returned as is by getColumnNames, so a caller that changes an element
     * changes the headings everywhere.
     */
    private static String[] columnNames = new String[2];
    private String tagName = "";
    private String dataType = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "UNKNOWN");

    static {
        columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "UNUSE_TAGNAME_COL");
        columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DATA_TYPE");
    }

    public final Object getValue2(int index) {
        Object value = null;
        switch (index) {
            case 0:
                value = tagName;
                break;
            case 1:
                value = dataType;
                break;
            default:
                break;
        }
        return value;
    }

    public final void setValue2(Object value, int index) {
        switch (index) {
            case 0:
                // String.valueOf turns a null value into the text "null"; indexes other than 0 and
                // 1 are ignored, just as getValue2 returns null for them.
                tagName = String.valueOf(value);
                break;
            case 1:
                dataType = String.valueOf(value);
                break;
        }
    }

    public final boolean isSet(int index) {
        return false;
    }

    public static String[] getColumnNames() {
        return columnNames;
    }

    public static Vector fromTags(Vector tags) {
        UnusedTagRow row;
        Vector rows = new Vector();
        // A null vector yields an empty result, and tags whose data type is not a user type get no
        // row.
        if (tags != null) {
            Iterator it = tags.iterator();
            while (it.hasNext()) {
                AdcAbstractTag tag = (AdcAbstractTag) it.next();
                if (TagUtils.isUserType(tag.getDataType())) {
                    row = new UnusedTagRow();
                    row.tagName = tag.getDisplayTagName();
                    row.dataType = TagUtils.getTypeLabel(tag.getDataType());
                    rows.add(row);
                }
            }
        }
        return rows;
    }
}
