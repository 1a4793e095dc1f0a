package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;

import unnamed.Copyable;

/**
 * AdcDataOperand is used to hold an operand object of an instruction or operation.
 */
public class AdcDataOperand
    implements Copyable
{
    /**
     * Specifies the type of operand.
     */
    private int dataType = 0;

    /**
     * Specifies the AdcxxxxTag operand
     *
     * @see com.renlalio.common.model.tag
     */
    private Object data = new String("");

    /**
     * Constructs a new <code>AdcDataOperand</code> with no parameters. Typically this object would be used to read
     * from a file or to be copied into.
     */
    public AdcDataOperand()
    {
    }

    /**
     * Constructs a new <code>AdcDataOperand</code> holding the tag name as data, with data type 0.
     *
     * @param tagName Tag name used as the data reference
     */
    public AdcDataOperand(String tagName)
    {
        // The name itself is stored rather than a resolved tag, so containsTag and getTag report
        // no tag for this operand.
        setDataType(0);
        setData(tagName);
    }

    /**
     * Constructs a new <code>AdcDataOperand</code> using the specified data type and data.
     *
     * @param dataType Data type that specifies the data type/format of the data
     * @param data     Data of this operand, typically an instance of a subclass of <code>AdcAbstractTag</code>
     */
    public AdcDataOperand(int dataType, Object data)
    {
        setDataType(dataType);
        setData(data);
    }

    /**
     * Returns the data type that specifies the data type/format of the data
     *
     * @return Data type that specifies the data type/format of the data
     */
    public int getDataType()
    {
        return dataType;
    }

    /**
     * Returns the actual data reference (tag object) which points to the true data of this operand.
     *
     * @return Actual data reference which points to the true data of this operand
     */
    public Object getData()
    {
        return data;
    }

    /**
     * Specifies the data type/format of the data
     *
     * @param dataType Data type that specifies the data
     */
    public void setDataType(int dataType)
    {
        this.dataType = dataType;
    }

    /**
     * Specifies the actual data reference (tag object) which points to the true data of this operand.
     *
     * @param data Actual data reference which points to the true data of this operand
     */
    public void setData(Object data)
    {
        this.data = data;
    }

    /**
     * Convenience method which returns the tag name data as a string. If unable to get/resolve the tag name to a
     * <code>String</code> representation, this method returns an empty string representation.
     *
     * @return String representation of the tag name data or an empty string
     */
    public String getTagNameData()
    {
        String tagName = "";
        if (data instanceof AdcAbstractTag)
        {
            // Unlike getTagName, this accepts any data: tags give their display name, other
            // objects give their toString, and null gives an empty string.
            tagName = ((AdcAbstractTag) data).getDisplayTagName();
        }
        else if (data != null)
        {
            tagName = data.toString();
        }
        return tagName;
    }

    /**
     * Convenience method which returns the data if it is a string, otherwise the name of the
     * <code>AdcAbstractTag</code> held as data.
     *
     * @return String data or the tag name
     */
    public String getTagName()
    {
        String tagName = "";
        // Data must be a String or an AdcAbstractTag. An Integer constant fails the cast with
        // ClassCastException, and null data throws NullPointerException.
        Object ref = getData();
        if (ref instanceof String)
        {
            tagName = (String) ref;
        }
        else
        {
            tagName = ((AdcAbstractTag) ref).getTagName();
        }
        return tagName;
    }

    /**
     * Convenience method which returns the constant data as an <code>Integer</code>, or 0 if the data type is not
     * constant data (9).
     *
     * @return Constant data as an <code>Integer</code>
     */
    public Integer getConstantData()
    {
        Integer iData = new Integer(0);

        // Data type 9 is expected to hold an Integer, as the setConstantData methods store it.
        // Other data under type 9 fails the cast.
        if (getDataType() == 9)
        {
            iData = (Integer) getData();
        }

        return iData;
    }

    /**
     * Quickly indicates whether or not the data reference is a valid tag object.
     *
     * @return True if the data refernce is a valid tag object, otherwise false
     */
    public boolean containsTag()
    {
        return (data instanceof AdcAbstractTag);
    }

    /**
     * Returns tag reference that points to the true tag data of this operand, or null if the data is not
     * an <code>AdcAbstractTag</code>.
     *
     * @return tag reference that points to the true tag data of this operand
     */
    public AdcAbstractTag getTag()
    {
        AdcAbstractTag tag = null;
        if (data instanceof AdcAbstractTag)
        {
            tag = (AdcAbstractTag) data;
        }

        return tag;
    }

    /**
     * Convenience method which sets the tag name data directly to this data operand. This also sets the
     * data type to 0.
     *
     * @param name Tag name data to be set for this data
     */
    public void setTagNameData(String name)
    {
        setData(name);
        setDataType(0);
    }

    /**
     * Convenience method which sets the constant data for this data operand. This also sets
     * the data type to 9.
     *
     * @param iData Constant data for this data operand
     */
    public void setConstantData(Integer iData)
    {
        setData(iData);
        setDataType(9);
    }

    /**
     * Convenience method which sets the constant data for this data operand. This also sets
     * the data type to 9.
     *
     * @param iData Constant data for this data operand
     */
    public void setConstantData(int iData)
    {
        setData(new Integer(iData));
        setDataType(9);
    }

    /**
     * Public method which will create a duplicate state of this object.
     *
     * @return cloned object
     */
    @Override
    public Object clone()
    {
        return (copy(new AdcDataOperand()));
    }

    /**
     * Public method which will copy properties of this object into supplied object when possible.
     *
     * @param supplied target object
     * @return a reference to the same object that was supplied
     */
    public Object copy(Object supplied)
    {
        if (supplied instanceof AdcDataOperand)
        {
            AdcDataOperand operand = (AdcDataOperand) supplied;

            // Only AdcConstTag data is cloned. Any other tag, String or Integer is shared, so a
            // change made through the copy's tag is seen by the original.
            if (data instanceof AdcConstTag)
            {
                operand.data = ((AdcConstTag) data).clone();
            }
            else
            // Other data objects just get a reference
            {
                operand.data = data;
            }
            operand.dataType = dataType;
        }

        return (supplied);
    }

    /**
     * Provides an implementation for this class of the equals(Object) method. Two AdcDataOperand
     * objects are equal if they have the same data type and both hold tags that compare as equal.
     *
     * @param o The Object to test for equality with this one
     * @return true if the parameter has the same state of this object
     */
    @Override
    public final boolean equals(Object o)
    {
        boolean isEqual = false;

        if (o == this)
        {
            isEqual = true;
        }
        else if (o instanceof AdcDataOperand)
        {
            // Only operands of equal data type that both hold tags can be equal, compared through
            // the tags' compareTo. String or Integer data gives false unless it is the same
            // operand.
            if (((AdcDataOperand) o).getDataType() == getDataType())
            {
                Object oData = ((AdcDataOperand) o).getData();
                Object tData = getData();

                // For any AbstractTag, delegate to their compareTo method
                if ((oData instanceof AdcAbstractTag) && (tData instanceof AdcAbstractTag))
                {
                    isEqual = ((AdcAbstractTag) oData).compareTo(tData) == 0;
                }
            }
        }

        return (isEqual);
    }

    /**
     * Provides a hash code consistent with equals(Object), based on the data type only.
     *
     * @return hash code of this object
     */
    @Override
    public int hashCode()
    {
        return getDataType();
    }

    /**
     * Default implementation for this class of the String coercion method. The string is
     * formatted as follows:\n
     * AdcDataOperand::dataType=0000, data=TAG_SIGNATURE_STRING
     *
     * @return a string representation of this object's state info
     */
    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        // The text starts with a newline, so operands printed inside lists appear one per line.
        sb.append("\nAdcDataOperand::");
        sb.append("dataType=");
        sb.append(getDataType());
        sb.append(", data=");
        sb.append(getData());

        return sb.toString();
    }
}
