/*
 * Models a reference to one element of an array tag, built from operand references to the array,
 * an optional row index and a column index. A 1-D element has no row. Setting the array reference
 * copies the data type of the referenced tag. When the indices are constant tags, they resolve to
 * a 1-based pair that drives Modbus address lookups, range checks against the array's initial
 * value and the system id. The element counts as deleted when any tag it references is deleted,
 * and its name is built from the referenced operands' names.
 */
package com.renlalio.common.model.tag;

import com.renlalio.common.model.instruction.AdcDataOperand;

/**
* Tag representation of an array
* @see <code>AdcTag</code>
*/
public class AdcArrayTag extends AdcAbstractTag {
    /**
     * Set only through setRows/setCols and read by getTotalElements; never derived from the
     * referenced array.
     */
    private int rows;
    private int cols;
    private AdcDataOperand arrayTagRef = null;
    private AdcDataOperand rowTagRef = null;
    private AdcDataOperand colTagRef = null;
    /**
     * Held per element reference and deep-cloned by copy.
     */
    private AdcDataType curnValue = null;

    public AdcArrayTag() {}

    public AdcArrayTag(AdcDataOperand arrayTag) {
        setArrayTagRef(arrayTag);
    }

    /**
     * The single index given here is the column, so this builds a 1-D element reference with no
     * row.
     */
    public AdcArrayTag(AdcDataOperand arrayTag, AdcDataOperand colTag) {
        setArrayTagRef(arrayTag);
        setColTagRef(colTag);
    }

    public AdcArrayTag(AdcDataOperand arrayTag, AdcDataOperand rowTag, AdcDataOperand colTag) {
        setArrayTagRef(arrayTag);
        setRowTagRef(rowTag);
        setColTagRef(colTag);
    }

    /*
     * @return rows
     */
    public int getRows() {
       	return rows;
    }

    /*
     * @return cols
     */
    public int getCols() {
       	return cols;
    }

    public AdcDataOperand getArrayTagRef() { return arrayTagRef; }
    public AdcDataOperand getRowTagRef() { return rowTagRef; }
    public AdcDataOperand getColTagRef() { return colTagRef; }

    /**
     * Returns false for a null operand, null data, or data that is not a tag.
     */
    private static boolean isOperandDeleted(AdcDataOperand op) {
        Object data;
        boolean ret = false;
        if (op!=null && (data=op.getData())!=null && data instanceof AdcAbstractTag) {
            ret = ((AdcAbstractTag)data).isDeleted();
        }
        return ret;
    }

    /**
     * An element reference disappears as soon as its array tag or either index tag is deleted.
     */
    public boolean isDeleted() {
        if (isOperandDeleted(arrayTagRef) ||
                isOperandDeleted(rowTagRef) ||
                isOperandDeleted(colTagRef)) {
            return true;
        }
        return false;
    }

    //sets and gets unique to arrays

    public void setRows(int rows) {
       	this.rows = rows;
    }

    public void setCols(int cols) {
       	this.cols = cols;
    }

    /**
     * @param arrayTagRef
     */
    public void setArrayTagRef(AdcDataOperand arrayTagRef) {
        this.arrayTagRef = arrayTagRef;
        if (arrayTagRef!=null) {
            Object data = arrayTagRef.getData();
            // If the operand's data is not a tag, the data type keeps its earlier value.
            if (data instanceof AdcAbstractTag)
                setDataType(((AdcAbstractTag)data).getDataType());
        }
    }

    /**
     * @param rowTagRef
     */
    public void setRowTagRef(AdcDataOperand rowTagRef) {
        this.rowTagRef = rowTagRef;
    }

    /**
     * @param colTagRef
     */
    public void setColTagRef(AdcDataOperand colTagRef) {
        this.colTagRef = colTagRef;
    }

    public boolean hasConstIndex() {
        // Expects a column reference; indices are constant when the column is a constant tag and
        // the row is absent or also constant.
        if (colTagRef.getData() instanceof AdcConstTag &&
                (rowTagRef==null||rowTagRef.getData() instanceof AdcConstTag))
            return true;
        return false;
    }

    public int[] getConstIndex() {
        // Slot 0 holds the column and slot 1 the row; -1 marks a non-constant index. For example
        // a(3) gives {3, MAX_VALUE} and a(2),(5) gives {5, 2}.
        int[] index = {-1,-1};  //last index = 2nd dimension
        AdcAbstractTag o;
        if ((o=(AdcAbstractTag)colTagRef.getData()) instanceof AdcConstTag) {
            index[0] = ((AdcConstTag)o).getIntValue();
        }
        if (rowTagRef==null) {
            // MAX_VALUE marks a missing row, so callers can tell a 1-D reference apart from a
            // non-constant row.
            index[1] = Integer.MAX_VALUE;
        }
        else {
            if ((o=(AdcAbstractTag)rowTagRef.getData()) instanceof AdcConstTag) {
                index[1] = ((AdcConstTag)o).getIntValue();
            }
        }
        return index;
    }

    public int getModbusStartAddr() {
        int[] index = getConstIndex();
        int i = -1;
        // A -1 marker in either slot yields -1 with no lookup. Otherwise the 1-based indices
        // become 0-based and are passed as (row, col): a(2),(5) looks up (1, 4), and a 1-D a(3)
        // defaults its row to 1 and looks up (0, 2).
        if (index[0]>=0 && index[1]>=0) {
            if (index[1]==Integer.MAX_VALUE) index[1] = 1;  //1D default
            i = ((AdcTag)arrayTagRef.getTag()).
                getModbusStartAddressForElement(index[1]-1,index[0]-1);
        }
        return i;
    }

    public int getModbusLastAddr() {
        int[] index = getConstIndex();
        int i = -1;
        // Same index handling as getModbusStartAddr, but asks for the element's last address.
        if (index[0]>=0 && index[1]>=0) {
            if (index[1]==Integer.MAX_VALUE) index[1] = 1;  //1D default
            i = ((AdcTag)arrayTagRef.getTag()).
                getModbusLastAddressForElement(index[1]-1,index[0]-1);
        }
        return i;
    }

    public boolean isIndexComplete() {
              AdcArray arr = (AdcArray)((BasicTag)
                               arrayTagRef.getData()).
                                 getInitValue();
        // The dimension comes from the referenced tag's initial value: a column is always
        // required, and a row is required unless the array is 1-D.
        if (colTagRef==null || (!(arr instanceof AdcArray1D) && rowTagRef==null)) {
            return false;
        }
        return true;
    }

    public boolean isIndexOutOfRange() {
        // Non-constant indices are never reported as out of range, because their values are
        // unknown here.
        if (!hasConstIndex()) {
            return false;
        }
        AdcArray arr = (AdcArray)((BasicTag)
                        arrayTagRef.getData()).
                          getInitValue();
        // check col index range
        int val = 0;
        if (colTagRef!=null) {
            val = ((AdcConstTag)colTagRef.getData()).getIntValue();
        }
        // Indices are 1-based and the bounds are inclusive. With 10 columns, 1 through 10 pass
        // while 0 and 11 are out of range.
        if (val<1 || val>arr.getCols()) {
            return true;
        }
        // The row is checked only for a 2-D array; a row on any other array is not checked.
        if (arr instanceof AdcArray2D) {
            // check row index range
            val = 0;
            if (rowTagRef!=null) {
                val = ((AdcConstTag)rowTagRef.getData()).getIntValue();
            }
            if (val<1 || val>((AdcArray2D)arr).getRows()) {
                return true;
            }
        }
        return false;
    }

    public int getTotalElements() {
        int rows = getRows(),
            cols = getCols();
        // For example, rows 3 and cols 4 give 12, and rows 0 and cols 5 give 5. When both are zero
        // or negative the result is 0.
        if (rows>0&&cols>0)
            return rows*cols;
        if (rows>0&&cols<=0)
            return rows;
        if (rows<=0&&cols>0)
            return cols;
        return 0;
    }

    public String getSystemId() {
        // Only constant indices produce an id. A row of 2 and a column of 5 on a tag whose id is S
        // give "S(2),(5)".
        if (!hasConstIndex()) {
            return null;
        }
        String s = ((BasicTag)
                    arrayTagRef.getData()).
                    getSystemId();
        if (rowTagRef!=null) {
            s += "(" + ((AdcConstTag)rowTagRef.getData()).getIntValue()+")" + ",";
        }
        s += "(" + ((AdcConstTag)colTagRef.getData()).getIntValue()+")";
        return s;
    }

    //name
    public String getDisplayTagName() {
        return getText();
    }

    public String getTagName() {
        return getText();
    }

    public String getText() {
		StringBuffer sb = new StringBuffer();
        // Produces "arr(i),(j)" for 2-D and "arr(j)" for 1-D, and an empty string when no array
        // reference is set.
        if (arrayTagRef!=null) {
    		sb.append(arrayTagRef.getTagNameData());
    		sb.append("(");
    		if (rowTagRef!=null) {
				sb.append(rowTagRef.getTagNameData());
				sb.append("),(");
    		}
    		if (colTagRef!=null)
                sb.append(colTagRef.getTagNameData());
            sb.append(")");
        }
    	return sb.toString();
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcTag#getCurnValue()
     */
    public AdcDataType getCurnValue() {
        return curnValue;
    }

    public void setCurnValue(AdcDataType value) {
        curnValue = value;
    }

    public Object clone() {
        return copy(new AdcArrayTag());
    }

    public Object copy(Object obj) {
        if (obj instanceof AdcArrayTag) {
            AdcArrayTag c = (AdcArrayTag)obj;
            c.rows = rows;
            c.cols = cols;
            // Each operand and the current value are cloned, so the copy does not share them with
            // this object; super.copy then fills the inherited fields and supplies the result.
            c.arrayTagRef = arrayTagRef!=null?(AdcDataOperand)arrayTagRef.clone():null;
            c.rowTagRef = rowTagRef!=null?(AdcDataOperand)rowTagRef.clone():null;
            c.colTagRef = colTagRef!=null?(AdcDataOperand)colTagRef.clone():null;
            c.curnValue = curnValue!=null?(AdcDataType)curnValue.clone():null;
        }
        return super.copy(obj);
    }

    public final int compareTo(Object obj) {
        // Gives 0 when the array and column operands are equal and the row is either absent here
        // or equal; otherwise -1. It is never positive, so it tests equality rather than ordering.
        return ( (obj instanceof AdcArrayTag) &&
                 arrayTagRef!=null &&
                 arrayTagRef.equals(((AdcArrayTag)obj).getArrayTagRef()) &&
                 colTagRef!=null &&
                 colTagRef.equals(((AdcArrayTag)obj).getColTagRef()) &&
                 (rowTagRef==null ||
                 rowTagRef.equals(((AdcArrayTag)obj).getRowTagRef()))?0:-1);
    }

    public final String toString() {
		StringBuffer sb = new StringBuffer();
    	// The output begins with a newline, so each element prints on its own line when several
    	// are concatenated.
    	sb.append("\nAdcArrayTag::");
    	sb.append(super.toString());
    	sb.append(", rows=");
   		sb.append(getRows());
    	sb.append(", cols=");
   		sb.append(getCols());
    	sb.append(", arrayTagRef=");
   		sb.append(getArrayTagRef());
    	sb.append(", rowTagRef=");
   		sb.append(getRowTagRef());
    	sb.append(", colTagRef=");
   		sb.append(getColTagRef());
    	return sb.toString();
    }

}
