/*
 * Builds the rows of a tag properties table, one row per array cell of each tag. Each row holds
 * the text of the columns registered for its concrete class. columnsByClass maps a row class to
 * its ordered list of TagColumn, and getColumnNames, getColumnWidths and the row values all follow
 * that order, so index i means the same column everywhere. The protected getters return per-column
 * text for a tag and are available to subclasses, and cell values can be overwritten through
 * setValue2.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
* <p>Row of a tag properties table.
*/
public class TagRow 
	implements ValueStore
{
	/**
	 * Keyed by row class. A class must be registered here before it is instantiated or passed to
	 * any static method, because each lookup is used without a null check.
	 */
	protected static Map columnsByClass;

	private static Map columnNames;
	private static Map columnWidths;

	private String[] values;

	/**
	 * Labels are fetched through ResourceUtil under the AdcPrinterProperties path once, at class
	 * load. The widths are fixed integers, and both maps are keyed by TagColumn so that a class's
	 * column list can be mapped to either.
	 */
	static
	{
		// columnsByClass (Class -> List(TagColumn))
		columnsByClass = new HashMap();

		columnNames = new HashMap();
		columnWidths = new HashMap();

		columnNames.put(
			TagColumn.NAME, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "TAG_NAME"));
		columnNames.put(
			TagColumn.TYPE, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "TAG_TYPE"));
		columnNames.put(
			TagColumn.SYS_ID, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "SYS_ID"));
		columnNames.put(
			TagColumn.NUM_CHARS, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "NUM_CHARS"));
		columnNames.put(
			TagColumn.RETENTIVE, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "RETENTIVE"));
		columnNames.put(
			TagColumn.INIT_VAL, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "INIT_VALUE"));
		columnNames.put(
			TagColumn.WIRING, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "WIRING_LABEL"));
		columnNames.put(
			TagColumn.MB_START, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "START_MODBUS"));
		columnNames.put(
			TagColumn.MB_END, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "END_MODBUS"));
		columnNames.put(
			TagColumn.FORCEABLE, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "FORCEABLE"));
		columnNames.put(
			TagColumn.INIT_FORCED, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "INIT_FORCED"));
		columnNames.put(
			TagColumn.INIT_FORCE_VAL, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "INIT_FORCE_VAL"));
		columnNames.put(
			TagColumn.COMMENT, 
			ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "TAG_COMMENT"));

		columnWidths.put(
			TagColumn.NAME, 
			200);
		columnWidths.put(
			TagColumn.TYPE, 
			100);
		columnWidths.put(
			TagColumn.SYS_ID, 
			100);
		columnWidths.put(
			TagColumn.NUM_CHARS, 
			40);
		columnWidths.put(
			TagColumn.RETENTIVE, 
			60);
		columnWidths.put(
			TagColumn.INIT_VAL, 
			120);
		columnWidths.put(
			TagColumn.WIRING, 
			120);
		columnWidths.put(
			TagColumn.MB_START, 
			80);
		columnWidths.put(
			TagColumn.MB_END, 
			80);
		columnWidths.put(
			TagColumn.FORCEABLE, 
			60);
		columnWidths.put(
			TagColumn.INIT_FORCED, 
			50);
		columnWidths.put(
			TagColumn.INIT_FORCE_VAL, 
			120);
		columnWidths.put(
			TagColumn.COMMENT, 
			120);
	}

	public static String[] getColumnNames(Class rowClass)
	{
		List columns = (List) columnsByClass.get(rowClass);
		List names = new ArrayList();
		for (Iterator i = columns.iterator(); i.hasNext(); )
		{ 
			TagColumn col = (TagColumn) i.next();
			names.add(columnNames.get(col)); 
		}
		// A column with no label entry adds null at its position rather than being skipped, which
		// keeps positions aligned.
		return (String[]) names.toArray(new String[0]);
	}

	public static Integer[] getColumnWidths(Class rowClass)
	{
		List columns = (List) columnsByClass.get(rowClass);
		List widths = new ArrayList();
		for (Iterator i = columns.iterator(); i.hasNext(); )
		{
			TagColumn col = (TagColumn) i.next();
			widths.add(columnWidths.get(col));
		}
		return (Integer[]) widths.toArray(new Integer[0]);
	}

	public static Vector createRows(Class rowClass, List tags)
	{
		Vector rows = new Vector();
		try
		{
			for (Iterator i = tags.iterator(); i.hasNext(); ) 
			{ 
				AdcTag tag = (AdcTag) i.next();
				rows.addAll(createRowsFor(rowClass, tag));
			}
		}
		catch (Exception e)
		{
			// Any failure stops the loop and is logged. Rows from earlier tags are kept, but the
			// failing tag's partial rows are lost because createRowsFor never returned them.
			AppLogger.logError(e);
		}
		return rows;
	}

	private static Vector createRowsFor(Class rowClass, AdcTag tag)
		throws IllegalAccessException, InstantiationException
	{
		Vector rows = new Vector();
		List columns = (List) columnsByClass.get(rowClass);
		// One row is made per (row, col) cell of the tag: a tag with 2 rows and 3 cols yields 6
		// rows, and a tag with zero rows or cols yields none.
		for (int row = 0, ubound = tag.getRows(); row < ubound; row++)
		{
			for (int col = 0, limit = tag.getCols(); col < limit; col++)
			{
				// newInstance needs an accessible no-argument constructor on rowClass, and the new
				// instance sizes its values array from its registered column list.
				TagRow tagRow = (TagRow) rowClass.newInstance();
				int[] coord = new int[]{row, col};
				// prepare runs before any cell text is computed, so state a subclass sets there is
				// visible to getCellText for this cell.
				tagRow.prepare(tag, coord);

				int size = columns.size();
				for (int i = 0; i < size; i++)
				{
					TagColumn column = (TagColumn) columns.get(i);
					tagRow.values[i] = column.getCellText(tagRow, tag, coord);
				}
				rows.add(tagRow);
			}
		}
		return rows;
	}

	///////////////////////////////////////////////////////////////////////////////

	public TagRow()
	{
		// Uses the runtime subclass rather than TagRow, so each subclass gets as many slots as its
		// own column list has entries.
		this.values = new String[((List) columnsByClass.get(this.getClass())).size()];
	}

	protected void prepare(AdcTag tag, int[] coord)
	{
	}

	protected String getTagName(AdcTag tag, int[] coord)
	{
		return tag.getDisplayTagName();
	}

	protected String getDataTypeText(AdcTag tag, int[] coord)
	{
		return tag.getDisplayDataType();
	}

	protected String getSystemId(AdcTag tag, int[] coord)
	{
		return tag.getSystemId();
	}

	protected String getStringLength(AdcTag tag, int[] coord)
	{
		AdcDataType dataType;
		// Only a string-typed initial value has a character count; any other value, or no value,
		// gives an empty cell.
		if ((dataType = tag.getInitValue()) != null 
			&& dataType instanceof AdcString)
		{
			AdcString string = (AdcString) dataType;
			return String.valueOf(string.getNumChars());
		}
		return "";
	}

	protected static String getRetentiveText(AdcTag tag)
	{
		return (tag.getRetentiveMode()) ? "Yes" : "No";
	}

	protected String getInitValueText(AdcTag tag, int[] coord)
	{
		final AdcDataType dataType;
		return ((dataType = tag.getInitValue()) != null)
			? dataType.toString() : "";
	}

	protected static String getWiringLabel(AdcTag tag)
	{
		return tag.getWiringLabel();
	}

	protected String getModbusStartText(AdcTag tag, int[] coord)
	{
		int startAddr;
		// Zero or negative addresses show as an empty cell rather than a number.
		if ((startAddr = tag.getModbusStartAddr()) > 0)
			return String.valueOf(startAddr);
		else
			return "";
	}

	protected String getModbusEndText(AdcTag tag, int[] coord)
	{
		int lastAddr;
		if ((lastAddr = tag.getModbusLastAddr()) > 0)
			return String.valueOf(lastAddr);
		else
			return "";
	}

	protected static String getForceableText(AdcTag tag)
	{
		final Boolean forceable;
		// A null flag counts as No.
		return ((forceable = tag.getForceable()) != null 
			&& forceable.booleanValue()) ? "Yes" : "No";
	}

	protected static String getInitForcedText(AdcTag tag)
	{
		final Boolean initForced;
		return ((initForced = tag.getInitForced()) != null 
			&& initForced.booleanValue()) ? "Yes" : "No";
	}

	protected static String getInitForceValueText(AdcTag tag)
	{
		final AdcDataType dataType;
		return ((dataType = tag.getInitForceValue()) != null)
			? dataType.toString() : "";
	}

	protected static String getCommentText(AdcTag tag)
	{
		return tag.getComment();
	}

	public boolean isEditable()
	{
		return true;
	}

	public boolean isSortable()
	{
		return true;
	}

	///////////////////////////////////////////////////////////////////////////////

	public final Object getValue2(int index)
	{
		return this.values[index];
	}

	public final void setValue2(Object value, int index)
	{
		// String.valueOf turns a null value into the text "null", so a cell never holds a Java
		// null after this call.
		this.values[index] = String.valueOf(value);
	}

	public final boolean isSet(int index)
	{
		// Reports every index as unset.
		return false;
	}
}
