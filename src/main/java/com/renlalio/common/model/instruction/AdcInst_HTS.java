package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.List;

/**
 * This instruction class represents the AdcInst_HTS function block.
 *
 * This instruction converts the values of the source tags to a hex string.
 */
public class AdcInst_HTS extends AdcFunctionBlock
{
    /** A value of true means the instruction is enabled. */
    private boolean enable = false;

    /** Source tags. */
    private ArrayList srcTags = null;

    /** Number of hex characters in each source tag. */
    private int numCharsPerTag = 1;

    /** Destination string. */
    private AdcDataOperand destString = null;

    ///////////////////////////////////////////////////////////////////////////

    /** Default constructor. */
    public AdcInst_HTS()
    {
    }

    /**
     * Constructs an instruction with the specified name.
     * @param name the name of the instruction.
     */
    public AdcInst_HTS(String name)
    {
        // Does not call init(). The field defaults apply: numCharsPerTag is 1 and srcTags is null.
        super(name);
    }

    /**
     * Returns a HTS instruction with the default values set.
     * @return instruction.
     */
    public static AdcInst_HTS DefaultInstance()
    {
        return new AdcInst_HTS("Hex to String");
    }

    /////////////////////////////////////////////////////////////////////////

    /**
     * Test the enable condition.
     * @return <CODE>true</CODE> if the instruction should be executed.
     */
    public boolean getEnable()
    {
        return enable;
    }

    /**
     * Gets the list of assigned source tags.
     * @return array of tags.
     */
    public ArrayList getSrcTags()
    {
        return srcTags;
    }

    /**
     * Gets the number of hex characters in each source tag.
     * @return number of characters per tag
     */
    public int getNumCharsPerTag()
    {
        return numCharsPerTag;
    }

    /**
     * Gets the destination string.
     * @return destination string operand.
     */
    public AdcDataOperand getDestString()
    {
        return destString;
    }

    /**
     * Sets the enable condition.
     * @param enable <CODE>true</CODE> if the instruction should be executed.
     */
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    /**
     * Set the source tag array.
     * @param srcTags array of tags
     */
    public void setSrcTags(ArrayList srcTags)
    {
        this.srcTags = srcTags;
    }

    /**
     * Set number of hex characters in each source tag.
     * @param numCharsPerTag number of characters per tag
     */
    public void setNumCharsPerTag(int numCharsPerTag)
    {
        this.numCharsPerTag = numCharsPerTag;
    }

    /**
     * Set the hex string destination.
     * @param destString string
     */
    public void setDestString(AdcDataOperand destString)
    {
        this.destString = destString;
    }

    /**
     * Returns the list of data operands (tags) associated with this object.
     * @return List of AdcDataOperand objects.
     */
    public List getDataOperands()
    {
        List tags = new ArrayList();
        // The destination string comes first and is added even when null. Source tags follow in
        // list order, and a null srcTags adds nothing.
        tags.add(this.destString);
        if (srcTags != null)
        {
            tags.addAll(srcTags);
        }
        return tags;
    }

    /**
     * Clones this instance of HTS.
     */
    public Object clone()
    {
        return copy(new AdcInst_HTS());
    }

    /**
     * Copies the specified source of type AdcInst_HTS into this object.
     * @param source an instance of <code>Object</code> containing an
     *        instance of AdcInst_HTS to copy into this object.
     */
    public Object copy(Object source)
    {
        if (source instanceof AdcInst_HTS)
        {
            AdcInst_HTS copy = (AdcInst_HTS) source;
            copy.enable = this.enable;
            // Source tags go through cloneTags(). The destination string is cloned separately when
            // it is non-null.
            copy.srcTags = (ArrayList) cloneTags(this.srcTags);
            copy.numCharsPerTag = this.numCharsPerTag;
            copy.destString = (this.destString == null ? null : (AdcDataOperand) this.destString.clone());
        }
        return super.copy(source);
    }

    /**
     * Convenience method to get the source tag from a list.
     * @param index int
     * @return source tag
     */
    public AdcDataOperand getSrcTag(int index)
    {
        // Throws NullPointerException when no source list is set. Throws IndexOutOfBoundsException
        // when index is outside 0 to size-1.
        return(AdcDataOperand) this.getSrcTags().get(index);
    }

    /**
     * Convenience method to set a source tag at the specified index.
     * @param index int
     * @param newTag the tag to set within the collection.
     */
    public void setSrcTag(int index, AdcDataOperand newTag)
    {
        // Replaces an existing entry only and cannot grow the list, so index must be below the
        // current size.
        this.getSrcTags().set(index, newTag);
    }

    /**
     * Gets the name associated with the instruction.
     *
     * @return name associated with the instruction.
     */
    public String getInstructionName()
    {
        return "HTS";
    }

    /**
     * Returns this instructions own generated code.
     * @return code string
     */
    public String generateCode()
    {
        return "HTS";
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_HTS::");
        sb.append(super.toString());
        return sb.toString();
    }


    /**
     * This instruction reports no current status.
     */
    public Object getCurrentStatus() 
    {
       return null;
    }

    /**
     * Always returns a one-element array, whose element is null when no destination string is set.
     */
    public AdcDataOperand[] getStatusOperands()
    {
        // This instruction has one status operand, the destination string
        return new AdcDataOperand[] { this.getDestString() };
    }

  
    public Object getMonitorDisplayValues()
    {
        // Display at most the first 5 characters of the destination string
        Object displayValue = null;
        AdcDataOperand destOperand = this.getDestString();
        // Only an operand backed by a tag has a current value; otherwise the result is null.
        if ((destOperand != null) && (destOperand.getData() instanceof AdcAbstractTag))
        {
            Object destTagValue = this.getCurrentValue((AdcAbstractTag) destOperand.getData());
            // A value that is not a String yields null and is not converted to text.
            if (destTagValue instanceof String)
            {
                displayValue = destTagValue;
                // Strings of five characters or fewer are shown whole. For example, "1A2B3C4" is
                // shown as "1A2B3".
                if (((String) destTagValue).length() > 5)
                {
                    displayValue = ((String) displayValue).subSequence(0, 5);
                }
            }
        }
        return displayValue;
    }
}
