package com.renlalio.common.model.instruction;

/**
 * Class: AdcInst_SSTR.
 */
public class AdcInst_SSTR extends AdcInst_CPY
{
    // Constructs an instruction of class: AdcInst_SSTR.
    public AdcInst_SSTR()
    {
        super();
    }

    public AdcInst_SSTR(String name)
    {
        super(name);
    }


    // Return a default instance of this class.
    public static AdcInst_CPY DefaultInstance()
    {
        // The declared type is AdcInst_CPY, but the object returned is an AdcInst_SSTR named "Set
        // String".
        return new AdcInst_SSTR("Set String");
    }

    // Return an exact copy of this instruction.
    public Object clone()
    {
        // No copy is declared in this class, so the fields are copied by the copy inherited from
        // AdcInst_CPY.
        return copy(new AdcInst_SSTR());
    }

    // Return the Instruction name.
    public String getInstructionName()
    {
        return "SSTR";
    }

    // Return the ladder code mnemonic for this instruction.
    public String generateCode()
    {
        return "SSTR";
    }

    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("\nAdcInst_SSTR:");
        buf.append(super.toString());
        buf.append(", copyItems=");
        // Source and destination items are appended back to back with no separator between them.
        buf.append(this.getSourceItems());
        buf.append(this.getDestItems());

        return buf.toString();
    }
}
