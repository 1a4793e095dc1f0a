/*
 * Holds one tag's editable properties and reads or writes each by a column index shared with
 * getLabels and buildTagProperties. The indices are 0 system id, 1 user name, 2 retentive, 3
 * initial value, 4 wiring label, 5 start address and 6 last address. The flag uses -1 and has no
 * label. buildTagProperties turns one edited value into a map of named changes, while getValue2
 * and setValue2 only touch the fields.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;

import java.util.HashMap;

public abstract class AbstractTagProperties implements ValueStore
{
  protected String sysId = "";
  protected String userTagName = "";
  protected Boolean retentive = Boolean.FALSE;
  protected Object initValue = "";
  protected String wiringLabel = "";
  protected Integer startAddr = new Integer(0);
  protected Integer lastAddr = new Integer(0);
  protected Boolean flagged = Boolean.FALSE;

  private static String[] labels = new String[7];

  static
  {
    // Labels are stored by the same index getValue2 uses, so slot 0 is filled last but still lines
    // up with the system id.
    labels[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME");
    labels[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RENTENTIVE");
    labels[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INIT_VALUE");
    labels[4] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "WIRING_LBL");
    labels[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID");
    labels[5] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
    labels[6] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
  }

  /**
   * Returns one entry for the edited column, or two for index 5. Index 0, index 6, any other
   * index, and index 1 with a null value all give an empty map.
   */
  public static HashMap buildTagProperties(AdcTag selectedTag, int index, Object value)
  {
    HashMap newTagProps = new HashMap();

    switch (index)
    {
    case 1: // '\001'
      if (value != null)
        newTagProps.put("TagName", String.valueOf(value).trim());
      break;
    case 2: // '\002'
      newTagProps.put("RetentiveMode", value);
      break;
    case 3: // '\003'
      // The text is converted to the tag's own data type, so the stored initial value matches how
      // the tag is typed.
      newTagProps.put("InitValue", TagUtils.createDataTypeFromString(selectedTag.getDataType(), String.valueOf(value)));
      break;
    case 4: // '\004'
      newTagProps.put("WiringLabel", value);
      break;
    case 5: // '\005'
      try
      {
        Integer tagAddr = new Integer(String.valueOf(value));
        AdcModbusAddress addrOption = ProjectState.getProject().getModbusAddrOption();
        // The last address is the start plus the data type's address size minus one: with start
        // 100 and a size of 2 the result is 101.
        Integer modbusLastAddr = new Integer(tagAddr.intValue() + addrOption.getAddressSize(selectedTag.getDataType()) - 1);
        newTagProps.put("ModbusStartAddr", tagAddr);
        newTagProps.put("ModbusLastAddr", modbusLastAddr);
      }
      catch (Exception ex)
      {
        // A non-numeric value fails in the Integer parse before either key is put, so the map
        // comes back empty.
        AppLogger.logError(ex);
      }
      break;
    }

    return newTagProps;
  }

  public final Object getValue2(int textStyle)
  {
    Object value = null;
    switch (textStyle)
    {
    case 0: // '\0'
      value = sysId;
      break;
    case 1: // '\001'
      value = userTagName;
      break;
    case 2: // '\002'
      value = retentive;
      break;
    case 4: // '\004'
      value = wiringLabel;
      break;
    case 3: // '\003'
      value = initValue;
      break;
    case 5: // '\005'
      value = startAddr;
      break;
    case 6: // '\006'
      value = lastAddr;
      break;
    case-1:
      value = flagged;
      break;
    }

    return value;
  }

  public final void setValue2(Object value, int textStyle)
  {
    switch (textStyle)
    {
    case 0: // '\0'
      sysId = String.valueOf(value);
      return;
    case 1: // '\001'
      userTagName = String.valueOf(value);
      return;
    case 2: // '\002'
      if ((value instanceof Boolean))
      {
        retentive = ((Boolean)value);
        return;
      }
      // Non-Boolean input goes through its text, so only a case-insensitive "true" gives TRUE, and
      // null becomes "null", which gives FALSE.
      retentive = new Boolean(String.valueOf(value));
      return;
    case -1:
      if ((value instanceof Boolean))
      {
        flagged = ((Boolean)value);
        return;
      }
      flagged = new Boolean(String.valueOf(value));
      return;
    case 4: // '\004'
      wiringLabel = String.valueOf(value);
      return;
    case 3: // '\003'
      initValue = value;
      return;
    case 5: // '\005'
      if ((value instanceof Integer))
      {
        startAddr = ((Integer)value);
        return;
      }
      try
      {
        startAddr = new Integer(String.valueOf(value));
      }
      catch (Exception e)
      {
        AppLogger.logError(e);
      }
      return;
    case 6: // '\006'
      if ((value instanceof Integer))
      {
        lastAddr = ((Integer)value);
        return;
      }

      try
      {
        lastAddr = new Integer(String.valueOf(value));
      }
      catch (Exception e)
      {
        AppLogger.logError(e);
      }
    }
  }

  public static String[] getLabels()
  {
    return labels;
  }
}
