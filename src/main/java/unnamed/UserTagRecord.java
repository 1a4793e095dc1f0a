/*
 * Models one row of the tag name table. Columns 0 to 5 hold the system id, name, retentive flag,
 * initial value and Modbus start and last addresses, and a hidden column -1 holds the used flag.
 * getValue2 and setValue2 map column indexes to fields, and isSet decides which cells are
 * editable. The static helpers build rows from consecutive system ids or from AdcTag models.
 * computeChanges turns one edited cell into a map of changed properties.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.util.HashMap;
import java.util.Vector;

/**
 * Table row for a tag: system id, name, retentive mode, initial value and Modbus addresses.
 */
public class UserTagRecord implements ValueStore {

	/**
	 * Holds localized headers indexed like columns 0 to 5. getColumnNames returns this same array,
	 * so any change a caller makes to it affects every user.
	 */
	private static String[] COLUMN_NAMES;

	static {
		COLUMN_NAMES = new String[6];
		COLUMN_NAMES[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID");
		COLUMN_NAMES[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME");
		COLUMN_NAMES[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RENTENTIVE");
		COLUMN_NAMES[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INIT_VALUE");
		COLUMN_NAMES[4] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
		COLUMN_NAMES[5] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
	}

	/** Determine the differences between a table cell from a tag editor dialog and the model tag it is based on.
	 * @param original - the original tag
	 * @param element - the table column index
	 * @param value - the new value from the table
	 * @return a Map with item keys for members that have changed on the given tag
	 */
	public static HashMap computeChanges(AdcTag original, int element, Object value) {
		// Columns 0 and 5, and any other index, fall through the switch and return an empty map.
		HashMap changes = new HashMap();
		Boolean b;
		switch (element) {
		case 1: // Tag Name
			if (value != null) {
				String s = String.valueOf(value);
				String n = original.getDisplayTagName();
				// The comparison uses the untrimmed input, while the stored value is trimmed. So
				// "Pump " against "Pump" counts as changed and records "Pump".
				if (!n.equals(s)) {
					changes.put("TagName", s.trim());
				}
			}
			break;
		case 2: // Retentive Mode
			// Only text equal to true, ignoring case, counts as true, and null becomes false. Note
			// that the raw value, not the parsed Boolean, is what gets recorded.
			b = Boolean.valueOf(String.valueOf(value));
			if (original.getRetentiveMode() != b.booleanValue()) {
				changes.put("RetentiveMode", value);
			}
			break;
		case 3: // Initialization Value
			AdcDataType dataType = TagUtils.createDataTypeFromString(original.getDataType(), String.valueOf(value));
			AdcDataType od = original.getInitValue();
			// When the tag has no initial value, any parsed value is recorded as a change.
			if (od != null && od.equals(dataType)) {
				// initial value unchanged, nothing to record
				break;
			}
			changes.put("InitValue", dataType);
			break;
		case 4: // Start Modbus Address
			try {
				Integer start = new Integer(String.valueOf(value));
				AdcModbusAddress addressOption = ProjectState.getProject().getModbusAddrOption();
				int count = addressOption.getAddressSize(original.getDataType());
				// The last address spans the type's address count: a start of 100 with a size of 2
				// gives an end of 101. Each address is recorded only if it differs from the tag.
				Integer end = new Integer(start.intValue() + count - 1);
				if (original.getModbusStartAddr() != start.intValue()) {
					changes.put("ModbusStartAddr", start);
				}
				if (original.getModbusLastAddr() != end.intValue()) {
					changes.put("ModbusLastAddr", end);
				}
			}
			catch (Exception ex) {
				// Non-numeric input throws here, gets logged, and leaves the map empty.
				AppLogger.logError(ex);
			}
			break;
		}
		return changes;
	}

	private String sysId = "";
	private String tagName = "";
	private Boolean retentive = Boolean.FALSE;
	private Object initValue = "";
	private Integer startAddr = new Integer(0);
	private Integer lastAddr = new Integer(0);
	private Boolean used = Boolean.FALSE;
	/**
	 * The data type is set only by fromTag and is used by setValue2 to parse initial values. Rows
	 * built by createTags keep the default 0.
	 */
	private int dataType;

	public UserTagRecord() {
		super();
	}

	@Override
	public final Object getValue2(int col) {
		Object result = null;
		switch (col) {
		// Column -1 exposes the used flag. Any column outside -1 to 5 returns null.
		case -1:
			result = this.used;
			break;
		case 0:
			result = this.sysId;
			break;
		case 1:
			result = this.tagName;
			break;
		case 2:
			result = this.retentive;
			break;
		case 3:
			result = this.initValue;
			break;
		case 4:
			result = this.startAddr;
			break;
		case 5:
			result = this.lastAddr;
			break;
		}
		return result;
	}

	@Override
	public final void setValue2(Object value, int col) {
		switch (col) {
		case -1:
			if (value instanceof Boolean) {
				this.used = (Boolean) value;
			}
			else {
				// A non-Boolean value is parsed from its text, so only true in any case sets the
				// flag.
				this.used = new Boolean(String.valueOf(value));
			}
			break;
		case 0:
			this.sysId = String.valueOf(value);
			break;
		case 1:
			this.tagName = String.valueOf(value);
			break;
		case 2:
			if (value instanceof Boolean) {
				this.retentive = (Boolean) value;
			}
			else {
				this.retentive = new Boolean(String.valueOf(value));
			}
			break;
		case 3:
			// Any value that is not a LabelHolder is parsed as this row's data type; a LabelHolder
			// is stored as is.
			if (!(value instanceof LabelHolder)) {
				this.initValue = TagUtils.createDataTypeFromString(this.dataType,
															String.valueOf(value));
			}
			else {
				this.initValue = (LabelHolder) value;
			}
			break;
		case 4:
			if (value instanceof Integer) {
				this.startAddr = (Integer) value;
			}
			else {
				try {
					this.startAddr = new Integer(String.valueOf(value));
				}
				catch (Exception ex) {
					// On a parse failure the previous start address is kept and the error is
					// logged.
					AppLogger.logError(ex);
				}
			}
			break;
		case 5:
			if (value instanceof Integer) {
				this.lastAddr = (Integer) value;
			}
			else {
				try {
					this.lastAddr = new Integer(String.valueOf(value));
				}
				catch (Exception ex) {
					// On a parse failure the previous last address is kept and the error is
					// logged.
					AppLogger.logError(ex);
				}
			}
			break;
		}
	}

	public static String[] getColumnNames() {
		return COLUMN_NAMES;
	}

	public static Vector createTags(int qty, int tagType, int startId) {
		Vector tags = new Vector();
		// Builds rows with consecutive ids: qty 3 with startId 10 yields ids for 10, 11 and 12. A
		// qty of zero or less yields an empty Vector.
		for (int idx = 0; idx < qty; idx++) {
			UserTagRecord tag = new UserTagRecord();
			AdcTagSystemId tagSysId = new AdcTagSystemId(tagType, startId + idx);
			tag.sysId = tagSysId.getSysId();
			tags.add(tag);
		}
		return tags;
	}

	public static Vector fromTags(Vector tags) {
		Vector rows = new Vector();
		for (int i = 0; i < tags.size(); i++)
			rows.add(fromTag((AdcTag) tags.get(i)));
		return rows;
	}

	public static UserTagRecord fromTag(AdcTag tag) {
		UserTagRecord rec = new UserTagRecord();
		rec.dataType = tag.getDataType();
		rec.sysId = tag.getSystemId();
		rec.tagName = tag.getTagName();
		rec.retentive = tag.getRetentiveMode();
		rec.initValue = tag.getInitValue();
		int start = tag.getModbusStartAddr();
		// Addresses are copied only when the start address is positive; otherwise both stay at 0.
		if (start > 0) {
			rec.startAddr = new Integer(start);
			rec.lastAddr = new Integer(tag.getModbusLastAddr());
		}
		rec.used = tag.isUsed();
		return rec;
	}

	@Override
	public final boolean isSet(int col) {
		boolean result = true;
		switch (col) {
		case 0: // sysId
		case 4: // startAddr
		case 5: // lastAddr
			// The system id and both Modbus addresses are never editable in the table.
			result = false;
			break;
		case 3: // initValue
		case 2: // retentive
			// allow editing initValue & RETENTIVE columns only if tagName has a value
			if (this.tagName == null || this.tagName.length() == 0) {
				result = false;
			}
			break;
		// Column 1 and any unlisted column, including -1, stay editable.
		case 1: // tagName - always editable
			break;
		}
		return result;
	}

	@Override
	public final String toString() {
		StringBuffer text = new StringBuffer();
		// The text includes the id, name and addresses only; the retentive flag, initial value and
		// used flag are left out.
		text.append("SYSID= ");
		text.append(this.sysId);
		text.append(" TAGNAME= ");
		text.append(this.tagName);

		text.append(" STARTADDR= ");
		text.append(this.startAddr);
		text.append(" LASTADDR= ");
		text.append(this.lastAddr);
		return text.toString();
	}

}
