package com.renlalio.common.model.tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.Array1DIterator;
import unnamed.TagUtils;

/**
 * Implements a one dimension array.
 */
public class AdcArray1D extends AdcArray {
    /**
     * The declared column count is kept apart from the list size. The two can differ after
     * construction or direct list edits, and isEmpty, dataSize and toBytes trust cols, not the
     * list.
     */
    private ArrayList values;
    private int cols;

    /**
     * Zero parameter constructor that initializes the array value as an empty
     * one-dimensional list.
     */
    public AdcArray1D() {
        setValue(new ArrayList());
    }

    /**
     * Single parameter constructor that initializes the array value as a
     * one-dimensional list of the specified number of columns.
     *
     * @param numCols the number of columns in the array
     */
    public AdcArray1D(int numCols) {
        // setCols must follow setValue, because setValue resets cols to the size of the new, still
        // empty list. The result has cols == numCols but holds no elements until they are added.
        setValue(new ArrayList(numCols));
        setCols(numCols);
    }

    /**
     * Specific constructor.
     * @param numCols the number of columns 
     * @param elementType the data type of elements contained in this array
     */
    public AdcArray1D(int numCols, int elementType) {
        setValue(new ArrayList(numCols));
        setCols(numCols);
        setElementDataType(elementType);
    }

    /**
     * Gets the ArrayList value.
     * 
     * @return the ArrayList for this array.
     */
    public ArrayList getValue() {
        return values;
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
        // The column count is taken from the list size, with 0 for null. The list is stored as
        // given, so outside changes to it are visible here.
        values = value;
        if (value != null) {
            setCols(value.size());
        } else {
            setCols(0);
        }
    }

    /**
     * Sets the number of colums in the array.
     *
     * @param numCols the number of columns
     */
    public void setCols(int numCols) {
        this.cols = numCols;
    }

    /**
     * Gets the number of columns in the array.
     *
     * @return the number of columns
     */
    @Override
    public int getNumCols() {
        return getCols();
    }

    /**
     * Sets the number of columns in the array.
     *
     * @param numCols the total number of columns.
     */
    @Override
    public void setNumCols(int numCols) {
        // Growing reads the byte size of the first element, or uses -1 (the type's default) when
        // none is stored yet. New elements are created with that size and appended. Shrinking
        // removes from the end. cols is set last because add and remove do not update it.
        if (numCols == this.cols) {
            return;
        } else if (numCols > this.cols) {
            int size = values.isEmpty() ? -1 : ((AdcDataType) values.get(0)).dataSize();
            for (int i = numCols - this.cols; i > 0; i--) {
                this.add(TagUtils.createDataType(this.getElementDataType(), null, size));
            }
        } else {
            for (int i = this.cols - numCols; i > 0; i--) {
                this.remove(values.size() - 1);
            }
        }
        this.cols = numCols;
    }

    /**
     * Gets the dimension (number of columns) of the array.
     *
     * @return a list containing the number of elements in each dimension of the array.
     *         Since this is a 1D array, the list is comprised of a single number.
     */
    @Override
    public List getDimension() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(new Integer[]{cols});
    }


    /**
     * Sets the dimension(number of columns) of for the array.
     *
     * @param dimension a list containing the number of elements in each dimension
     *                  of the array.
     */
    @Override
    public void setDimension(List dimension) {
        setNumCols(((Integer) dimension.get(0)).intValue());
    }

    /**
     * Determines whether the points in the dimension are in range.
     *
     * @param vec list containing the column index.
     * @return true if in range, otherwise false.
     */
    @Override
    public boolean inRange(List vec) {
        // Index 0 of the list is the column. Negative and too-large columns are both out of range.
        int col = ((Integer) vec.get(0)).intValue();
        if (col >= 0 && col < cols) {
            return true;
        }
        return false;
    }

    /**
     * Returns a copy of this array and, if <code>init</code> is true, fills the
     * elements with data of the same data type initialized with the default value
     * for that type.
     *
     * @param init a flag stating whether or not to initialize the array elements.
     * @return an empty but properly sized or initialized array.
     */
    @Override
    public AdcArray copy(boolean init) {
        int elementType = this.getElementDataType();
        // The new array already reports cols columns but holds no elements, so the loops below
        // must add exactly cols entries.
        AdcArray1D array = new AdcArray1D(cols, elementType);
        if (init) {
            // One default value is cloned per cell so that no two cells share an element.
            AdcDataType elementValue =
                    TagUtils.createScalarType(elementType, "", 0);
            for (int j = 0; j < cols; j++) {
                array.add((AdcDataType) elementValue.clone());
            }
        } else {
            // Without init every cell is null. dataSize, toBytes and elementSize then fail until
            // real elements are set.
            for (int j = 0; j < cols; j++) {
                array.add(null);
            }
        }
        return array;
    }

    /**
     * Returns a clone of this array.
     *
     * @return a clone of this array.
     */
    public Object clone() {
        // ArrayList.clone copies the list but not the elements, so the clone shares element
        // objects with this array. copy(array) then adds the element type and base fields.
        AdcArray1D array = new AdcArray1D();
        array.cols = this.cols;
        array.values = (ArrayList) this.values.clone();
        return this.copy(array);
    }

    /**
     * Appends the element to the end of the array.
     *
     * @param data the element to append.
     * @return true if the append was successful, otherwise false.
     */
    public boolean add(AdcDataType data) {
        return getValue().add(data);
    }

    /**
     * Inserts the element at the specified column position in the array.
     *
     * @param index the column position.
     * @param data the element to insert.
     */
    public void add(int index, AdcDataType data) {
        getValue().add(index, data);
    }

    /**
     * Removes all elements from the array.
     */
    public void clear() {
        getValue().clear();
    }

    /**
     * Returns the element at the specified column index in the array.
     *
     * @param colIndex the column number.
     * @return the element at the specified position.
     */
    public AdcDataType get(int colIndex) {
        return (AdcDataType) getValue().get(colIndex);
    }

    @Override
    public boolean isEmpty() {
        // Emptiness follows the declared column count, not the list, so a freshly constructed
        // AdcArray1D(n) with no elements still reports non-empty.
        if (cols == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the element at the specified column index in the array.
     *
     * @param colIndex the column number.
     * @return the removed element.
     */
    public AdcDataType remove(int colIndex) {
        return (AdcDataType) getValue().remove(colIndex);
    }

    /**
     * Sets the element at the specified column index in the array.
     *
     * @param colIndex the column number.
     * @param data the element to insert at the specified position.
     * @return the replaced value.
     */
    public AdcDataType set(int colIndex, AdcDataType data) {
        return (AdcDataType) getValue().set(colIndex, data);
    }

    /**
     * Sets the element at the specified column index in the array.
     *
     * @param vec list containing the column index.
     * @param value the value to insert at the specified position.
     * @return the replaced value.
     */
    public AdcDataType set(List vec, AdcDataType value) {
        int col = ((Integer) vec.get(0)).intValue();
        return this.set(col, value);
    }

    /**
     * Returns the number of elements in the array.
     *
     * @return the number of elements in the array.
     */
    public int size() {
        // Counts stored elements, which can differ from cols.
        return getValue().size();
    }

    /**
     * Returns an array containing all of the elements in this collection
     * in proper sequence (from first to last element).
     *
     * <p>The returned array will be "safe" in that no references to it are
     * maintained by this collection.  (In other words, this method must allocate
     * a new array).  The caller is thus free to modify the returned array.</p>
     *
     * @return an array containing all of the elements in this collection
     * in proper sequence
     */
    public AdcDataType[] toArray() {
        return (AdcDataType[]) getValue().toArray(new AdcDataType[0]);
    }

    /**
     * Trims the capacity of this array to be the array's current size.
     * An application can use this operation to minimize the storage of
     * an array.
     */
    public void trimToSize() {
        getValue().trimToSize();
    }

    /**
     * Converts the array value to an array of bytes.
     * @return an array containing the data
     */
    @Override
    public byte[] toBytes() {
        // Elements are written back to back in column order. For example, 3 elements of 4 bytes
        // each give a 12-byte array with element i at offset 4*i. Each element's toBytes length
        // must equal its dataSize, or the index runs past the end or leaves trailing zeros.
        byte[] b = new byte[this.dataSize()];
        int index = 0;
        for (int i = 0; i < this.cols; i++) {
            AdcDataType data = (AdcDataType) values.get(i);
            byte[] b1 = data.toBytes();
            for (int j = 0; j < b1.length; j++) {
                b[index++] = b1[j];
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
        int size = 0;
        // Every one of the first cols entries must be non-null.
        for (int i = 0; i < this.cols; i++) {
            AdcDataType data = (AdcDataType) values.get(i);
            size += data.dataSize();
        }
        return size;
    }

    /**
     * Gets the element size that this array contains. A default value of
     * zero is returned if the array is empty.
     * @return the array element size
     */
    @Override
    public int elementSize() {
        if (this.isEmpty()) {
            return 0;
        } else {
            return ((AdcDataType) values.get(0)).dataSize();
        }
    }

    /**
     * Converts the array value to a formatted string.
     * @param maxLength the maximum number of characters to be returned
     * @return the string representation of the array
     * @see #toFormattedString
     */
    public String toFormattedString(int maxLength) {
        StringBuilder result = new StringBuilder();
        result.append(formatList(getValue(), maxLength));
        return result.toString();
    }

    /**
     * Gets the element at the specified row and column index in the array.
     *
     * @param row ignored
     * @param col the column number
     * @return the element at the specified position
     */
    public AdcDataType getElement(int row, int col) {
        // The asserts only run with assertions enabled. Otherwise row is ignored and col is
        // checked only by the list.
        assert row == 0;
        assert col < this.getCols();
        return this.get(col);
    }

    /**
     * Sets the element at the specified row and column index in the array.
     *
     * Note that row parameter is ignored.
     * 
     * @param row ignored
     * @param col the column number.
     * @param value the element to insert at the specified position.
     */
    @Override
    public void setElement(int row, int col, AdcDataType value) {
        assert row == 0;
        assert col < this.getCols();
        this.set(col, value);
    }

    /**
     * Gets the first element of the array. There must be at least one element
     * in the array in order for this method to be executed.
     *
     * @return the first element
     */
    @Override
    public Object getFirstElement() {
        // Reads the list directly, so an empty array throws instead of returning null.
        return values.get(0);
    }

    /**
     * Gets an iterator for this ADC array.
     * The element to which this iterator points is the first element in the array.
     * @return the iterator
     */
    @Override
    public Iterator iterator() {
        return new Array1DIterator(this);
    }

    /**
     * Gets the number of columns of the given array.
     */
    public static int getColsOf(AdcArray1D array) {
        // Returns the field itself, bypassing any override of getCols.
        return array.cols;
    }

    /**
     * Gets the element list of the given array.
     */
    public static ArrayList getValuesOf(AdcArray1D array) {
        // Returns the live list, so changes through it affect this array without updating cols.
        return array.values;
    }
}
