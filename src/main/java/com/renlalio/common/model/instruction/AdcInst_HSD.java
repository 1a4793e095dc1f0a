package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements the HSD instruction.
 *
 * This instruction converts values from a HEX string, starting at the
 * given index offset, into the tags of the destination list.
 */
public class AdcInst_HSD extends AdcFunctionBlock
{
    /** If true, the instruction should be executed. */
    private boolean enable = false;

    /** HEX string to take the source data from. */
    private AdcDataOperand srcString = null;

    /** HEX Index offset into srcstring. */
    private AdcDataOperand indexOffset = null;

    /** Destination tags. */
    private ArrayList destTags = null;

    /** Field alignment. */
    private int alignment = 0;

    ///////////////////////////////////////////////////////////////////////////

    /** Creates an instruction with default values. */
    public AdcInst_HSD()
    {
    }

    /**
     * Constructs an instruction with the specified name.
     * @param name the name of the instruction.
     */
    public AdcInst_HSD(String name) {
        // Unlike HOUR, this constructor does not call init().
        super(name);
    }

    /**
     * Returns a HSD instruction with the default values set.
     * @return the new instruction
     */
    public static AdcInst_HSD DefaultInstance()
    {
        return new AdcInst_HSD("Hex String to Data");
    }

    /**
     * Gets the enable condition for the instruction.
     * @return <CODE>true</CODE> if the instruction should be executed,
     *        <code>false</code> otherwise.
     */
    public boolean getEnable()
    {
        return enable;
    }

    /**
     * Gets the HEX string to take the source data from.
     * @return the hex string that will be used as the source data.
     */
    public AdcDataOperand getSrcString()
    {
        return srcString;
    }

    /**
     * Gets the HEX Index offset into srcstring.
     * @return the hex index offset
     */
    public AdcDataOperand getIndexOffset()
    {
        return indexOffset;
    }

    /**
     * Gets the destination tags.
     * @return a collection of destination tags.
     */
    public ArrayList getDestTags()
    {
        // Returns the stored list itself, so a caller that modifies it changes this instruction.
        return destTags;
    }

    /**
     * Gets the field alignment.
     * @return the alignment value
     */
    public int getAlignment()
    {
        return alignment;
    }

    /**
     * Sets the enable condition.
     * @param enable <CODE>true</CODE> if the instruction should be executed,
     *        <code>false</code> otherwise.
     */
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    /**
     * Sets the source string.
     * @param srcString source string operand
     */
    public void setSrcString(AdcDataOperand srcString)
    {
        this.srcString = srcString;
    }

    /**
     * Sets the index offset.
     * @param indexOffset index offset operand
     */
    public void setIndexOffset(AdcDataOperand indexOffset)
    {
        this.indexOffset = indexOffset;
    }

    /**
     * Sets the list of destination tags.
     * @param destTags new collection of tags
     */
    public void setDestTags(ArrayList destTags)
    {
        // Keeps the caller's list by reference and does not copy it.
        this.destTags = destTags;
    }

    /**
     * Sets the alignment of the field.
     * @param alignment int
     */
    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
    }

    /**
     * Returns the list of data operands (tags) associated with this object.
     */
    public List getDataOperands()
    {
        // The order is fixed: source string, index offset, then each destination tag. The first
        // two are added even when null, so the result always has at least two entries and may hold
        // nulls. A null destTags adds nothing.
        List tags = new ArrayList();
        tags.add(this.srcString);
        tags.add(this.indexOffset);
        if (destTags != null)
        {
            tags.addAll(destTags);
        }
        return tags;
    }

    /**
     * Clones this instance of HSD.
     */
    public Object clone()
    {
        return copy(new AdcInst_HSD());
    }

    /**
     * Copies the specified source of type AdcInst_HSD into this object.
     * @param source an instance of <code>Object</code> containing an
     *        instance of AdcInst_HSD to copy into this object.
     */
    public Object copy(Object source)
    {
        // Writes this object's values into the argument. Each non-null operand is replaced by the
        // result of its clone() instead of sharing the reference. Destination tags go through
        // cloneTags().
        if (source instanceof AdcInst_HSD)
        {
            AdcInst_HSD copy = (AdcInst_HSD) source;
            copy.indexOffset    = (this.indexOffset == null ? null : (AdcDataOperand) this.indexOffset.clone());
            copy.destTags       = (ArrayList) cloneTags(this.destTags);
            copy.enable         = this.enable;
            copy.srcString      = (this.srcString == null ? null : (AdcDataOperand) this.srcString.clone());
            copy.alignment      = this.alignment;

        }
        return super.copy(source);
    }

    /**
     * Gets the name associated with this instruction.
     *
     * @return instruction name
     */
    public String getInstructionName()
    {
        return "HSD";
    }

    /**
     * Returns this instructions own generated code.
     * @return code string
     */
    public String generateCode()
    {
        return "HSD";
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_HSD::");
        sb.append(super.toString());
        return sb.toString();
    }
}
