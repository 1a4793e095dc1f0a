/*
 * One row of a runtime memory table, with data type, allocated and free columns held as strings
 * and addressed by column index 0 to 2. Rows come empty from createRows or filled from memory data
 * by fromMemData; the column headers are loaded once from resource text.
 */
package unnamed;

import com.renlalio.common.model.project.AdcRuntimeEditMemData;

import java.util.Vector;

public final class RuntimeMemRow
       implements ValueStore
{

private String dataType = "";

String allocated = "";

String free = "";


@Override
public final Object getValue2(int colIndex)
{
	// Column indexes outside 0 to 2 return null.
	Object ret = null;

	switch (colIndex)
	{
	case 0:
		ret = dataType;
		break;
	case 1:
		ret = allocated;
		break;
	case 2:
		ret = free;
		break;
	}

	return ret;
}



@Override
public final void setValue2(Object value, int colIndex)
{
	switch(colIndex)
	{
	case 0: // datatype
		dataType = String.valueOf(value);
		break;
	case 1: // allocated
		try
		{
			// Integer.decode accepts decimal, hex and octal forms, so "0x10" is stored as "16";
			// text it can't parse leaves the old value in place.
			int iv = Integer.decode(String.valueOf(value)).intValue();
			allocated = (new Integer(iv)).toString();

		}
		catch(Exception nfe)
		{
			break;
		}
		break;

	case 2: // free
		free = String.valueOf(value);
		break;
	}
}


@Override
public final boolean isSet(int colIndex)
{
	// Only the allocated column counts as set, and only once a data type is present.
	if (dataType != null && dataType.length() > 0 && colIndex == 1)
		return true;

	return false;
}


private static String[] columnHeaders = new String[3];

public static String[] getColumnHeaders()
{
	// Returns the shared array itself, so a caller's changes show up for every later caller.
	return columnHeaders;
}

   static
   {
   columnHeaders[0] = ResourceUtil.getText( "apps/uilabels/AdcPlcView", "DATATYPE_COL" );
   columnHeaders[1] = ResourceUtil.getText( "apps/uilabels/AdcPlcView", "ALLOCATED_COL" );
   columnHeaders[2] = ResourceUtil.getText( "apps/uilabels/AdcPlcView", "FREE_COL" );
   }



public static Vector createRows(int numRows)
{
	Vector v = new Vector();

	// Creates numRows empty rows.
	for (int i=0; i<numRows; i++)
		v.add(new RuntimeMemRow());

	return v;
}


public static Vector fromMemData(AdcRuntimeEditMemData[] data )
{
	Vector v = new Vector();

	// A null array gives an empty vector rather than an error.
	if (data == null)
		return v;

	for (AdcRuntimeEditMemData i : data)
	{
		final AdcRuntimeEditMemData dataRow = i;

		RuntimeMemRow row = new RuntimeMemRow();
		row.dataType = TagUtils.getTypeLabel(dataRow.getDataType());
		row.allocated = String.valueOf(dataRow.getAllocatedUnits());
		row.free = String.valueOf(dataRow.getFreeUnits());
		v.add(row);
	}

	return v;
}


}
