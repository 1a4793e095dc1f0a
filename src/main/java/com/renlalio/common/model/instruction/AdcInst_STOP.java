package com.renlalio.common.model.instruction;

/**
 * Class: AdcInst_STOP.
 */
public class AdcInst_STOP extends AdcFunctionBlock
{
    // Objects.
    private boolean enable = false;


    // Constructs an instruction of class: AdcInst_STOP.
    public AdcInst_STOP()
    {
        super();
    }

    public AdcInst_STOP(String name)
    {
        super(name);
    }


    // Return a default instance of this class.
    public static AdcInst_STOP DefaultInstance()
    {
        return new AdcInst_STOP("Stop Program Coil");
    }

    // Getters and Setters.
    public boolean getEnable()            { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }

    // Return an exact copy of this instruction.
    public Object clone()
    {
        return copy(new AdcInst_STOP());
    }

    // Copy the contents of this object to the one passed in.
    public Object copy(Object instruction)
    {
        if (instruction instanceof AdcInst_STOP)
        {
            AdcInst_STOP inst = (AdcInst_STOP) instruction;
            // enable is the only field declared here; everything else comes from super.copy.
            inst.enable = this.enable;
        }
        return super.copy(instruction);
    }

    // Return the Instruction name.
    public String getInstructionName()
    {
        return "STOP";
    }

    // Return the ladder code mnemonic for this instruction.
    public String generateCode()
    {
        return "STOP";
    }

    // Return a string representation of the Instruction.
    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("\nAdcInst_STOP::");
        buf.append(super.toString());

        return buf.toString();
    }



    @Override
    public Object getCurrentStatus() {
        // STOP reports no status: the status and monitor values are null, and the status operands
        // are an empty array.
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
