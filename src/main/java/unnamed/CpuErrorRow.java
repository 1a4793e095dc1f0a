/*
 * Adapts CPU error records into table rows that expose date, time and text under column keys 0, 1
 * and 2 through ValueStore. The static helpers either build blank rows or copy a vector of error
 * records into rows. getColumnNames supplies the matching localized headers.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcCpuErrorData;

import java.util.Vector;

/**
 * Table row model for CPU error entries.
 */
public final class CpuErrorRow implements ValueStore {
	/**
	 * The header order must stay aligned with the column keys used in getValue2 and setValue2:
	 * date, then time, then text.
	 */
	private static String[] columnNames = new String[] {
		ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DATE"),
		ResourceUtil.getText("apps/uilabels/AdcPlcTools", "TIME"),
		ResourceUtil.getText("apps/uilabels/AdcPlcTools", "CRIT_ERROR_COL")
	};
	
	private String text = "", date = "", time = "";
	
	public static String[] getColumnNames() {
		return columnNames;
	}
	
	public static Vector createRows(int numRows) {
		Vector rows = new Vector();
		for (int i = 0; i < numRows; i++) {
			rows.add(new CpuErrorRow());
		}
		return rows;
	}
	
	/**
	 * Convert CPU error vector to row vector.
	 */
	public static Vector fromCpuErrors(Vector cpuErrors) {
		Vector rowVector = new Vector();
		// A null input vector yields an empty row vector rather than an exception.
		if (cpuErrors != null) {
			// This is an unchecked cast, so every element must be an AdcCpuErrorData or the loop
			// throws ClassCastException.
			for (AdcCpuErrorData error : (Vector<AdcCpuErrorData>)cpuErrors) {
				CpuErrorRow row = new CpuErrorRow();
				row.text = error.getText();
				row.date = error.getDate();
				row.time = error.getTime();
				rowVector.add(row);
			}
		}
		return rowVector;
	}
	
	//
	// Implements ValueStore
	//
	
	@Override
	public final boolean isSet(int colKey) {
		return false;
	}
	
	@Override
	public final Object getValue2(int colKey) {
		// Keys outside 0 to 2 return null.
		Object value = null;
		switch (colKey) {
		case 0: value = date; break;
		case 1: value = time; break;
		case 2: value = text; break;
		}
		return value;
	}
	
	@Override
	public final void setValue2(Object value, int colKey) {
		// Values are stored through String.valueOf, so a null value becomes the text "null". Keys
		// outside 0 to 2 are ignored.
		switch (colKey) {
		case 0: date = String.valueOf(value); break;
		case 1: time = String.valueOf(value); break;
		case 2: text = String.valueOf(value); break;
		}
	}
}
