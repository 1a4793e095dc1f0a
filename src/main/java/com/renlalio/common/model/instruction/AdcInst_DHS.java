/*
 * Models a data-to-hex-string instruction holding an enable flag, a destination string operand, an
 * index offset operand, a list of source operands and an int alignment. getDataOperands lists the
 * destination, then the offset, then every source. copy fills a target with clones of the two
 * operands, a list from cloneTags and the plain values, then runs the superclass copy.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;

/**
 *  Class DHS Function Block Instructions
 */

public class AdcInst_DHS extends AdcFunctionBlock 
{
    private boolean enable = false;

    // Destination hex string
    private AdcDataOperand destString = null;   

    // Index offset
    private AdcDataOperand indexOffset = null;

    // Source tags to convert
    private ArrayList srcTags = null;   // Of type AdcDataOperand

    /**
     * Stored as given with no range check and copied by value.
     */
    private int alignment = 0;

    public AdcInst_DHS() {

        super(); 

    }

    public AdcInst_DHS(String name) {

        super(name); 

    }

    public static AdcInst_DHS DefaultInstance() { 

        return new AdcInst_DHS("Data to Hex String");

    }

    public boolean getEnable() { return enable; }
    public AdcDataOperand getDestString() { return destString; }
    public AdcDataOperand getIndexOffset() { return indexOffset; }
    /**
     * Returns the live list, and setSrcTags keeps the caller's list, so changes on either side
     * show through.
     */
    public ArrayList getSrcTags() { return srcTags; }
    public int getAlignment() { return alignment; }

    public void setEnable(boolean enable) {

        this.enable = enable;

    }

    public void setDestString(AdcDataOperand destString) {

        this.destString = destString;

    }

    public void setIndexOffset(AdcDataOperand indexOffset) {

        this.indexOffset = indexOffset;

    }

    public void setSrcTags(ArrayList srcTags) {

        this.srcTags = srcTags;

    }

    public void setAlignment(int alignment) {

        this.alignment = alignment;

    }

    @Override
    public List getDataOperands() {

        ArrayList operands = new ArrayList();

        // Destination and offset are added even when null, while a null source list is skipped;
        // with nothing set the result is [null, null].
        operands.add(destString);
        operands.add(indexOffset);
        if (srcTags != null)
            operands.addAll(srcTags);
        return operands;

    }

    @Override
    public Object clone() {

        AdcInst_DHS obj = new AdcInst_DHS();
        return this.copy(obj);

    }

    @Override
    public Object copy(Object obj) {

        if (obj instanceof AdcInst_DHS) 
        {

            // Despite its name, src is the target being filled.
            AdcInst_DHS src = (AdcInst_DHS) obj;            

            src.destString = (AdcDataOperand) (destString != null ? 
                    destString.clone() : null);
            src.enable = enable;
            src.indexOffset = (indexOffset == null ? 
                    null : (AdcDataOperand) indexOffset.clone());
            // cloneTags receives the list even when it is null, and its result is cast to
            // ArrayList, which works only for an ArrayList or null.
            src.srcTags = (ArrayList) cloneTags(srcTags);
            src.alignment = alignment;
        }

        return super.copy(obj);

    }

    @Override
    public String getInstructionName() { 

        return "DHS"; 

    }

    public String generateCode() { 

        return "DHS"; 

    }

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_DHS::");
        sb.append(super.toString());

        return sb.toString();

    }
}
