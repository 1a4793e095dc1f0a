package com.renlalio.common.model.tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.Array2DIterator;
import unnamed.TagUtils;

/**
 * Implements a two-dimensional array.
 */
public class AdcArray2D extends AdcArray {
    /**
     * List of rows, each row an ArrayList of elements. rows and cols are declared counts and are
     * not kept in step with the lists automatically.
     */
    private ArrayList values;
    private int rows;
    private int cols;

    /**
     * Zero parameter constructor that initializes the array value as an empty
     * two-dimensional list.
     */
    public AdcArray2D() {
        setValue(new ArrayList());
    }

    /**
     * Two parameter constructor that initializes the array value as a
     * two-dimensional list with the specified number of rows and columns.
     *
     * @param numRows the number of rows in the array
     * @param numCols the number of columns in the array
     */
    public AdcArray2D(int numRows, int numCols) {
        // Each row starts empty with capacity numCols. rows and cols are assigned directly because
        // setValue would count only the empty inner lists. The array reports numRows x numCols
        // cells before any element exists.
        setValue(new ArrayList(numRows));
        for (int i = 0; i < numRows; i++) {
            getValue().add(new ArrayList(numCols));
        }
        rows = numRows;
        cols = numCols;
    }

    /**
     * Three-parameter constructor.
     *
     * @param numRows number of rows
     * @param numCols number of columns
     * @param elementType element data type constant
     */
    public AdcArray2D(int numRows, int numCols, int elementType) {
        setValue(new ArrayList(numRows));
        for (int i = 0; i < numRows; i++) {
            getValue().add(new ArrayList(numCols));
        }
        rows = numRows;
        cols = numCols;
        setElementDataType(elementType);
    }

    /**
     * Gets the ArrayList value holding the rows.
     *
     * @return the list of rows.
     */
    public ArrayList getValue() {
        return values;
    }

    /**
     * Gets the number of rows in the array.
     *
     * @return the number of rows.
     */
    public int getRows() {
        return rows;
    }

    /**
     * Gets the number of columns in the array.
     *
     * @return the number of columns.
     */
    public int getCols() {
        return cols;
    }

    /**
     * Sets the ArrayList value.
     *
     * @param value the value
     */
    public void setValue(ArrayList value) {
        // Counts are reset first so that a null or empty list leaves 0 x 0. Columns are taken from
        // the first row only, so rows of other lengths are not detected.
        rows = 0;
        cols = 0;
        values = value;
        if (value != null && !value.isEmpty()) {
            rows = value.size();
            if (value.get(0) instanceof List) {
                cols = ((List) value.get(0)).size();
            }
        }
    }

    /**
     * Sets the number of rows in the array.
     *
     * @param numRows the number of rows
     */
    public void setRows(int numRows) {
        rows = numRows;
    }

    /**
     * Gets the number of rows in the array.
     *
     * @return the number of rows
     */
    public int getNumRows() {
        return getRows();
    }

    /**
     * Sets the number of rows in the array.
     *
     * @param numRows the number of rows
     */
    public void setNumRows(int numRows) {
        // Growing reads the byte size of element (0, 0), so the array must already hold at least
        // one element. Each new row gets cols fresh elements of that size. Shrinking drops rows
        // from the end. rows is set last because addRow and removeRow do not update it.
        if (numRows == rows) {
            return;
        } else if (numRows > rows) {
            AdcDataType element = (AdcDataType)
                    ((ArrayList) values.get(0)).get(0);
            int size = element.dataSize();
            for (int r = numRows - rows; r > 0; r--) {
                ArrayList row = new ArrayList();
                for (int i = 0; i < cols; i++) {
                    row.add(TagUtils.createDataType(this.getElementDataType(), null, size));
                }
                this.addRow(row);
            }
        } else {
            for (int i = rows - numRows; i > 0; i--) {
                this.removeRow(values.size() - 1);
            }
        }
        rows = numRows;
    }

    /**
     * Sets the number of columns in the array.
     *
     * @param numCols the number of columns
     */
    public void setCols(int numCols) {
        cols = numCols;
    }

    /**
     * Sets the number of columns in the array.
     *
     * @param numCols the number of columns
     */
    @Override
    public void setNumCols(int numCols) {
        // Growing also reads element (0, 0) for the byte size. Every one of the current rows gets
        // a new element at its end, once per added column. Shrinking removes the last element of
        // each row. For example, going from 3 to 5 columns on 2 rows adds 4 elements.
        if (numCols == cols) {
            return;
        } else if (numCols > cols) {
            AdcDataType element = (AdcDataType)
                    ((ArrayList) values.get(0)).get(0);
            int size = element.dataSize();
            for (int r = numCols - cols; r > 0; r--) {
                for (int i = 0; i < rows; i++) {
                    AdcDataType elementValue =
                            TagUtils.createDataType(this.getElementDataType(), null, size);
                    ArrayList row = this.getRow(i);
                    row.add(elementValue);
                }
            }
        } else {
            for (int i = cols - numCols; i > 0; i--) {
                for (int j = 0; j < rows; j++) {
                    ArrayList row = this.getRow(j);
                    row.remove(row.size() - 1);
                }
            }
        }
        cols = numCols;
    }

    /**
     * Gets the dimension of the array.
     *
     * @return a list containing the number of elements in each dimension of the array.
     *         Since this is a 2D array, the list is comprised of a two numbers, the first being cols
     * then rows.
     */
    @Override
    public List getDimension() {
        // The order is columns first, then rows, matching setDimension, inRange and set(List,
        // AdcDataType).
        return Arrays.asList(new Integer[]{cols, rows});
    }

    /**
     * Sets the dimension of the array.
     *
     * @param dimension a list containing the number of elements in each dimension
     *                  of the array. Since this is a 2D array, the list is comprised of a two numbers, the first being cols
     * then rows.
     */
    @Override
    public void setDimension(List dimension) {
        // Columns are resized before rows, so rows added by setNumRows are built with the new
        // column count. In the reverse order, new rows would get the old width and then be widened
        // again.
        setNumCols(((Integer) dimension.get(0)).intValue());
        setNumRows(((Integer) dimension.get(1)).intValue());
    }

    /**
     * Determines whether the points in the dimension are in range.
     *
     * @param vec list containing the column and row indices.
     * @return true if in range, otherwise false.
     */
    @Override
    public boolean inRange(List vec) {
        // Index 0 is the column and index 1 is the row. Both must be non-negative and below the
        // declared counts.
        int col = ((Integer) vec.get(0)).intValue();
        int row = ((Integer) vec.get(1)).intValue();
        if (col >= 0 && col < cols
                && row >= 0 && row < rows) {
            return true;
        }
        return false;
    }

    /**
     * Returns a copy of this array and, if <code>init</code> is true, fills the
     * elements with data of the same data type initialized with the default value
     * for that type.
     *
     * @param init a flag stating whether or not to initialize the array elements
     * @return an empty but properly sized or initialized array
     */
    @Override
    public AdcArray copy(boolean init) {
        int elementType = this.getElementDataType();
        // The constructor creates rows empty lists, so each row must be filled with exactly cols
        // entries below.
        AdcArray2D array = new AdcArray2D(rows, cols, elementType);
        if (init) {
            // A single default value is cloned into each cell, so cells never share an element.
            AdcDataType elementValue =
                    TagUtils.createScalarType(elementType, "", 0);
            for (int i = 0; i < rows; i++) {
                ArrayList row = array.getRow(i);
                for (int j = 0; j < cols; j++) {
                    row.add(elementValue.clone());
                }
            }
        } else {
            // Without init every cell is null, so dataSize, toBytes and elementSize fail until the
            // cells are set.
            for (int i = 0; i < rows; i++) {
                ArrayList row = array.getRow(i);
                for (int j = 0; j < cols; j++) {
                    row.add(null);
                }
            }
        }
        return array;
    }

    /**
     * Returns a clone of this array.
     *
     * @return a clone of this array
     * @see ArrayList#clone()
     */
    public Object clone() {
        // Rows are cloned one by one so that row lists are not shared. ArrayList.clone does not
        // copy the elements, so element objects are still shared with this array.
        AdcArray2D array = new AdcArray2D();
        array.cols = this.cols;
        array.rows = this.rows;
        // make an identical copy of the values list
        array.values = new ArrayList();
        ArrayList list;
        for (Iterator i = this.values.iterator(); i.hasNext(); ) {
            list = (ArrayList) i.next();
            // clone each row
            array.values.add(list.clone());
        }
        return this.copy(array);
    }

    /**
     * Appends a row to the end of the array.
     *
     * @param row the row to append.
     * @return true if the append was successful, otherwise false.
     */
    public boolean addRow(ArrayList row) {
        // addRow, removeRow and the other row operations below change the list only. rows and cols
        // stay unchanged unless the caller updates them.
        return getValue().add(row);
    }

    /**
     * Inserts a row at the specified index.
     *
     * @param index the row index
     * @param row the row
     */
    public void addRow(int index, ArrayList row) {
        getValue().add(index, row);
    }

    /**
     * Clears row.
     *
     * @param index of the row
     */
    public void clearRow(int index) {
        getRow(index).clear();
    }

    /**
     * getRow
     *
     * @param index of the row
     */
    public ArrayList getRow(int index) {
        return (ArrayList) getValue().get(index);
    }

    /**
     * Indicates if empty.
     *
     * @param index the index of the row
     */
    public boolean isRowEmpty(int index) {
        return getRow(index).isEmpty();
    }

    /**
     * Removes row.
     *
     * @param index of the row
     */
    public ArrayList removeRow(int index) {
        return (ArrayList) getValue().remove(index);
    }

    /**
     * Sets the whole row.
     *
     * @param index the row number or index
     * @param row the new row
     * @return the replaced value.
     */
    public ArrayList setRow(int index, ArrayList row) {
        return (ArrayList) getValue().set(index, row);
    }

    /**
     * Size of rows.
     *
     * @param index of the row to check
     * @return the size of row
     */
    public int rowSize(int index) {
        return getRow(index).size();
    }

    /**
     * Resize the row.
     *
     * @param index of the row to resize
     */
    public void rowTrimToSize(int index) {
        getRow(index).trimToSize();
    }

    /**
     * Converts the row into array of objects.
     *
     * @param index of the row to convert
     * @return the array
     */
    public AdcDataType[] rowToArray(int index) {
        return (AdcDataType[]) getRow(index).toArray(new AdcDataType[0]);
    }

    /**
     * Appends the element to the end of the row of the array.
     *
     * @param row the row number or index
     * @param value the element to append.
     * @return true if the append was successful, otherwise false.
     */
    public boolean add(int row, AdcDataType value) {
        return getRow(row).add(value);
    }

    /**
     * Inserts the element at the specified row and column position in the array.
     *
     * @param row the row number.
     * @param col the column number.
     * @param value the element to insert.
     */
    public void add(int row, int col, AdcDataType value) {
        getRow(row).add(col, value);
    }

    /**
     * Returns the element at the specified row and column index in the array.
     *
     * @param row the row number.
     * @param col the column number.
     * @return the element at the specified position.
     */
    public AdcDataType get(int row, int col) {
        return (AdcDataType) getRow(row).get(col);
    }

    @Override
    public boolean isEmpty() {
        // Empty when either declared count is zero, whatever the lists actually hold.
        if (rows == 0 || cols == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the element at the specified row and column index in the array.
     *
     * @param row the row number.
     * @param col the column number.
     * @return the removed element.
     */
    public AdcDataType remove(int row, int col) {
        return (AdcDataType) getRow(row).remove(col);
    }

    /**
     * Sets the element at the specified row and column index in the array.
     *
     * @param row the row number.
     * @param col the column number.
     * @param value the element to insert at the specified position.
     * @return the replaced value.
     */
    public AdcDataType set(int row, int col, AdcDataType value) {
        return (AdcDataType) getRow(row).set(col, value);
    }

    /**
     * Sets the element at the specified row and column index in the array.
     *
     * @param vec list containing the column and row indices (length should be 2).
     * @param value the value to insert at the specified position.
     * @return the replaced value.
     */
    public AdcDataType set(List vec, AdcDataType value) {
        // The list holds column first, then row, while set(row, col, value) takes row first.
        int row = ((Integer) vec.get(1)).intValue();
        int col = ((Integer) vec.get(0)).intValue();
        return this.set(row, col, value);
    }

    /**
     * Returns the number of elements in the array.
     *
     * @return the number of elements in the array.
     */
    @Override
    public int size() {
        // Counts stored elements across all row lists, which can differ from rows * cols.
        int result = 0;
        int size = getValue().size();
        for (int i = 0; i < size; i++) {
            result += rowSize(i);
        }
        return result;
    }

    /**
     * Trims the capacity of the array to be the array's current size.
     * An application can use this operation to minimize the storage of the array.
     */
    @Override
    public void trimToSize() {
        int size = getValue().size();
        for (int i = 0; i < size; i++) {
            rowTrimToSize(i);
        }
    }

    /**
     * Converts the array value to a byte[].
     * @return an array containing the data
     */
    @Override
    public byte[] toBytes() {
        // Cells are written row by row. For example, 2 rows x 3 columns of 4-byte elements give 24
        // bytes, with cell (r, c) at offset (r*3 + c)*4. Each cell's toBytes length must match its
        // dataSize.
        byte[] b = new byte[this.dataSize()];
        int index = 0;
        for (int i = 0; i < rows; i++) {
            ArrayList row = this.getRow(i);
            for (int j = 0; j < cols; j++) {
                AdcDataType data = (AdcDataType) row.get(j);
                byte[] b1 = data.toBytes();
                for (int k = 0; k < b1.length; k++) {
                    b[index++] = b1[k];
                }
            }
        }
        return b;
    }

    /**
     * Gets the byte size of the array data.
     * @return the number of bytes
     */
    @Override
    public int dataSize() {
        // Every cell within the declared rows x cols must be non-null, and each row must hold at
        // least cols elements.
        int size = 0;
        for (int i = 0; i < rows; i++) {
            ArrayList row = this.getRow(i);
            for (int j = 0; j < cols; j++) {
                AdcDataType data = (AdcDataType) row.get(j);
                size += data.dataSize();
            }
        }
        return size;
    }

    /**
     * Gets the element size that this array contains. A default value of zero
     * is returned if the array is empty.
     * @return the array element size
     */
    @Override
    public int elementSize() {
        if (this.isEmpty()) {
            return 0;
        } else {
            // Reads element (0, 0) even when row 0 holds fewer elements than cols says.
            return ((AdcDataType) this.getRow(0).get(0)).dataSize();
        }
    }

    /**
     * Converts the array value to a formatted string.
     * @param maxLength the maximum number of characters to be returned
     * @return the string representation of the list
     * @see #toFormattedString
     */
    public String toFormattedString(int maxLength) {
        // Each row is formatted by formatList with whatever budget remains, so later rows get less
        // room. The opening bracket and each ", " separator count against maxLength.
        ArrayList rowList = this.getValue();
        StringBuilder result = new StringBuilder();
        if (rowList != null) {
            result.append('[');
            int tempLength = result.length();
            Iterator it = rowList.iterator();
            boolean doEnding = true;
            while (it.hasNext()) {
                String str = formatList(
                        (ArrayList) it.next(),
                        maxLength - tempLength);
                tempLength += str.length();
                result.append(str);
                // Stops as soon as a row was cut short. The check scans the whole result, so an
                // element whose text contains "..." also ends the output there.
                if (result.toString().contains("...")) {
                    doEnding = false;
                    break;
                } else if (tempLength > maxLength) {
                    // cut back to maxLength - 3 chars because '...' is appended
                    result.delete(maxLength > 2 ? maxLength - 3 : 0, result.length());
                    result.append("...".substring(0, (maxLength < 3) ? maxLength : 3));
                    doEnding = false;
                    break;
                } else if (it.hasNext()) {
                    result.append(", ");
                    tempLength += 2;
                } else {
                    break;
                }
            }
            if (doEnding) {
                result.append(']');
            }
        } else {
            result.append("[]");
        }
        return result.toString();
    }

    /**
     * Gets the element at the specified row and column index in the array.
     *
     * @param row the row number
     * @param col the column number
     * @return the element at the specified position
     */
    public AdcDataType getElement(int row, int col) {
        // These asserts only run with assertions enabled, and neither checks for negative indices.
        assert row < this.getRows();
        assert col < this.getCols();
        return this.get(row, col);
    }

    /**
     * Gets the number of columns in the array.
     *
     * @return the total number of columns
     */
    @Override
    public int getNumCols() {
        return getCols();
    }

    /**
     * Sets the element at the specified row and column index in the array.
     *
     * @param row the row number.
     * @param col the column number.
     * @param value the element to insert at the specified position.
     */
    @Override
    public void setElement(int row, int col, AdcDataType value) {
        assert row < this.getRows();
        assert col < this.getCols();
        this.set(row, col, value);
    }

    /**
     * Gets the first element of the array. There must be at least one element
     * in the array in order for this method to be executed.
     *
     * @return the first element of the array
     */
    @Override
    public Object getFirstElement() {
        // An empty array or an empty first row throws here instead of returning null.
        return ((ArrayList) values.get(0)).get(0);
    }

    /**
     * Gets an iterator for this ADC array.
     * The element to which this iterator points is the first element in the array.
     * @return the iterator
     */
    @Override
    public Iterator iterator() {
        return new Array2DIterator(this);
    }

    /**
     * Gets the number of rows of the given array.
     */
    public static int getRowsOf(AdcArray2D array) {
        // Returns the field directly, bypassing getRows.
        return array.rows;
    }

    /**
     * Gets the number of columns of the given array.
     */
    public static int getColsOf(AdcArray2D array) {
        return array.cols;
    }

    /**
     * Gets the row list of the given array.
     */
    public static ArrayList getValuesOf(AdcArray2D array) {
        // Returns the live row list, so changes through it bypass the rows and cols counts.
        return array.values;
    }
}
