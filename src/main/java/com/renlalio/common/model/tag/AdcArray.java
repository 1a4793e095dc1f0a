package com.renlalio.common.model.tag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.TagUtils;

/**
 * A general representation of an array which can be used to store data of any
 * type.
 * <p>
 * Array values are represented as a <code>List</code> object that holds
 * other <code>AdcDataType</code> elements. This super-class declares some
 * functions. These declarations act like an interface to simplify the access to
 * the implemented array subclasses. In other words, these subclasses behave
 * similarly as standard lists and can be accessed or iterated similarly and
 * transparently through their functions.
 *
 */
public abstract class AdcArray extends AdcDataType {
    private int elementDataType = 0;

    /**
     * Bounds for columns, rows and pages are public statics, not constants, so any caller can
     * reassign them.
     */
    public static int MAX_COLS = 65535;

    public static int MAX_ROWS = 65535;

    public static int MAX_PAGES = 65535;

    public static int MAX_CELLS = 65535;

    /** Maximum # of characters per element to show in the display list. */
    private static int maxFormattedWidth = 20;

    /** Maximum # of total characters to show in the display list. */
    private static int maxFormattedLength = 50;

    /**
     * Gets the data type of the elements contained in this array.
     * @return the data type
     */
    public int getElementDataType() {
        return this.elementDataType;
    }

    /**
     * Gets the available display formats for the array data type.
     *
     * @return the display formats of the first element of the array, or of
     *         the element data type when there is no first element.
     */
    public DisplayFormat[] getAvailableDisplayFormats() {
        // Element (0, 0) is read first so that formats follow the actual element values. When the
        // array holds no element yet, or that slot holds null, as after copy(false), the formats
        // come from a fresh value of the base element type.
        AdcDataType element = null;
        if (size() > 0 && (element = getElement(0, 0)) != null) {
            return element.getAvailableDisplayFormats();
        } else {
            return TagUtils.createDataType(TagUtils.toBaseDataType(
                    getElementDataType()), null, 1).getAvailableDisplayFormats();
        }
    }

    /**
     * Sets the data type of the elements contained in this array.
     * @param elementDataType the element tag data type constant
     */
    public void setElementDataType(int elementDataType) {
        this.elementDataType = elementDataType;
    }

    /**
     * Sets elementDataType before delegating, so subclasses that call super.copy(target) also get
     * the element type.
     */
    public Object copy(Object target) {
        if (target instanceof AdcArray) {
            AdcArray copyObj = (AdcArray) target;
            copyObj.elementDataType = this.elementDataType;
        }
        return super.copy(target);
    }


    /**
     * Gets the maximum number of characters in one element when it appears
     * within a formatted string.
     * @return the width in characters
     * @see #toFormattedString
     */
    @Override
    public int maxFormattedStringWidth() {
        return maxFormattedWidth;
    }

    /**
     * Gets the maximum number of characters in the formatted string.
     * @return the max length in characters
     * @see #toFormattedString
     */
    public int maxFormattedStringLength() {
        return maxFormattedLength;
    }

    @Override
    public String toFormattedString() {
        return toFormattedString(maxFormattedStringLength());
    }

    /**
     * maxLength of zero or less always yields an empty string, and a null list yields "[]".
     * tempLength counts the opening bracket, each element's text and each two-character separator.
     * Output stops at the first element that pushes it past maxLength, and it then ends with "..."
     * and no closing bracket.
     */
    protected static String formatList(ArrayList values, int maxLength) {
        StringBuilder result = new StringBuilder();
        if (maxLength > 0) {
            if (values != null) {
                try {
                    result.append('[');
                    int tempLength = result.length();
                    Iterator it = values.iterator();
                    boolean doEnding = true;
                    while (true) {
                        String str = it.next().toString();
                        tempLength += str.length();
                        result.append(str);
                        if (tempLength > maxLength) {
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
                } catch (Exception e) {
                    result.delete(0, result.length());
                    result.append("[]");
                }
            } else {
                result.append("[]");
            }
        }
        return result.toString();
    }

    @Override
    public final String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append(getValue());
        return buff.toString();
    }

    public abstract int getCols();

    public abstract void setCols(int cols);

    public abstract List getDimension();

    public abstract void setDimension(List dimension);

    public abstract boolean inRange(List vec);

    public abstract AdcArray copy(boolean init);

    public abstract int getNumCols();

    public abstract void setNumCols(int numCols);

    public abstract boolean isEmpty();

    public abstract int size();

    public abstract void trimToSize();

    public abstract int elementSize();

    public abstract Object clone();

    public abstract AdcDataType getElement(int row, int col);

    public abstract void setElement(int row, int col, AdcDataType value);

    public abstract AdcDataType set(List point, AdcDataType value);

    public abstract Object getFirstElement();

    public abstract Iterator iterator();
}
