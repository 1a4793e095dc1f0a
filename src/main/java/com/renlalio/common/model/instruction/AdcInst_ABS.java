package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_ABS
  extends AdcFunctionBlock
{
  private boolean       enable         = false;
  private AdcDataOperand       input          = null;
  private AdcDataOperand       output         = null;

  /**
   * Constructor.
   */
  public AdcInst_ABS()
  {
  }

  /**
   * Constructor with initialized instruction name
   * @param instName The name of instruction for the function block
   */
  public AdcInst_ABS(String instName)
  {
    super(instName);
  }


  /**
   * Returns Default instance of ABS Block
   * @return AdcInst_ABS Default instance of ABS Block
   */
  public static AdcInst_ABS DefaultInstance() {
    // A new object on every call, named through the superclass constructor.
    return new AdcInst_ABS("Absolute Value");
  }

  /**
   * Gets the value of enable for absolute value.
   * @return boolean enable.
   */
  public boolean getEnable()
  {
    return enable;
  }

  /**
   * Gets the operand of input for absolute value.
   * @return AdcDataOperand input.
   */
  public AdcDataOperand getInput()
  {
    return input;
  }

  /**
   * Gets the operand of output for absolute value.
   * @return AdcDataOperand output.
   */
  public AdcDataOperand getOutput()
  {
    return output;
  }

  /**
   * Get Current Status Flags.
   * @return always null for this instruction
   */
  @Override
  public Object getCurrentStatus() {
    return null;
  }

  /**
   * Get result field for the ABS instruction
   * @return AdcDataOperand[] result field for ABS instruction
   */
  @Override
  public AdcDataOperand[] getStatusOperands()
  {
    // Only the output is reported. The array always has one element, which is null while no output
    // is set.
    return new AdcDataOperand[] {getOutput()};
  }

  /**
    * Get the value to display for Monitor
     * @return the current value of the output tag, or null
    */
  @Override
  public Object getMonitorDisplayValues() {
    Object currentValue = null;

    AdcDataOperand outputOper = getOutput();

     // A value is looked up only when the output operand holds a tag. An unset output or one
     // holding anything else gives null.
     if (outputOper != null && (outputOper.getData() instanceof AdcAbstractTag)) {
      currentValue = getCurrentValue((AdcAbstractTag)outputOper.getData());
    } // otherwise leave null

    return currentValue;
     }

  /**
   * Sets the value for enable of abosolute value.
   * @param value of enable.
   */
  public void setEnable(boolean value)
  {
    enable = value;
  }

  /**
   * Sets the operand for input of abosolute value.
   * @param value of input.
   */
  public void setInput(AdcDataOperand value)
  {
    input = value;
  }

  /**
   * Sets the operand for output of abosolute value.
   * @param value of output.
   */
  public void setOutput(AdcDataOperand value)
  {
    output = value;
  }

  /**
   *Copies the objects
   *@return       a clone of this object
   */
  @Override
  public Object clone()
  {
    AdcInst_ABS clone = new AdcInst_ABS();

    return copy(clone);
  }

  /**
   * Copies instance variables to the specified object
   * @return The object to copy into
   */
  @Override
  public Object copy(final Object toCopy)
  {
    // enable is copied by value and both operands are cloned. For a target that is not an
    // AdcInst_ABS, only the inherited state is copied by super.copy.
    if (toCopy instanceof AdcInst_ABS)
    {
      final AdcInst_ABS instABS = (AdcInst_ABS)toCopy;

      instABS.enable = this.enable;

      instABS.input    = (this.input != null)  ? (AdcDataOperand)this.input.clone() : null;
      instABS.output   = (this.output != null)  ? (AdcDataOperand)this.output.clone() : null;
    }

    return super.copy(toCopy);
  }

  /**
   * Gets instruction name of abosolute value.
   * @return String the name of instruction abosolute value.
   */
  @Override
  public String getInstructionName()
  {
    return "ABS";
  }
  /**
   * Get the value of instruction generated code.
   * @return String the generated code value of abosolute value.
   */
  public String generateCode() {
    // Returns the same text as getInstructionName.
    return "ABS";
  }

  /**
   * Gets String conversion of this instruction.
   * @return String conversion of this intruction for absolute value.
   */
  @Override
  public final String toString()
  {
    StringBuffer sb = new StringBuffer();

    // The leading newline is part of the output. Only the superclass text follows, so enable,
    // input and output are not printed.
    sb.append("\nAdcInst_ABS::");
    sb.append(super.toString());

    return sb.toString();
  }



}
