package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * This instruction class represents the INCDEC function block.
 */
public class AdcInst_INCDEC extends AdcFunctionBlock
{
    /** If true, increment the counter. */
    private boolean incEnable = false;

    /** If true, decrement the counter. */
    private boolean decEnable = false;

    /** The amount to increment/decrement by. */
    private AdcDataOperand amount = null;

    /** The output of the instruction. */
    private AdcDataOperand output = null;

    /** If true, execute this instruction only once. */
    private boolean oneShot = true;

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates an instance of this function block.
     */
    public AdcInst_INCDEC()
    {
    }

    /**
     * Constructs an instruction with the specified name.
     * @param name the name of the instruction.
     */
    public AdcInst_INCDEC(String name)
    {
        // Like HOUR, this named constructor runs init(); the no-argument constructor used by
        // clone() does not.
        super(name);
        init();
    }

    /**
     * Returns an INCDEC instruction
     * with the default values set.
     * @return instruction
     */
    public static AdcInst_INCDEC DefaultInstance()
    {
        return new AdcInst_INCDEC("Increment/Decrement");
    }

    /////////////////////////////////////////////////////////////////////////

    /**
     * Gets the increment enable condition.
     * @return boolean
     */
    public boolean getIncEnable()
    {
        return incEnable;
    }

    /**
     * Gets the decrement enable condition.
     * @return boolean
     */
    public boolean getDecEnable()
    {
        return decEnable;
    }

    /**
     * Gets the amount operand.
     * @return operand for the amount to increment or decrement by.
     */
    public AdcDataOperand getAmount()
    {
        // Goes through validateDataOperand(). copy() reads the raw fields and skips this step.
        return validateDataOperand(amount);
    }

    /**
     * Gets the output operand.
     * @return operand to send result of instruction.
     */
    public AdcDataOperand getOutput()
    {
        return validateDataOperand(output);
    }

    /**
     * Gets whether to execute this instruction only once.
     * @return <code>true</code> if this instruction should be one-shot,
     *         <code>false</code> otherwise.
     */
    public boolean getOneShot()
    {
        return oneShot;
    }

    /**
     * Sets the increment enable condition.
     * @param bIncEnableBit <code>true</code> if increment is enabled,
     *        <code>false</code> otherwise
     */
    public void setIncEnable(boolean bIncEnableBit)
    {
        this.incEnable = bIncEnableBit;
    }

    /**
     * Sets the decrement enable condition.
     * @param bDecEnableBit <code>true</code> if decrement is enabled,
     *        <code>false</code> otherwise
     */
    public void setDecEnable(boolean bDecEnableBit)
    {
        this.decEnable = bDecEnableBit;
    }

    /**
     * Sets the amount that this instruction increments or decrements by.
     * @param amount amount to increment or decrement by
     */
    public void setAmount(AdcDataOperand amount)
    {
        this.amount = amount;
    }

    /**
     * Sets the operand that the instruction writes it output to.
     * @param output Tag object.
     */
    public void setOutput(AdcDataOperand output)
    {
        this.output = output;
    }

    /**
     * Sets whether to execute this instruction only once.
     * @param oneShot <code>true</code> to execute this instruction only once,
     *        <code>false</code> otherwise.
     */
    public void setOneShot(boolean oneShot)
    {
        this.oneShot = oneShot;
    }

   /**
     * Clones this instance of INCDEC.
     */
    public Object clone()
    {
        return copy(new AdcInst_INCDEC());
    }

    /**
     * Copies the specified source of type AdcInst_INCDEC into this object.
     * @param source object for the copy
     */
    public Object copy(Object source)
    {
        if (source instanceof AdcInst_INCDEC)
        {
            AdcInst_INCDEC copy = (AdcInst_INCDEC) source;
            // Writes this object's values into the argument, cloning each non-null operand.
            copy.amount = (this.amount == null ? null : (AdcDataOperand) this.amount.clone());
            copy.decEnable = this.decEnable;
            copy.incEnable = this.incEnable;
            copy.output = (this.output == null ? null : (AdcDataOperand) this.output.clone());
            // oneShot defaults to true in a new instance, so it must be copied explicitly or a
            // clone of a non-one-shot block would become one-shot again.
            copy.oneShot    = this.oneShot;
        }
        return super.copy(source);
    }

    /**
     * Initializes the rung placements for this instruction.
     */
    public void initNumRungs()
    {
        // Reserves two rung placements for this block's operands.
        initRungPlacements(2);
    }

    /**
     * Obtain the tunable operands for a rung.
     * @return Vector pairing the tunable names with their operands
     */
    public Vector getTunableOperands()
    {
        // Names and operands are paired by position. A new tunable needs an entry at the same
        // index in both lists.
        List tunableNames = Arrays.asList(new String[]
        {
                "Inc/Dec Amount"
        });
        List tunableTags = Arrays.asList(new AdcDataOperand[]
        {
                this.getAmount()
        });
        return pairConstTags(tunableNames, tunableTags);
    }

    /**
     * Gets the name associated with this instruction.
     *
     * @return Name associated with the instruction.
     */
    public String getInstructionName()
    {
        return "INCDEC";
    }

    /**
     * Returns this instructions own generated code.
     * @return code string
     */
    public String generateCode()
    {
      return "INCDEC";
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_INCDEC::");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Returns the operands whose status is monitored.
     * @return array of operands
     */
    public AdcDataOperand[] getStatusOperands()
    {
        // The order is fixed: amount, then output. Both come through the validating getters.
        return new AdcDataOperand[] { this.getAmount(), this.getOutput() };
    }
}
