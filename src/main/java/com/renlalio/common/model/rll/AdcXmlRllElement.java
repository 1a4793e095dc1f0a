/*
 * Represents a ladder element read from XML. It adds a position and a repeat count to the
 * inherited element type, subtype and instruction, which the constructors fill through inherited
 * setters. toString renders all of them for debugging. It uses the instruction subtype-name table
 * when the element type is 0 and the control table for any other type.
 */
package com.renlalio.common.model.rll;

import com.renlalio.common.model.instruction.AdcInstruction;

import unnamed.LadderElement;

public class AdcXmlRllElement extends LadderElement
{
    // instance variables
    private int position = 0;
    /**
     * Stays 0 unless setRepeat is called; no constructor sets it.
     */
    private int repeat = 0;

    // constructors   
    public AdcXmlRllElement()
    {
        super();
    }

    public AdcXmlRllElement(
        int elementType,
        int subType,
        AdcInstruction instruction)
    {
        super();
        setElementType(elementType);
        setSubType(subType);
        setInstruction(instruction);
    }

    public AdcXmlRllElement(
        int position,
        int elementType,
        int subType,
        AdcInstruction instruction)
    {
        super();
        setPosition(position);
        setElementType(elementType);
        setSubType(subType);
        setInstruction(instruction);
    }

    // accessors
    public int getPosition()
    {
        return this.position;
    }

    public int getRepeat()
    {
        return this.repeat;
    }

    // mutators
    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setRepeat(int repeat)
    {
        this.repeat = repeat;
    }

    public final String toString()
    {
        java.lang.StringBuffer buf = new java.lang.StringBuffer();
        buf.append("\nAdcXmlRllElement::");
        buf.append("position=");
        buf.append(getPosition());
        buf.append(",repeat=");
        buf.append(getRepeat());
        buf.append(",elementType=");
        // element type 0 is an instruction
        if( getElementType() == 0 )
        {
            buf.append("INSTRUCTION");
            buf.append(",subType=");
            buf.append(GetInstructionElementSubTypeName(getSubType()));
            // The instruction's own string follows the subtype name directly, with no separator.
            buf.append(getInstruction());
        }
        else
        {
            // Any nonzero element type prints as CONTROL, and no instruction is appended.
            buf.append("CONTROL");
            buf.append(",subType=");
            buf.append(GetControlElementSubTypeName(getSubType()));
        }
        return buf.toString();
    }

}
