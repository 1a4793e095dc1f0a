/*
 * Holds one table row for a string tag and turns cell edits into tag property changes. fromTag and
 * fromTags copy a tag's system id, name, Modbus start and last addresses, used flag and character
 * count into rows. getValue2 and setValue2 map columns 0 to 4 and the hidden column -1 to those
 * fields, and getLabels gives the headers for columns 0 to 4. buildTagEditChanges reads an edited
 * JTable cell and returns a map of property names to new values, adjusting Modbus addresses when
 * the character count or start address changes.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JTable;

public
class SystemStringTagTableRow  implements ValueStore  {
    private String systemId = "";
    private String tagName = "";
    /**
     * This default of 25 remains for rows whose tag's initial value is not an AdcString.
     */
    private Integer numChars = new Integer(25);
    private Integer modbusStartAddr = new Integer(0);
    private Integer modbusLastAddr = new Integer(0);
    private Boolean used = Boolean.FALSE;

    private static String[] labels;

    static {
        // Header text by column index, so labels[i] titles the column that getValue2(i) reads;
        // column -1 has no label.
        labels = new String[5];
        labels[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID");
        labels[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME");
        labels[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_CHARS");
        labels[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
        labels[4] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
    }

    /**
     * Only columns 1, 2 and 3 produce entries, under the keys TagName, ModbusStartAddr,
     * ModbusLastAddr and InitValue; any other column, or an edit the checks reject, returns an
     * empty map.
     */
    public static HashMap buildTagEditChanges(AdcTag tag, JTable tagTable, int row, int col) {

        HashMap valueMap = new HashMap();
        Object value = tagTable.getValueAt(row, col);
        switch (col) {
            case 1:
                // A null cell adds nothing; otherwise the text is trimmed before use.
                if (value != null) {
                    String newName = String.valueOf(value);
                    valueMap.put("TagName", newName.trim());
                }

                break;
            case 2:
                AdcDataType initValue = tag.getInitValue();
                // Character-count edits apply only to tags with an AdcString initial value; other
                // tags get an empty map.
                if (initValue instanceof AdcString) {
                    try {
                        int oldNumChars, newNumChars;

                        oldNumChars = ((AdcString) initValue).getNumChars();
                        newNumChars = Integer.parseInt(String.valueOf(value));
                        // A shorter string keeps its start and recomputes the last address: with
                        // start 100 and a ModbusSize of 5 for the new count, the last address
                        // becomes 104.
                        if (newNumChars < oldNumChars) {
                            // chopping down string length; fix the end address
                            int lastModbusAddr = tag.getModbusStartAddr() +
                                    AdcString.ModbusSize(newNumChars) - 1;

                            valueMap.put("ModbusLastAddr", new Integer(lastModbusAddr));
                        } else if (newNumChars > oldNumChars) {
                            // need to move the tag to an available address

                            AdcModbusAddress addrOptions =
                                    ProjectState.getProject().getModbusAddrOption();
                            // A longer string needs a new block. When none is available, the user
                            // sees an error, the old count is written back into the table model,
                            // and break leaves the switch before InitValue is added, so the map
                            // stays empty.
                            if (!addrOptions.isAvailable(tag.getDataType(),
                                    AdcString.ModbusSize(newNumChars))) {
                                MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_CHARS_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                                tagTable.getModel().setValueAt(new Integer(oldNumChars), row, col);
                                // no room for the longer string: keep the old value unchanged
                                break;
                            } else {
                                int newStart;
                                // The new block's first address comes from findNextAvailNum, and
                                // its last address is that start plus the size minus one.
                                newStart = addrOptions.findNextAvailNum(tag.getDataType(),
                                        AdcString.ModbusSize(newNumChars));
                                valueMap.put("ModbusStartAddr", new Integer(newStart));
                                int newEnd = newStart + AdcString.ModbusSize(newNumChars) - 1;
                                valueMap.put("ModbusLastAddr", new Integer(newEnd));
                            }
                        }
                        // Reached on a shrink, on a grow with room, and on an unchanged count; the
                        // new initial value keeps the old text with the new count.
                        AdcString newInitVal = new AdcString();
                        int strlen = newNumChars;
                        String strValue = ((AdcString) initValue).getValue();
                        newInitVal.setValue(strValue);
                        newInitVal.setNumChars(strlen);
                        valueMap.put("InitValue", newInitVal);
                    } catch (Exception ex) {
                        AppLogger.logError(ex);
                    }
                }
                break;
            case 3:
                // start address -- must adjust end address
                try {
                    // The last address is the start plus the address size of the tag's data type
                    // minus one: start 200 with size 2 gives 201. Non-numeric input is logged and
                    // yields an empty map.
                    Integer newStartAddr = new Integer(String.valueOf(value));
                    AdcModbusAddress addrOptions =
                            ProjectState.getProject().getModbusAddrOption();
                    Integer newLastAddr = new Integer(newStartAddr.intValue() +
                            addrOptions.getAddressSize(tag.getDataType()) -
                            1);
                    valueMap.put("ModbusStartAddr", newStartAddr);
                    valueMap.put("ModbusLastAddr", newLastAddr);
                } catch (Exception ex) {
                    AppLogger.logError(ex);
                }
                break;
        }
        return valueMap;
    }

    @Override
    public final Object getValue2(int column) {
        // Columns outside -1 to 4 return null.
        Object returnValue = null;
        switch (column) {
            case -1:
                returnValue = used;
                break;
            case 0:
                returnValue = systemId;
                break;
            case 1:
                returnValue = tagName;
                break;
            case 2:
                returnValue = numChars;
                break;
            case 3:
                returnValue = modbusStartAddr;
                break;
            case 4:
                returnValue = modbusLastAddr;
                break;
        }
        return returnValue;
    }

    @Override
    public final void setValue2(Object value, int column) {

        switch (column) {

            case -1:
                // Non-Boolean input goes through new Boolean(String), which is true only for the
                // text "true" in any letter case.
                if (value instanceof Boolean) {
                    this.used = (Boolean) value;
                } else {
                    this.used = new Boolean(String.valueOf(value));
                }
                break;
            case 0:
                this.systemId = String.valueOf(value);
                break;
            case 1:
                this.tagName = String.valueOf(value);
                break;
            case 2:
                // Columns 2 to 4 take an Integer as is or parse its text; text that does not parse
                // is logged, and the previous value stays.
                if (value instanceof Integer) {
                    this.numChars = (Integer) value;
                } else {
                    try {
                        this.numChars = new Integer(String.valueOf(value));
                    } catch (Exception ex) {
                        AppLogger.logError(ex);
                    }
                }
                break;
            case 3:
                if (value instanceof Integer) {
                    this.modbusStartAddr = (Integer) value;
                } else {
                    try {
                        this.modbusStartAddr = new Integer(String.valueOf(value));
                    } catch (Exception ex) {
                        AppLogger.logError(ex);
                    }
                }
                break;
            case 4:
                if (value instanceof Integer) {
                    this.modbusLastAddr = (Integer) value;
                } else {
                    try {
                        this.modbusLastAddr = new Integer(String.valueOf(value));
                    } catch (Exception ex) {
                        AppLogger.logError(ex);
                    }
                }
                break;
        }
    }

    /**
     * Returns the shared static array itself, so a caller writing into it changes the headers for
     * every row.
     */
    public static String[] getLabels() {
        return labels;
    }

    public static Vector createList() {
        return new Vector();
    }


    /**
     * Rows keep the input order; every element must be an AdcTag, or the cast throws.
     */
    public static Vector fromTags(Vector tags)
    {
        Vector rows = new Vector();
        for (int i = 0; i < tags.size(); i++)
            rows.add(fromTag((AdcTag) tags.get(i)));
        return rows;
    }

    public static SystemStringTagTableRow fromTag(AdcTag tag) {
        SystemStringTagTableRow row = new SystemStringTagTableRow();
        row.systemId = tag.getSystemId();
        row.tagName = tag.getTagName();
        TagUtils.toPlainValue(tag.getInitValue());

        row.modbusStartAddr = new Integer(tag.getModbusStartAddr());
        row.modbusLastAddr = new Integer(tag.getModbusLastAddr());
        row.used = tag.isUsed();

        AdcDataType initValue = tag.getInitValue();
        if (initValue instanceof AdcString) {
            String initStr = ((AdcString) initValue).getValue();
            // numChars is set only here, so a tag without an AdcString initial value keeps the
            // default of 25.
            row.numChars = new Integer(((AdcString) initValue).getNumChars());
        }
        return row;
    }



    @Override
    public final boolean isSet(int column) {
        // No column is ever reported as set.
        return false;
    }

}
