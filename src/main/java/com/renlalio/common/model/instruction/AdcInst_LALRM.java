package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * This instruction class represents the LALRM function block.
 *
 * This instruction learns high and low alarm limits for an input.
 */
public class AdcInst_LALRM extends AdcFunctionBlock
{
    /** The enable condition. */
    private boolean enable = false;

    /** The high level learn limit. */
    private AdcDataOperand hLearn = null;

    /** The high level enable bit. */
    private AdcDataOperand hLearnEnable = null;

    /** The low level learn limit. */
    private AdcDataOperand lLearn = null;

    /** The low level enable bit. */
    private AdcDataOperand lLearnEnable = null;

    /** The high alarm setpoint bit. */
    private AdcDataOperand hBit = null;

    /** The high alarm output value. */
    private AdcDataOperand hValue = null;

    /** The low alarm setpoint bit. */
    private AdcDataOperand lBit = null;

    /** The low alarm output value. */
    private AdcDataOperand lValue = null;

    /** Track value input tag. */
    private AdcDataOperand input = null;

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates an instruction with default values.
     */
    public AdcInst_LALRM()
    {
    }

    /**
     * Constructs an instruction with the specified name.
     * @param name the name of the instruction.
     */
    public AdcInst_LALRM(String name) {
        // Does not call init().
        super(name);
    }

    /**
     * Returns an LALRM instruction
     * with the default values set.
     * @return LALRM instruction.
     */
    public static AdcInst_LALRM DefaultInstance()
    {
        return new AdcInst_LALRM("Learn Alarm");
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Test the enable condition.
     * @return <CODE>true</CODE> if the instruction should be executed.
     */
    public boolean getEnable()
    {
        return enable;
    }

    /**
     * Gets the high learn setting.
     * @return high level learn limit.
     */
    public AdcDataOperand getHLearn()
    {
        // All operand getters go through validateDataOperand(). copy() reads the raw fields and
        // does not.
        return validateDataOperand(hLearn);
    }

    /**
     * Gets the high learn enable condition.
     * @return high learn bit.
     */
    public AdcDataOperand getHLearnEnable()
    {
        return validateDataOperand(hLearnEnable);
    }

    /**
     * Gets the low learn setting.
     * @return the low level learn limit.
     */
    public AdcDataOperand getLLearn()
    {
        return validateDataOperand(lLearn);
    }

    /**
     * Gets the low learn enable condition.
     * @return low learn bit.
     */
    public AdcDataOperand getLLearnEnable()
    {
        return validateDataOperand(lLearnEnable);
    }

    /**
     * Gets the high alarm setpoint.
     * @return high alarm bit.
     */
    public AdcDataOperand getHBit()
    {
        return validateDataOperand(hBit);
    }

    /**
     * Gets the high alarm output value.
     * @return high alarm value.
     */
    public AdcDataOperand getHValue()
    {
        return validateDataOperand(hValue);
    }

    /**
     * Gets the low alarm setpoint.
     * @return low alarm bit.
     */
    public AdcDataOperand getLBit()
    {
        return validateDataOperand(lBit);
    }

    /**
     * Gets the low alarm output value.
     * @return low alarm value.
     */
    public AdcDataOperand getLValue()
    {
        return validateDataOperand(lValue);
    }

    /**
     * Gets the track value input.
     * @return the track value input tag.
     */
    public AdcDataOperand getInput()
    {
        return validateDataOperand(input);
    }

    /**
     * Returns the operands whose status is monitored.
     * @return array of operands
     */
    public AdcDataOperand[] getStatusOperands()
    {
      // Positions are fixed: 0 input, 1 high learn enable, 2 high bit, 3 low bit, 4 low value, 5
      // high value, 6 low learn enable, 7 high learn, 8 low learn. This differs from field
      // declaration order, and code that reads by index depends on it.
      AdcDataOperand[] statusOperands = new AdcDataOperand[] { this.getInput(),
                                                               this.getHLearnEnable(),
                                                               this.getHBit(),
                                                               this.getLBit(),
                                                               this.getLValue(),
                                                               this.getHValue(),
                                                               this.getLLearnEnable(),
                                                               this.getHLearn(),
                                                               this.getLLearn() };
      // Always nine entries, built through the validating getters.
      return statusOperands;
    }


    ///////////////////////////////////////////////////////////////////////////

    /**
     * Sets the enable condition.
     * @param enable <CODE>true</CODE> if the instruction should be executed.
     */
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    /**
     * Sets the high learn setting.
     * @param hLearn high level learn limit.
     */
    public void setHLearn(AdcDataOperand hLearn)
    {
        this.hLearn = hLearn;
    }

    /**
     * Sets the high learn enable condition.
     * @param hLearnEnable high learn enable operand.
     */
    public void setHLearnEnable(AdcDataOperand hLearnEnable)
    {
        this.hLearnEnable = hLearnEnable;
    }

    /**
     * Sets the low learn setting.
     * @param lLearn the low level learn limit.
     */
    public void setLLearn(AdcDataOperand lLearn)
    {
        this.lLearn = lLearn;
    }

    /**
     * Sets the low learn enable condition.
     * @param lLearnEnable low learn enable operand.
     */
    public void setLLearnEnable(AdcDataOperand lLearnEnable)
    {
        this.lLearnEnable = lLearnEnable;
    }

    /**
     * Sets the high alarm setpoint.
     * @param hBit high alarm bit.
     */
    public void setHBit(AdcDataOperand hBit)
    {
        this.hBit = hBit;
    }

    /**
     * Sets the high alarm value.
     * @param hValue high alarm value operand
     */
    public void setHValue(AdcDataOperand hValue)
    {
        this.hValue = hValue;
    }

    /**
     * Sets the low alarm setpoint.
     * @param lBit low alarm bit.
     */
    public void setLBit(AdcDataOperand lBit)
    {
        this.lBit = lBit;
    }

    /**
     * Sets the low alarm value.
     * @param lValue low alarm value operand.
     */
    public void setLValue(AdcDataOperand lValue)
    {
        this.lValue = lValue;
    }

    /**
     * Sets the track value input.
     * @param input input tag
     */
    public void setInput(AdcDataOperand input)
    {
        this.input = input;
    }

    /**
     * Clones this instance of LALRM.
     */
    public Object clone()
    {
        return copy(new AdcInst_LALRM());
    }

    /**
     * Copies the specified source of type AdcInst_LALRM into this object.
     * @param source an instance of <code>Object</code> containing an instance
     *        of AdcInst_LALRM to copy into this object.
     */
    public Object copy(Object source)
    {
        if (source instanceof AdcInst_LALRM)
        {
            AdcInst_LALRM copy = (AdcInst_LALRM) source;
            // Writes this object's values into the argument. Each of the nine operands is cloned
            // on its own, so the order of these assignments does not matter.
            copy.enable = this.enable;
            copy.hBit = (this.hBit == null ? null : (AdcDataOperand) this.hBit.clone());
            copy.hLearn = (this.hLearn == null ? null : (AdcDataOperand) this.hLearn.clone());
            copy.hLearnEnable = (this.hLearnEnable == null ? null : (AdcDataOperand) this.hLearnEnable.clone());
            copy.hValue = (this.hValue == null ? null : (AdcDataOperand) this.hValue.clone());
            copy.input = (this.input == null ? null : (AdcDataOperand) this.input.clone());
            copy.lBit = (this.lBit == null ? null : (AdcDataOperand) this.lBit.clone());
            copy.lLearn = (this.lLearn == null ? null : (AdcDataOperand) this.lLearn.clone());
            copy.lLearnEnable = (this.lLearnEnable == null ? null : (AdcDataOperand) this.lLearnEnable.clone());
            copy.lValue = (this.lValue == null ? null : (AdcDataOperand) this.lValue.clone());

        }
        return super.copy(source);
    }

    /**
     * Gets the tunable (adjustable) operands for this instruction.
     * @return Vector pairing the tunable names with their operands
     */
    public Vector getTunableOperands()
    {
        // First the tunable names
        List tunableNames = Arrays.asList(new String[]
        {
                "Input", "High Learn Multiplier", "Low Learn Mulitplier",
        });

        // Second the matching tags
        List tunableTags = Arrays.asList(new AdcDataOperand[]
        {
                getInput(), this.getHValue(), this.getLValue(),
        });

        // Each label names the operand at the same position. The trailing commas add no element,
        // so both lists hold three entries.
        return pairConstTags(tunableNames, tunableTags);
    }

    /**
     * Gets the name associated with a instruction.
     *
     * @return name associated with the instruction.
     */
    public String getInstructionName()
    {
        return "LALRM";
    }

    /**
     * Initializes the rung placements for the operands used within this
     * instruction.
     */
    public void initNumRungs()
    {
        // Reserves three rung placements for this block's operands.
        initRungPlacements(3);
    }

    /**
     * Returns this instructions own generated code.
     * @return code string
     */
    public String generateCode()
    {
      return "LALRM";
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_LALRM::");
        sb.append(super.toString());
        return sb.toString();
    }
}
