/*
 * Holds one row of a string-tag table and maps its fields to column numbers 0 to 6, with -1 for
 * the used flag, which has no labelled column. Rows come blank from createRows or are copied from
 * AdcTag objects by fromTag and fromTags. getValue2 and setValue2 read and write fields by column,
 * and setValue2 converts text input. buildEditValues turns one edited table cell into a map of
 * changed tag properties.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JTable;

public class StringTagTableRow implements ValueStore
{
	private String systemId;
	private String tagName;
	private Boolean retentive;
	private Integer modbusStartAddr;
	private Integer modbusLastAddr;
	private Boolean used;
	/**
	 * Null until column 2 is set or fromTag copies a string length; setValue2 clamps it to 1..128.
	 */
	private Integer numChars;
	/**
	 * Every assignment in this class stores an AdcString; getValue2 returns an empty string if it
	 * is null.
	 */
	private Object initValue;
	/**
	 * Header texts indexed by the same column numbers that getValue2 uses, 0 to 6.
	 */
	private static String[] columnLabels;

	/**
	 * Looked up once, when the class loads; getColumnLabels hands out this shared array itself.
	 */
	static
	{
		columnLabels = new String[7];
		columnLabels[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID");
		columnLabels[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME");
		columnLabels[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_CHARS");
		columnLabels[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RENTENTIVE");
		columnLabels[4] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INIT_VALUE");
		columnLabels[5] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
		columnLabels[6] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
	}

	/**
	 * A new row is unused and non-retentive, with addresses 0 and an empty AdcString; numChars
	 * stays null.
	 */
	public StringTagTableRow()
	{
		this.systemId = "";
		this.tagName = "";
		this.retentive = Boolean.FALSE;
		this.numChars = null;
		this.initValue = new AdcString("");
		this.modbusStartAddr = new Integer(0);
		this.modbusLastAddr = new Integer(0);
		this.used = Boolean.FALSE;
	}

	// This method constructs a hash map object to be used when editing an
	// existing tagname table entry. The hash map may contain the following
	// entries, keyed by corresponding string:
	// "TagName" => (String) new tag name
	// "RetentiveMode" => new retentive mode
	// "InitValue" => (AdcString) new initial value
	// "ModbusStartAddr" => (Integer) new modbusStartAddr
	// "ModbusLastAddr" => (Integer) new modbusLastAddr
	public static HashMap buildEditValues(AdcTag tag, JTable table, int row, int col)
	{
		// Only keys for the edited column are added, so a column other than 1 to 5 returns an
		// empty map.
		HashMap args = new HashMap();
		Object targetCell = table.getValueAt(row, col);
		AdcModbusAddress modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
		switch (col)
		{
			case 1: // User tag name
			{
				if (targetCell != null)
				{
					String newTagName = String.valueOf(targetCell).trim();
					args.put("TagName", newTagName);
				}
				break;
			}
			case 2: // numChars
			{
				// Validate the value
				AdcString initVal = (AdcString)table.getValueAt(row, 4);
				// The current text comes from the table's column 4, not from the tag; a null cell
				// fails this test and adds nothing.
				if (initVal instanceof AdcString)
				{
					try
					{
						// Non-numeric text throws here and is logged, leaving the map empty.
						int nwl = Integer.parseInt(String.valueOf(targetCell));

						// With option 113 enabled, the addresses are recomputed, but only for a
						// tag that already has a nonzero start address.
						if (modbusAddrOption.isEnabled(113))
						{
							int currNumChars = initVal.getNumChars();

							int currModbusStartAddr = tag.getModbusStartAddr();

							if (currModbusStartAddr != 0)
							{
								int newModbusStartAddr = currModbusStartAddr;

								// Registers are half the character count rounded up, so the check
								// is skipped only when the string grows by one to an even length:
								// 5 to 6 characters stays at 3 registers, while 5 to 7 needs 4 and
								// is checked.
								if (nwl > currNumChars && (nwl != (currNumChars + 1) || nwl % 2 != 0))
								{
									// test if number of holding registers available
									if (!modbusAddrOption.isAvailable(tag.getDataType(), currModbusStartAddr,
										currNumChars / 2 + currNumChars % 2, nwl / 2 + nwl % 2))
									{
										// If the block cannot grow in place, the string moves to
										// the next free block of ModbusSize(nwl); the last address
										// is start + size - 1, e.g. start 100 with size 4 gives
										// 103.
										newModbusStartAddr = modbusAddrOption.findNextAvailNum(tag.getDataType(), AdcString.ModbusSize(nwl));

										// use the new available start address
										args.put("ModbusStartAddr", new Integer(newModbusStartAddr));
									}
								}

								// use the last updated last address
								args.put("ModbusLastAddr", new Integer(newModbusStartAddr + AdcString.ModbusSize(nwl) - 1));
							}
						}

						// Create new AdcString object
						AdcString newAdcString = new AdcString();
						// The new value keeps the old text but takes the new length; the table's
						// own cell is not changed.
						newAdcString.setValue(initVal.getValue());
						newAdcString.setNumChars(nwl);
						args.put("InitValue", newAdcString);
					}
					catch (Exception e)
					{
						AppLogger.logError(e);
					}
				}
				break;
			}
			case 3: // retentiveMode
			{
				// The raw cell object is passed through unconverted.
				args.put("RetentiveMode", targetCell);
				break;
			}
			case 4: // initValue
			{
				// The length here comes from the tag's stored init value, not the table; a
				// non-string init value adds nothing.
				AdcDataType initVal = tag.getInitValue();
				if (initVal instanceof AdcString)
				{
					int nwl = ((AdcString)initVal).getNumChars();
					AdcDataType newAdcString = new AdcString(nwl, String.valueOf(targetCell));
					args.put("InitValue", newAdcString);
				}
				break;
			}
			case 5: // modbusStartAddr
			{
				try
				{
					// A non-integer cell is logged and adds neither key; the last address spans
					// the data type's size, e.g. start 40 with size 2 gives 41.
					Integer newModbusStartAddr = new Integer(String.valueOf(targetCell));
					Integer newModbusLastAddr = new Integer(newModbusStartAddr.intValue() +
						modbusAddrOption.getAddressSize(tag.getDataType()) - 1);
					args.put("ModbusStartAddr", newModbusStartAddr);
					args.put("ModbusLastAddr", newModbusLastAddr);
				}
				catch (Exception e)
				{
					AppLogger.logError(e);
				}
				break;
			}
		}
		return args;
	}

	// Returns row field data for the indicated column number
	public final Object getValue2(int col)
	{
		// Any column besides 0 to 6 and -1 returns null.
		Object value = null;
		switch (col)
		{
			case 0:
			{
				value = this.systemId;
				break;
			}
			case 1:
			{
				value = this.tagName;
				break;
			}
			case 2:
			{
				value = this.numChars;
				break;
			}
			case 3:
			{
				value = this.retentive;
				break;
			}
			case 4:
			{
				value = (this.initValue != null? this.initValue: "");
				break;
			}
			case 5:
			{
				value = this.modbusStartAddr; 
				break;
			}
			case 6:
			{
				value = this.modbusLastAddr; 
				break;
			}
			case -1:
			{
				value = this.used;
				break;
			}
		}
		return value;
	}

	// Set the row field for a column
	public final void setValue2(Object value, int col)
	{
		// Unknown columns are ignored; untyped values go through String.valueOf, which turns null
		// into the text "null".
		switch (col)
		{
			case 0:
			{
				this.systemId = String.valueOf(value);
				break;
			}
			case 1:
			{
				this.tagName = String.valueOf(value);
				break;
			}
			case 2:
			{
				// Try to coerce the value to a positive, nonzero length
				String str;
				if (value instanceof Integer)
				{
					this.numChars = (Integer)value;
				}
				else
				{
					// Leave an empty value unchanged
					if ((str = String.valueOf(value)).length() <= 0 || str.equals("null"))
					{
						// A null value also arrives here, since String.valueOf renders it as
						// "null".
						break;
					}
					try
					{
						// Unparseable text is logged and the previous numChars kept; the clamp
						// below still runs.
						this.numChars = new Integer(String.valueOf(value));
					}
					catch (Exception e)
					{
						AppLogger.logError(e);
					}
				}

				// Enforce limited value set
				if (this.numChars != null)
				{
					// Example: 200 becomes 128, while 0 or -5 becomes 1.
					if (this.numChars.intValue() > 128)
					{
						this.numChars = new Integer(128);
					}
					else
					if (this.numChars.intValue() < 1)
					{
						this.numChars = new Integer(1);
					}
				}

				// Do not update the init value
				break;
			}
			case 3:
			{
				if (value instanceof Boolean)
				{
					this.retentive = (Boolean)value;
				}
				else
				{
					// Only text equal to "true", ignoring case, gives true; anything else,
					// including "null", gives false.
					this.retentive = new Boolean(String.valueOf(value));
				}
				break;
			}
			case 4:
			{
				String init;
				if (value instanceof AdcString)
				{
					// The supplied object itself is kept, and its length is overwritten with this
					// row's numChars.
					this.initValue = value;
					((AdcString)this.initValue).setNumChars(this.numChars);
				}
				else
				if ((init = String.valueOf(value)).length() > 0 && value != null)
				{
					// Plain text reuses the current AdcString and keeps its length, replacing only
					// the text.
					if (!(this.initValue instanceof AdcString))
					{
						this.initValue = new AdcString("");
					}

					((AdcString)this.initValue).setValue(String.valueOf(value));
				}
				else
				{
					// Reached for an empty string or null, which drops any stored length.
					this.initValue = new AdcString("");
				}
				break;
			}
			case 5:
			{
				if (value instanceof Integer)
				{
					this.modbusStartAddr = (Integer)value;
				}
				else
				{
					try
					{
						// Bad text is logged and the previous start address kept.
						this.modbusStartAddr = new Integer(String.valueOf(value));
					}
					catch (Exception e)
					{
						AppLogger.logError(e);
					}
				}
				break;
			}
			case 6:
			{
				if (value instanceof Integer)
				{
					this.modbusLastAddr = (Integer)value;
				}
				else
				{
					try
					{
						// Bad text is logged and the previous last address kept.
						this.modbusLastAddr = new Integer(String.valueOf(value));
					}
					catch (Exception e)
					{
						AppLogger.logError(e);
					}
				}
				break;

			}
			case -1:
			{
				if (value instanceof Boolean)
				{
					this.used = (Boolean)value;
				}
				else
				{
					// Same text rule as the retentive column: only "true", ignoring case, sets it.
					this.used = new Boolean(String.valueOf(value));
				}
				break;
			}
		}
	}

	/**
	 * Callers share this array, so writing into it changes every later header lookup.
	 */
	public static String[] getColumnLabels()
	{
		return StringTagTableRow.columnLabels;
	}

	/**
	 * System ids come from tagType and consecutive numbers: firstId 10 with 3 rows gives ids for
	 * 10, 11 and 12.
	 */
	public static Vector createRows(int numRows, int tagType, int firstId)
	{
		Vector rows = new Vector();
		int i;
		for (i = 0; i < numRows; i++)
		{
			StringTagTableRow aRow = new StringTagTableRow();
			aRow.systemId = new AdcTagSystemId(tagType, firstId + i).getSysId();
			rows.add(aRow);
		}
		return rows;
	}

	public static Vector fromTags(Vector tags)
	{
		Vector rows = new Vector();
		for (int i = 0; i < tags.size(); i++)
			rows.add(fromTag((AdcTag) tags.get(i)));
		return rows;
	}

	public static StringTagTableRow fromTag(AdcTag tag)
	{
		StringTagTableRow row = new StringTagTableRow();
		row.systemId = tag.getSystemId();
		row.tagName = tag.getTagName();
		row.retentive = tag.getRetentiveMode();
		row.modbusStartAddr = new Integer(tag.getModbusStartAddr());
		row.modbusLastAddr = new Integer(tag.getModbusLastAddr());
		row.used = tag.isUsed();

		AdcDataType dat = tag.getInitValue();
		// Only a string init value is copied, with its length; otherwise the row keeps an empty
		// AdcString and a null numChars.
		if (dat instanceof AdcString)
		{
			row.initValue = dat;
			row.numChars = new Integer(((AdcString)row.initValue).getNumChars());
		}
		return row;
	}

	// Returns true for the tag name column, and for columns 2 to 4 once a tag name is present
	public final boolean isSet(int column)
	{
		// Columns 0, 5, 6 and -1 fall through and always return false.
		boolean set = false;
		switch (column)
		{
			case 1: // tag name
			{
				set = true;
				break;
			}
			case 2: // numChars
			case 3: // retentive mode
			case 4: // init value
			{
				if (this.tagName != null && this.tagName.length() > 0)
				{
					set = true;
				}
				break;
			}
		}
		return set;
	}
}
