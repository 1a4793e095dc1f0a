package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/** Definition for the Trim function block */
public class AdcInst_TRIM extends AdcFunctionBlock
{

    private boolean enable = false; // Input
    /**
     * All four operands start as null and are set only through their setters or copy.
     */
    private AdcDataOperand trimValue = null; // (Input)
    private AdcDataOperand inputValue = null; // Operand
    private AdcDataOperand maxValue = null; // (Input)
    private AdcDataOperand outputValue = null; // Operand

    /**
     * Default Constructor
     */
    public AdcInst_TRIM()
    {
        super();
    }

    /**
     * Constructor
     *
     * @param as_Name
     *            Name of the function instruction
     */
    public AdcInst_TRIM(String as_Name)
    {
        super(as_Name);
    }

    /**
     * Static method to create a default instance
     *
     * @return AdcInst_TRIM
     */
    public static AdcInst_TRIM DefaultInstance()
    {
        // "Trim Reference" is the display name. getInstructionName always returns "TRIM".
        return new AdcInst_TRIM("Trim Reference");
    }

    /**
     * clone a Model by member copy. The clone method will automatically allocate space for the
     * object to be created by directly invoking its default constructor.
     *
     * @return java.lang.Object
     */
    @Override
    public Object clone()
    {
        return copy(new AdcInst_TRIM());
    }

    /**
     * copy this object to the destination object passed.
     *
     * @param ao_Model
     *            java.lang.Object
     * @return java.lang.Object
     */
    @Override
    public Object copy(Object ao_Model)
    {
        // A destination of another type gets only the superclass copy below.
        if (ao_Model instanceof AdcInst_TRIM)
        {
            AdcInst_TRIM lao_Trim = (AdcInst_TRIM) ao_Model;
            lao_Trim.enable = enable; // Member copy
            // Each operand is cloned rather than shared, and null stays null.
            lao_Trim.inputValue = inputValue == null ? null : (AdcDataOperand) inputValue.clone(); // Clone
            lao_Trim.maxValue = maxValue == null ? null : (AdcDataOperand) maxValue.clone(); // Clone
            lao_Trim.outputValue = outputValue == null ? null
                : (AdcDataOperand) outputValue.clone(); // Clone
            lao_Trim.trimValue = trimValue == null ? null : (AdcDataOperand) trimValue.clone(); // Clone
        }
        // The superclass copy runs last, and its return value is passed through.
        return super.copy(ao_Model);
    }

    /**
     * Gets the enable flag as it pertains to the input
     *
     * @return boolean
     */
    public boolean getEnable()
    {
        return enable;
    }

    /**
     * Gets the operand connected the Trim Value input
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getTrimValue()
    {
        // Each getter passes the field through validateDataOperand. Status and tunable lists are
        // built from these getters, not from the raw fields.
        return validateDataOperand(trimValue);
    }

    /**
     * Gets the operand connected the Input value
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getInputValue()
    {
        return validateDataOperand(inputValue);
    }

    /**
     * Gets the operand connected the Input Max value
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getMaxValue()
    {
        return validateDataOperand(maxValue);
    }

    /**
     * Gets the operand connected the Output value
     *
     * @return AdcDataOperand
     */
    public AdcDataOperand getOutputValue()
    {
        return validateDataOperand(outputValue);
    }

    /**
     * Gets all of the AdcGroupTags, AdcCoils to read/write status for this function block.
     *
     * @return AdcDataOperand[]
     */
    @Override
    public AdcDataOperand[] getStatusOperands()
    {
        // The order is input, trim, max, then output. Callers reading the array by position depend
        // on it.
        return new AdcDataOperand[]
            {getInputValue(), getTrimValue(), getMaxValue(), getOutputValue()};
    }

    /**
     * Sets the enable flag as it pertains to the input
     *
     * @param ab_Enable
     *            a <code>boolean</code> value
     */
    public void setEnable(boolean ab_Enable)
    {
        enable = ab_Enable;
    }

    /**
     * Sets the operand connected the Trim Value input
     *
     * @param ao_Trim
     *            AdcDataOperand
     */
    public void setTrimValue(AdcDataOperand ao_Trim)
    {
        trimValue = ao_Trim;
    }

    /**
     * Sets the operand connected the Input Value input
     *
     * @param ao_Input
     *            AdcDataOperand
     */
    public void setInputValue(AdcDataOperand ao_Input)
    {
        inputValue = ao_Input;
    }

    /**
     * Sets the operand connected the Input Max value input
     *
     * @param ao_InputMax
     *            AdcDataOperand
     */
    public void setMaxValue(AdcDataOperand ao_InputMax)
    {
        maxValue = ao_InputMax;
    }

    /**
     * Sets the operand connected the Output Value output
     *
     * @param ao_OutputValue
     *            AdcDataOperand
     */
    public void setOutputValue(AdcDataOperand ao_OutputValue)
    {
        outputValue = ao_OutputValue;
    }

    /**
     * Gets the tunable operands for this instruction
     *
     * @return Vector
     */
    @Override
    public Vector getTunableOperands()
    {
        // The labels and operands are parallel lists: label i names operand i, so reordering one
        // means reordering the other. The output value is not tunable.
        List lv_labels = Arrays.asList(new String[]
            {"Input", "Trim Value", "In Max"});
        List lv_operands = Arrays.asList(new AdcDataOperand[]
            {getInputValue(), getTrimValue(), getMaxValue()});
        // pairConstTags receives the two lists in matching order, here three entries each.
        return pairConstTags(lv_labels, lv_operands);
    }

    /**
     * Returns the instruction name only.
     *
     * @return String
     */
    @Override
    public String getInstructionName()
    {
        return "TRIM";
    }

    /**
     * Generates the export code for the instruction
     */
    public String generateCode()
    {
        return "TRIM";
    }

    /**
     * Dumps the contents of the model
     *
     * @return java.lang.String
     */
    @Override
    public final String toString()
    {
        StringBuffer lo_Buf = new StringBuffer();
        lo_Buf.append("\nAdcRllInst_TRIM::");
        lo_Buf.append(super.toString());
        return lo_Buf.toString();
    }

}
