package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 *
 * TagArrayElement is a tag element of array 
 */
public final class TagArrayElement implements ValueStore {

	/**
	 * Defaults are empty text and zero, so an element from createEmptyElements shows as a blank
	 * row.
	 */
	private String seqNum = "";
	private String tagName = "";
	private String sysId = "";
	private Object value = "";
	private Integer startAddr = new Integer(0);
	private Integer endAddr = new Integer(0);
	private int dataType;
	/**
	 * The index order matches the column numbers of getValue2 and setValue2: 0 sequence, 1 name, 2
	 * system id, 3 value, 4 start, 5 last address.
	 */
	private static String[] columnNames = new String[6];

	// Localise the column names.
	static {
		columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SEQ_NUM");
		columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_ELEM_NAME");
		columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_ELEM_SYSID");
		columnNames[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INIT_VALUE");
		columnNames[4] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
		columnNames[5] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
	}

	/**
	 * - get a value based on a column.
	 * @param col column
	 * @return the value in given column
	 */
	public final Object getValue2(final int col){
		// Columns outside 0..5 return null.
		Object value = null;
		switch (col){
		case 0:
			value = seqNum;
			break;
		case 1:
			value = tagName;
			break;
		case 2:
			value = sysId;
			break;
		case 3:
			value = this.value;
			break;
		case 4:
			value = startAddr;
			break;
		case 5:
			value = endAddr;
			break;
		default:
			break;
		}
		return value;
	}

	/**
	 * - set a value into a given column.
	 * @param value value to set
	 * @param col column
	 */
	public final void setValue2(final Object value, final int col) {
		// Column 0 and columns outside 0..5 are ignored.
		switch (col){
		case 0:
			// seqNum not editable
			break;
		case 1:
			// String.valueOf turns null into the text "null".
			tagName = String.valueOf(value);
			break;
		case 2:
			sysId = String.valueOf(value);
			break;
		case 3:
			// A LabelHolder is stored as is; anything else is parsed into this element's
			// data type.
			if (!(value instanceof LabelHolder)) {
				this.value = TagUtils.createDataTypeFromString(dataType, String.valueOf(value));
			} else {
				this.value = (LabelHolder) value;
			}
			break;
		case 4:
			// An Integer is stored directly; other values are parsed from their text, and on
			// failure the error is logged and the old address kept.
			if (value instanceof Integer) {
				startAddr = (Integer) value;
				break;
			}
			try {
				startAddr = new Integer(String.valueOf(value));
			} catch (Exception ex) {
				AppLogger.logError(ex);
			}
			break;
		case 5:
			if (value instanceof Integer) {
				endAddr = (Integer) value;
				break;
			}
			try {
				endAddr = new Integer(String.valueOf(value));
			} catch (Exception ex) {
				AppLogger.logError(ex);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * - get the column names.
	 * @return return the Tag Element ColumnNames
	 */
	public static String[] getColumnNames() {
		// Returns the shared static array itself, so a change by the caller alters the headers
		// everywhere.
		return columnNames;
	}

	/**
	 * create a number of empty tag array elements.
	 * @param numElem number of tag array elements
	 * @return return the vector of tag elements of empty type
	 */
	public static Vector createEmptyElements(final int numElem) {
		// A count of zero or less gives an empty vector.
		Vector taggs = new Vector();
		for (int i = 0; i < numElem; i++) {
			taggs.add(new TagArrayElement());
		}
		return taggs;
	}

	/**
	 * Builds a vector of <code>TagArrayElement</code>.
	 * @param tag the arr type tag array base tag
	 * @param startValueIndex start
	 * @param maxRowsParm max
	 * @param modbusAddress unused
	 * @param colMap The column map that stores the value data.
	 * @return the tag array
	 */
	public static Vector buildArray1D(final AdcTag tag, final int startValueIndex, final int maxRowsParm,
										final int modbusAddress, final HashMap colMap) {
		Vector<TagArrayElement> taggs = new Vector<TagArrayElement>();
		// The result is always a page of 30 rows: up to 30 built elements, padded with empty ones.
		int lastValueIndex = maxRowsParm;
		ArrayList vals = null;
		// The init value must be an AdcArray1D. A null tag builds no rows and gives 30 empty
		// elements.
		if (tag != null) {
			AdcArray1D arr1d = (AdcArray1D) tag.getInitValue();
			vals = arr1d.getValue();
		} else {
			lastValueIndex = 0;
		}
		int valuesProcessed = 0;
		for (int i = startValueIndex; i < lastValueIndex && valuesProcessed < 30; i++, valuesProcessed++) {
			TagArrayElement taggE = TagArrayElement.createElement(tag, i);
			Object taggEV;
			// Edited values in colMap, keyed by the index as a String, win over initial values; an
			// index past the value list leaves the value as "".
			if ((taggEV = colMap.get(String.valueOf(i))) != null) {
				taggE.value = taggEV;

			} else if (vals != null && i < vals.size()) {
				taggE.value = (AdcDataType) vals.get(i);

			}
			taggs.add(taggE);
		}
		// pad the page with empty elements
		int remainder = 30 - valuesProcessed;
		if (remainder > 0) {
			Vector empties = TagArrayElement.createEmptyElements(remainder);
			taggs.addAll(empties);
		}
		return taggs;
	}

	/**
	 * Builds a vector of TagArrayElements.
	 * @param tag the arr2d type tag array base tag
	 * @param startColIndex col index start
	 * @param startRowIndex row index start
	 * @param endColIndex col index end
	 * @param endRowIndex row index end
	 * @param modbusAddress unused
	 * @param store the HashMap storing the column values.
	 * @return for a given base tag return the tag array of given start column and row, end column and row and size.
	 */
	public static Vector buildArray2D(final AdcTag tag, final int startColIndex, final int startRowIndex,
										final int endColIndex, final int endRowIndex, final int modbusAddress,
										final HashMap store) {
		Vector tagVec = new Vector();
		AdcArray2D arr = null;
		// With a null tag both ends become zero, so the loop is skipped and arr is never read.
		int endR = endRowIndex;
		int endC = endColIndex;
		ArrayList vals = null;
		if (tag != null) {
			arr = (AdcArray2D) tag.getInitValue();
		} else {
			endC = 0;
			endR = 0;
		}
		int currentLine = 0;
		// Only the first outer pass starts at startRowIndex; later passes restart at 0.
		int currentCol = startRowIndex;
		for (int i = startColIndex; i < endC; i++) {
			// Here keys are Integer objects (outer index, then inner index), not Strings as in
			// buildArray1D.
			HashMap colStore = (HashMap) store.get(new Integer(i));
			Object colV = null;
			vals = arr.getValue();
			ArrayList currentRowVals = null;
			// get the current row in question
			if (i < vals.size()) {
				currentRowVals = (ArrayList) vals.get(i);
			}
			// Once 30 rows are built, the remaining outer passes add nothing.
			while (currentCol < endR && currentLine < 30) {
				// Sequence index is i * endR + currentCol; for example i 2, endR 5 and currentCol
				// 3 give 13, shown as 14.
				TagArrayElement taggE = TagArrayElement.createElement2D(tag, endR, i, currentCol, i * endR + currentCol);
				colV = null;
				if (colStore != null) {
					colV = colStore.get(new Integer(currentCol));
				}
				if (colV != null) {
					taggE.value = colV;
				} else if (currentRowVals != null && currentCol < currentRowVals.size()) {
					taggE.value = currentRowVals.get(currentCol);
				}
				currentCol++;
				currentLine++;
				tagVec.add(taggE);
			}
			currentCol = 0;
		}
		int remainder = 30 - currentLine;
		if (remainder > 0) {
			Vector empties = TagArrayElement.createEmptyElements(remainder);
			tagVec.addAll(empties);
		}
		return tagVec;
	}

	/**
	 * Builds a vector of TagArrayElements.
	 * @param tag the base tag
	 * @param indexStart the index to start at
	 * @param modAddress unused
	 * @param colMap The column mapping store.
	 * @return Get the tag array combinations depending on the base tag. This will get starting from a given index.
	 */
	public static Vector buildTagElements(AdcTag tag, final int indexStart, final int modAddress, HashMap colMap) {
		Vector taggs = new Vector();
		// The tag must not be null here. A value that is neither 1D nor 2D gives an empty,
		// unpadded vector.
		AdcDataType value = tag.getInitValue();
		if (value instanceof AdcArray1D) {
			int dims = ((AdcArray1D) value).getCols();
			Object testType = null;
			if (dims > 0) {
				testType = ((AdcArray1D) value).getValue().get(0);
			}
			int i = 0;
			int currentIndex = indexStart;
			// The value list must hold at least getCols() entries, or get throws
			// IndexOutOfBoundsException.
			while (i < 30 && currentIndex < dims) {
				TagArrayElement taggE = TagArrayElement.createElement(tag, currentIndex);
				Object taggEV;
				if ((taggEV = colMap.get(String.valueOf(currentIndex))) != null) {
					taggE.value = taggEV;
				} else {
					taggE.value = (AdcDataType) ((AdcArray1D) value).getValue().get(currentIndex);
				}
				taggs.add(taggE);
				currentIndex++;
				i++;
			}
			int sizeRemainder = 30 - i;
			if (sizeRemainder > 0) {
				Vector empties = TagArrayElement.createEmptyElements(sizeRemainder);
				taggs.addAll(empties);
			}
		} else if (value instanceof AdcArray2D) {
			int rows = ((AdcArray2D) value).getRows();
			int cols = ((AdcArray2D) value).getCols();
			Object testType = null;
			// Row 0 is read unconditionally, so a 2D value with no rows throws here.
			ArrayList testRow = (ArrayList) ((AdcArray2D) value).getValue().get(0);
			if (testRow.size() > 0) {
				testType = testRow.get(0);
			}
			int i = 0;
			// A flat index is split into row and column; for example index 7 with 3 columns gives
			// row 2, column 1.
			int currentRow = indexStart / cols;
			int currentCol = indexStart % cols;
			while (currentRow < rows && i < 30) {
				// Edited cells are keyed by Integer row, then Integer column.
				HashMap cellStore = (HashMap) colMap.get(new Integer(currentRow));
				while (currentCol < cols && i < 30) {
					Object cellStoreValue = null;
					TagArrayElement taggE = TagArrayElement.createElement2D(tag, cols, currentRow, currentCol, currentRow
							* cols + currentCol);
					if (cellStore != null) {
						cellStoreValue = cellStore.get(new Integer(currentCol));
					}
					if (cellStoreValue != null) {
						taggE.value = cellStoreValue;
					} else {
						taggE.value = ((ArrayList) ((AdcArray2D) value).getValue().get(currentRow)).get(currentCol);
					}
					taggs.add(taggE);
					currentCol++;
					i++;
				}
				// Only the first row may start mid-way; every following row starts at column 0.
				currentCol = 0;
				currentRow++;
			}
			int reminder = 30 - i;
			if (reminder > 0) {
				Vector empties = TagArrayElement.createEmptyElements(reminder);
				taggs.addAll(empties);
			}
		}
		return taggs;
	}

	private static TagArrayElement createElement(final AdcTag tag, final int arrayIndex) {
		int dataType = tag.getDataType();
		TagArrayElement taggE = new TagArrayElement();
		taggE.seqNum = String.valueOf(arrayIndex + 1);
		taggE.dataType = tag.getDataType();
		taggE.tagName = formatTagName(tag.getTagName(), arrayIndex);
		taggE.sysId = formatTagName(tag.getSystemId(), arrayIndex);
		// Addresses are set only for a positive Modbus start; otherwise both stay 0.
		if (tag.getModbusStartAddr() > 0) {
			AdcProject project = ProjectState.getProject();
			AdcModbusAddress modbusOption = project.getModbusAddrOption();
			// Example: start 100, address size 2 and index 3 give start 106 and end 107.
			taggE.startAddr = new Integer(tag.getModbusStartAddr() + arrayIndex
					* modbusOption.getAddressSize(dataType));
			taggE.endAddr = new Integer(taggE.startAddr.intValue() + modbusOption.getAddressSize(dataType) - 1);
		}
		return taggE;
	}

	/**
	 * The index is shown one-based: "T" and index 0 give "T(1)".
	 */
	private static String formatTagName(final String tagN, final int arrayIndex) {
		StringBuffer sb = new StringBuffer();
		sb.append(tagN);
		sb.append("(");
		sb.append(arrayIndex + 1);
		sb.append(")");
		return sb.toString();
	}

	private static TagArrayElement createElement2D(final AdcTag tag, final int winRowIndex, final int numRows,
			final int numCols, final int strideDepth) {
		int dt = tag.getDataType();
		// Flat offset is row * stride + column; with stride 4, row 1 and column 2 it is 6.
		int offset = numRows * winRowIndex + numCols;
		TagArrayElement taggE = new TagArrayElement();
		taggE.seqNum = String.valueOf(strideDepth + 1);
		taggE.dataType = tag.getDataType();
		// 2D elements default to a typed zero, not the "" that 1D elements keep.
		taggE.value = TagUtils.createTypedValue(dt, 0);
		taggE.tagName = formatTagName2D(tag.getTagName(), numRows, numCols);
		taggE.sysId = formatTagName2D(tag.getSystemId(), numRows, numCols);
		if (tag.getModbusStartAddr() > 0) {
			AdcProject project = ProjectState.getProject();
			AdcModbusAddress modbusOption = project.getModbusAddrOption();
			taggE.startAddr = new Integer(tag.getModbusStartAddr() + offset * modbusOption.getAddressSize(dt));
			taggE.endAddr = new Integer(taggE.startAddr.intValue() + modbusOption.getAddressSize(dt) - 1);
			// Each built 2D element with a Modbus start also calls allocateNum on the project
			// option.
			modbusOption.allocateNum(dt, tag.getModbusStartAddr(), offset * modbusOption.getAddressSize(dt));
		}
		return taggE;
	}

	/**
	 * Both indexes are one-based: "T" with 0 and 2 gives "T(1),(3)".
	 */
	private static String formatTagName2D(final String tn, final int numRows, final int numCols) {
		StringBuffer sb = new StringBuffer();
		sb.append(tn);
		sb.append("(");
		sb.append(numRows + 1);
		sb.append("),(");
		sb.append(numCols + 1);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * - determine if the value at a column can be enabled.
	 * @param col column
	 * @return <code>true</code> if the field represented at given column is set
	 */
	public final boolean isSet(final int col) {
		// Only column 3 can be set, and only on a named element; padding rows return false.
		boolean isSet = false;
		if (col == 3) {
			if (tagName.length() > 0) {
				isSet = true;
			}
		}
		return isSet;
	}
}
