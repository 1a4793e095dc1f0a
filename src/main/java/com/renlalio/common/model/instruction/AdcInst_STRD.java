/*
 * Models a string-to-data instruction that holds a source string operand, a delimiter code, an
 * index offset operand, a list of destination tags with a matching boolean options array, and a
 * precision setting. Indexed helpers read and write single destination tags and options by
 * position. getDataOperands returns the destination tags followed by the source and offset
 * operands. clone fills a blank instance through copy before the parent copy runs. No live status
 * is reported: the status and monitor methods return null or an empty array.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: AdcInst_STRD.
 */
public class AdcInst_STRD extends AdcFunctionBlock
{
    // Objects.
    private boolean enable = false;
    private AdcDataOperand srcString = null;
    /**
     * The delimiter is a raw integer code, default 0x01, copied verbatim.
     */
    private int delimiter = 0x01;
    private AdcDataOperand indexOffset = null;
    /**
     * destTagOptions is indexed by the same position as destTags; indexed access expects both to
     * be set and long enough.
     */
    private boolean[] destTagOptions = null;
    private ArrayList destTags = null;
    /**
     * Precision defaults to 1, with its option off.
     */
    private boolean precisionOption = false;
    private int precision = 1;


    // Constructs an instruction of class: AdcInst_STRD.
    public AdcInst_STRD()
    {
        super();
    }

    public AdcInst_STRD(String name)
    {
        super(name);
    }


    // Return a default instance of this class.
    public static AdcInst_STRD DefaultInstance()
    {
        return new AdcInst_STRD("String to Data");
    }

    // Getters and Setters.
    public boolean getEnable() { return enable; }
    public AdcDataOperand getSrcString() { return srcString; }
    public int getDelimiter() { return delimiter; }
    public AdcDataOperand getIndexOffset() { return indexOffset; }
    public ArrayList getDestTags() { return destTags; }
    public boolean[] getDestTagOptions() { return destTagOptions; }
    public boolean getPrecisionOption() { return precisionOption; }
    public int getPrecision() { return precision; }

    public void setEnable(boolean enable) { this.enable = enable; }
    public void setSrcString(AdcDataOperand srcString) { this.srcString = srcString; }
    public void setDelimiter(int delimiter) { this.delimiter = delimiter; }
    public void setIndexOffset(AdcDataOperand indexOffset) { this.indexOffset = indexOffset; }
    public void setDestTags(ArrayList destItems) { this.destTags = destItems; }
    public void setDestTagOptions(boolean[] destTagOptions) { this.destTagOptions = destTagOptions; }
    public void setPrecisionOption(boolean precisionOption)     { this.precisionOption = precisionOption; }
    public void setPrecision(int precision)                     { this.precision = precision; }

    // Return a list of all the DataOperand objects used by this Instruction.
    public List getDataOperands()
    {
        // A new ArrayList built from destTags keeps the additions below out of the stored list.
        // For example, three destination tags give a five-entry result, with source and offset
        // last and either of them possibly null.
        ArrayList dataOperands = (destTags != null) ? new ArrayList(destTags) : new ArrayList();
        dataOperands.add(this.srcString);
        dataOperands.add(this.indexOffset);

        return dataOperands;
    }

    // Return an exact copy of this instruction.
    public Object clone()
    {
        return copy(new AdcInst_STRD());
    }

    // Copy the contents of this object to the one passed in.
    public Object copy(Object instruction)
    {
        if (instruction instanceof AdcInst_STRD)
        {
            AdcInst_STRD inst = (AdcInst_STRD) instruction;
            inst.delimiter = this.delimiter;
            inst.indexOffset = (this.indexOffset == null) ? null : (AdcDataOperand) this.indexOffset.clone();
            // Cloning the array gives the copy its own boolean array, so toggling an option on one
            // instance leaves the other alone.
            inst.destTagOptions = (this.destTagOptions == null) ? null : this.destTagOptions.clone();
            // The result of cloneTags is cast back to ArrayList to match the field type.
            inst.destTags = (ArrayList) cloneTags(destTags);
            inst.enable = this.enable;
            inst.precision = this.precision;
            inst.precisionOption = this.precisionOption;
            inst.srcString = (this.srcString != null) ? (AdcDataOperand) this.srcString.clone() : null;
        }
        return super.copy(instruction);
    }

    /**
     * Reads by position from the live list; if the list is null or the index is past the end, the
     * call throws.
     */
    public AdcDataOperand getDestTag(int cmpOpNum)  { return (AdcDataOperand) getDestTags().get(cmpOpNum);      }
    public void setDestTag(int cmpOpNum, AdcDataOperand cmpOperand)
    {
        getDestTags().set(cmpOpNum, cmpOperand);
    }

    public boolean getDestTagOption(int cmpOpNum)   { return (getDestTagOptions())[cmpOpNum];       }
    /**
     * This shares its name with the operand setter, and the argument type picks the one that runs:
     * setDestTag(2, true) writes true into destTagOptions[2].
     */
    public void setDestTag(int cmpOpNum, boolean cmpOperand)
    {
        getDestTagOptions()[cmpOpNum] = cmpOperand;
    }

    // Return the Instruction name.
    public String getInstructionName()
    {
        return "STRD";
    }

    // Return the ladder code mnemonic for this instruction.
    public String generateCode()
    {
        return "STRD";
    }

    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("\nAdcInst_PKS::");
        buf.append(super.toString());

        return buf.toString();
    }


    /**
     * Returning null here, and an empty array below, tells callers there is no runtime status to
     * show.
     */
    @Override
    public Object getCurrentStatus() {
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
