/*
 * Models a rung-disable program-control contact. Its getTagName builds a display name from the
 * operand's data: the tag name of an AdcTag or AdcLocalTag, or else the data's toString. clone
 * fills a fresh no-arg instance through the inherited copy.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcTag;

/**
 *  Class for DIS Program Control Instructions
 */

public class AdcInst_DIS extends AdcProgramControlContact {

    public AdcInst_DIS(String name) { 

        super(name); 

    }

    public AdcInst_DIS() { 

        super(); 

    }

    public static AdcInst_DIS DefaultInstance() {

        return new AdcInst_DIS("Rung Disable");

    }

    @Override
    public Object clone() { 

        AdcInst_DIS obj = new AdcInst_DIS();
        return this.copy(obj);

    }

    /**
     *  Returns the tag name of the operand's data, or its string form
     *  if the data is not a tag
     *  @return tag name
     */   
    @Override
    public String getTagName() 
    {
        String taskName = null;
        AdcTag adcTag = null;
        AdcLocalTag adcLocalTag = null;
        Object obj = null;

        // The operand and its data must both be non-null, or this line or the toString below
        // throws NullPointerException.
        obj = getOperand().getData();

        // AdcTag is checked before AdcLocalTag, and anything else falls back to toString; data
        // that is the String "X" yields "X" itself.
        if (obj instanceof AdcTag) {
            adcTag = (AdcTag) obj;
            taskName = adcTag.getTagName();
        }
        else if (obj instanceof AdcLocalTag) {
            adcLocalTag = (AdcLocalTag) obj;
            taskName = adcLocalTag.getTagName();
        }
        else {
            taskName = obj.toString();
        }
        return taskName;
    }

    @Override
    public String getInstructionName() { 

        return "DIS"; 

    }

    public String generateCode() { return "DIS"; }

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_DIS::");
        sb.append(super.toString());

        return sb.toString();

    }
}
