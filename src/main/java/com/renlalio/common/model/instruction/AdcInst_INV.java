package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * This instruction class represents the AdcInst_INV function block.
 *
 * This instruction is used to invert an integer value.
 */
public class AdcInst_INV extends AdcFunctionBlock
{
    /** A value of true means the instruction is enabled. */
    private boolean enable = false;

    /** Input value. */
    private AdcDataOperand input = null;

    /** Inverted value. */
    private AdcDataOperand output = null;

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates an instruction instance and initializes default values.
     */
    public AdcInst_INV()
    {
    }

    /**
     * Constructs an instruction with the specified name.
     * @param name the name of the instruction
     */
    public AdcInst_INV(String name)
    {
        // Does not call init().
        super(name);
    }

    /**
     * Returns an INV instruction
     * with the default values set.
     * @return instruction
     */
    public static AdcInst_INV DefaultInstance()
    {
        return new AdcInst_INV("Invert Integer");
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
     * Gets the input value to invert.
     * @return the input operand.
     */
    public AdcDataOperand getInput()
    {
        // Returns the raw field, which may be null. Unlike INCDEC and LALRM, it does not go
        // through validateDataOperand().
        return input;
    }

    /**
     * Gets the target where the inverted value will be stored.
     * @return the target tag.
     */
    public AdcDataOperand getOutput()
    {
        return output;
    }

    /**
     * This instruction reports no current status.
     */
    public Object getCurrentStatus()
    {
      return null;
    }

    /**
     * Always a one-element array, whose element is null when no output is set.
     */
    public AdcDataOperand[] getStatusOperands()
    {
      // This instruction only has one status operand the target tag
      return new AdcDataOperand[] { this.getOutput() };
    }

    public Object getMonitorDisplayValues()
    {
          Object monitorValue = null;
          AdcDataOperand targetOperand = this.getOutput();
          
          // Returns null when no output is set or the output is not backed by a tag. Unlike HTS,
          // the value is returned unchanged, with no truncation.
          if ((targetOperand != null) && (targetOperand.getData() instanceof AdcAbstractTag))
          {
              // Get the current value for the tag and display it
              monitorValue = this.getCurrentValue((AdcAbstractTag) targetOperand.getData());
          }
          return monitorValue;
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
     * Sets the input value to invert.
     * @param input data source to invert
     */
    public void setInput(AdcDataOperand input)
    {
        this.input = input;
    }

    /**
     * Sets the target for the inverted value.
     * @param output target Tag object.
     */
    public void setOutput(AdcDataOperand output)
    {
        this.output = output;
    }

    /**
     * Clones this instance of INV.
     */
    public Object clone()
    {
        return copy(new AdcInst_INV());
    }

    /**
     * Copies the specified source of type AdcInst_INV into this object.
     * @param source an instance of <code>Object</code> containing an instance
     *        of AdcInst_INV to copy into this object.
     */
    public Object copy(Object source)
    {
        if (source instanceof AdcInst_INV)
        {
            // Writes this object's values into the argument, cloning each non-null operand.
            AdcInst_INV copy = (AdcInst_INV) source;
            copy.enable = this.enable;
            copy.input = (this.input == null ? null : (AdcDataOperand) this.input.clone());
            copy.output = (this.output == null ? null : (AdcDataOperand) this.output.clone());
        }
        return super.copy(source);
    }

    /**
     * Gets the name associated with the instruction.
     * @return The name associated with the instruction.
     */
    public String getInstructionName()
    {
        return "INV";
    }

    /**
     * Returns this instructions own generated code.
     * @return code string.
     */
    public String generateCode()
    {
      return "INV";
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_INV::");
        sb.append(super.toString());
        return sb.toString();
    }
}
