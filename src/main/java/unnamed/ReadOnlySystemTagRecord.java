/*
 * Row record for a system tag table that reads and writes its fields by column index: -1 is the
 * used flag, 0 the system id, 1 the tag name, 2 the start address and 3 the last address. fromTag
 * and fromTags build records from AdcTag objects. The static labels give the headers for columns 0
 * to 3 and are read once from the resource bundle when the class loads. Any other column index
 * reads as null and is ignored on write.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.HashMap;
import java.util.Vector;

public class ReadOnlySystemTagRecord implements ValueStore {

    private String systemId = "";
    private String tagName = "";
    private Integer startAddr = new Integer(0);
    private Integer lastAddr = new Integer(0);
    private Boolean used = Boolean.FALSE;

    /**
     * Shared by every record; getLabels hands out this array itself, so a change made by a caller
     * is seen everywhere.
     */
    private static String[] labels = new String[4];

    static {
        labels[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID");
        labels[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME");
        labels[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
        labels[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
    }

    /**
     * Only type 1 fills the map, putting the value's trimmed text under "TagName"; any other type,
     * or a null value, gives an empty map.
     */
    public static HashMap toTagNameMap(int type, Object val) {
        HashMap map = new HashMap();

        switch (type) {
            case 1:
                if (val != null) {
                    map.put("TagName", String.valueOf(val).trim());
                }
                break;

            default:
                break;
        }
        return map;
    }

    @Override
    public final Object getValue2(int col) {
        Object val = null;

        switch (col) {
            case -1:
                val = this.used;
                break;
            case 0:
                val = this.systemId;
                break;
            case 1:
                val = this.tagName;
                break;
            case 2:
                val = this.startAddr;
                break;
            case 3:
                val = this.lastAddr;
                break;
            default:
                break;
        }
        return val;
    }

    @Override
    public final void setValue2(Object val, int col) {
        switch (col) {
            case -1:
                if (val instanceof Boolean) {
                    this.used = (Boolean) val;
                } else {
                    // Any text other than "true", in any letter case, becomes false, as the
                    // Boolean(String) constructor does.
                    this.used = new Boolean(String.valueOf(val));
                }
                break;
            case 0:
                this.systemId = String.valueOf(val);
                break;
            case 1:
                this.tagName = String.valueOf(val);
                break;
            case 2:
                if (val instanceof Integer) {
                    this.startAddr = (Integer) val;
                } else {
                    // Text that is not an integer is logged and the previous start address is
                    // kept.
                    try {
                        this.startAddr = new Integer(String.valueOf(val));
                    } catch (Exception ex) {
                        AppLogger.logError(ex);
                    }
                }
                break;
            case 3:
                if (val instanceof Integer) {
                    this.lastAddr = (Integer) val;
                } else {
                    // Same rule as the start address.
                    try {
                        this.lastAddr = new Integer(String.valueOf(val));
                    } catch (Exception ex) {
                        AppLogger.logError(ex);
                    }
                }
                break;
            default:
                break;
        }
    }

    public static String[] getLabels() {
        return labels;
    }

    @Override
    public final boolean isSet(int i) {
        // Reports every column as not set.
        return false;
    }



    public static Vector createList() {
        return new Vector();
    }


    public static Vector fromTags(Vector tags)
    {
        Vector rows = new Vector();
        for (int i = 0; i < tags.size(); i++)
            rows.add(fromTag((AdcTag) tags.get(i)));
        return rows;
    }

    public static ReadOnlySystemTagRecord fromTag(AdcTag tag) {
        ReadOnlySystemTagRecord rec = new ReadOnlySystemTagRecord();
        rec.systemId = tag.getSystemId();
        rec.tagName = tag.getTagName();
        rec.startAddr = new Integer(tag.getModbusStartAddr());
        rec.lastAddr = new Integer(tag.getModbusLastAddr());
        rec.used = tag.isUsed();
        return rec;
    }

}
