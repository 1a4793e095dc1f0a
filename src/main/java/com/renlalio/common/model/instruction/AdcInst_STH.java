package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: AdcInst_STH.
 */
public class AdcInst_STH extends AdcFunctionBlock
{
    // Objects.
    private boolean enable = false;
    /**
     * destTags stays null until it is set. getDestTag and setDestTag use it directly and throw
     * NullPointerException while it is null.
     */
    private AdcDataOperand srcString = null;
    private AdcDataOperand indexOffset = null;
    private ArrayList destTags = null;
    /**
     * The default is one character per tag, and the setter does no range check.
     */
    private int numCharsPerTag = 1;


    // Constructs an instruction of class: AdcInst_STH.
    public AdcInst_STH()
    {
        super();
    }

    public AdcInst_STH(String name)
    {
        super(name);
    }


    // Return a default instance of this class.
    public static AdcInst_STH DefaultInstance()
    {
        return new AdcInst_STH("String to Data");
    }

    // Getters and Setters.
    public boolean getEnable() { return enable; }
    public AdcDataOperand getSrcString() { return srcString; }
    public AdcDataOperand getIndexOffset() { return indexOffset; }
    public ArrayList getDestTags() { return destTags; }
    public int getNumCharsPerTag()  { return numCharsPerTag; }

    public void setEnable(boolean enable) { this.enable = enable; }
    public void setSrcString(AdcDataOperand srcString) { this.srcString = srcString; }
    public void setIndexOffset(AdcDataOperand indexOffset) { this.indexOffset = indexOffset; }
    public void setDestTags(ArrayList destItems) { this.destTags = destItems; }
    public void setNumCharsPerTag(int numCharsPerTag)     { this.numCharsPerTag = numCharsPerTag; }


    // Return a list of all the DataOperand objects used by this Instruction.
    public List getDataOperands()
    {
        // The result is a new list, so callers may add to it or clear it without changing
        // destTags.
        ArrayList dataOperands = new ArrayList();
        // srcString and indexOffset are added even when they are null.
        dataOperands.add(srcString);
        dataOperands.add(indexOffset);

        // Retrieve any destination tags.
        if (destTags != null)
        {
            dataOperands.addAll(destTags);
        }
        return dataOperands;
    }

    // Return an exact copy of this instruction.
    public Object clone()
    {
        return copy(new AdcInst_STH());
    }

    // Copy the contents of this object to the one passed in.
    public Object copy(Object instruction)
    {
        if (instruction instanceof AdcInst_STH)
        {
            AdcInst_STH inst = (AdcInst_STH) instruction;
            inst.enable = this.enable;
            inst.srcString = (this.srcString != null) ? (AdcDataOperand) this.srcString.clone() : null;
            inst.indexOffset = (this.indexOffset == null) ? null : (AdcDataOperand) this.indexOffset.clone();
            inst.destTags = (ArrayList) cloneTags(destTags);
            inst.numCharsPerTag = this.numCharsPerTag;
        }
        return super.copy(instruction);
    }

    public AdcDataOperand getDestTag(int cmpOpNum)
    {
        // cmpOpNum must lie in 0..size-1; any other value throws IndexOutOfBoundsException.
        return (AdcDataOperand) getDestTags().get(cmpOpNum);
    }

    public void setDestTag(int cmpOpNum, AdcDataOperand cmpOperand)
    {
        // set only replaces an existing entry and never appends, so the list must already hold
        // cmpOpNum+1 entries.
        getDestTags().set(cmpOpNum, cmpOperand);
    }

    // Return the Instruction name.
    public String getInstructionName()
    {
        return "STH";
    }

    // Return the ladder code mnemonic for this instruction.
    public String generateCode()
    {
        return "STH";
    }

    // Return a string representation of the Instruction.
    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("\nAdcInst_STH::");
        buf.append(super.toString());

        return buf.toString();
    }

    @Override
    public Object getCurrentStatus() {
        // This instruction reports no status: the status and monitor values are null, and the
        // status operands are an empty array.
        return null;
    }

    @Override
    public AdcDataOperand[] getStatusOperands() {
        return new AdcDataOperand[0];
    }


    @Override
    public Object getMonitorDisplayValues() {
        return null;
    }

}
