package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Class: AdcInst_STMR.
 */
public class AdcInst_STMR extends AdcFunctionBlock
{
    // Objects.
    private boolean startStop;
    private AdcDataOperand doneBit = null;
    private AdcDataOperand presetValue = null;
    private AdcDataOperand currentValue = null;

    // Constructs an instruction of class: AdcInst_STMR.
    public AdcInst_STMR()
    {
        super();
    }

    public AdcInst_STMR(String name)
    {
        super(name);
    }


    // Return a default instance of this class.
    public static AdcInst_STMR DefaultInstance()
    {
        return new AdcInst_STMR("Simple Timer");
    }

    // Getters and Setters.
    public boolean getStartStop() { return startStop; }
    /**
     * The getters pass each field through validateDataOperand, but copy reads the raw fields
     * directly.
     */
    public AdcDataOperand getDoneBit() { return validateDataOperand(doneBit); }
    public AdcDataOperand getPresetValue() { return validateDataOperand(presetValue); }
    public AdcDataOperand getCurrentValue() { return validateDataOperand(currentValue); }

    public void setStartStop(boolean startStop) { this.startStop = startStop; }
    public void setDoneBit(AdcDataOperand doneBit) { this.doneBit = doneBit; }
    public void setPresetValue(AdcDataOperand presetValue) { this.presetValue = presetValue; }
    public void setCurrentValue(AdcDataOperand currentValue) { this.currentValue = currentValue; }


    // Return an exact copy of this instruction.
    public Object clone()
    {
        return copy(new AdcInst_STMR());
    }

    // Copy the contents of this object to the one passed in.
    public Object copy(Object instruction)
    {
        if (instruction instanceof AdcInst_STMR)
        {
            AdcInst_STMR inst = (AdcInst_STMR) instruction;
            // Each operand is cloned when present and left null otherwise. startStop has no
            // initialiser, so it starts false.
            inst.currentValue = (this.currentValue != null) ? (AdcDataOperand) this.currentValue.clone() : null;
            inst.presetValue = (this.presetValue != null) ? (AdcDataOperand) this.presetValue.clone() : null;
            inst.startStop = this.startStop;
            inst.doneBit = (this.doneBit != null) ? (AdcDataOperand) this.doneBit.clone() : null;
        }
        return super.copy(instruction);
    }

    // Get a vector of all of this instruction instances tunable parameters
    public Vector getTunableOperands()
    {
        // Names and operands are paired by position, so both lists must keep the same length and
        // order.
        List tunableParamNames = Arrays.asList("Preset Value");
        List tunableParamOps = Arrays.asList(getPresetValue());

        return pairConstTags(tunableParamNames, tunableParamOps);
    }

    // Return the Instruction name.
    public String getInstructionName()
    {
        return "STMR";
    }

    // Return the ladder code mnemonic for this instruction.
    public String generateCode()
    {
        return "STMR";
    }

    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("\nAdcInst_STMR::");
        buf.append(super.toString());

        return buf.toString();
    }

    public AdcDataOperand[] getStatusOperands()
    {
        // The order is fixed as preset, current value, then done bit.
        AdcDataOperand[] operands = { this.getPresetValue(),
                this.getCurrentValue(),
                this.getDoneBit() };
        return operands;
    }
}
