/*
 * Holds the settings of an ASCII compare block: an enable flag and four operands, namely two
 * string inputs, a character count and an output. Each getter returns its operand passed through
 * validateDataOperand, while each setter stores the value as given. clone makes a blank instance
 * and passes it to copy, which clones every non-null operand before the superclass copy. The three
 * inputs are tunable, and the status list adds the output.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_ACMP extends AdcFunctionBlock
{
  private boolean        enable        = false;

  private AdcDataOperand string1Input    = null;
  private AdcDataOperand string2Input  = null;
  private AdcDataOperand numberOfChars = null;
  private AdcDataOperand outputValue   = null;

public AdcInst_ACMP() {super();}
public AdcInst_ACMP(String inst){super(inst);}

public static AdcInst_ACMP DefaultInstance() {
  return new AdcInst_ACMP("ASCII Compare Strings");
}

public boolean getEnable() {return enable;}
/**
 * These getters return the result of validateDataOperand, not the field itself. Code that needs
 * the stored value as set must read the field directly.
 */
public AdcDataOperand getString1Input() {return validateDataOperand(string1Input);}
public AdcDataOperand getString2Input() {return validateDataOperand(string2Input);}
public AdcDataOperand getNumberOfChars() {return validateDataOperand(numberOfChars);}
public AdcDataOperand getOutputValue() {return validateDataOperand(outputValue);}
public void setEnable(boolean enableValue){enable = enableValue;}
public void setString1Input(AdcDataOperand input_Value) {string1Input = input_Value;}
public void setString2Input(AdcDataOperand input_Value) {string2Input = input_Value;}
public void setNumberOfChars(AdcDataOperand noc_Value) {numberOfChars = noc_Value;}
public void setOutputValue(AdcDataOperand outputValue_Value) {outputValue = outputValue_Value;}

/**
 * Overridden clone method for a AdcInst_ACMP.
 * 
 * @return Object clone
 */
public Object clone()
{
	AdcInst_ACMP rval = new AdcInst_ACMP();

	rval = (AdcInst_ACMP) copy(rval);

	return rval;
}

/**
 * Overridden copy method for a AdcInst_ACMP.
 * 
 * @param dest the dest
 * @return Object copy
 */
public Object copy(Object dest)
{
	Object rval;
	
	// The fields are copied only when dest is an AdcInst_ACMP. Otherwise only the superclass copy
	// applies.
	if (dest instanceof AdcInst_ACMP)
	{
		AdcInst_ACMP inst = (AdcInst_ACMP) dest;
		
		inst.enable = this.enable;
		// Each non-null operand is cloned, so the copy shares no operand objects with this
		// instance.
		inst.numberOfChars = ( null != this.numberOfChars ? (AdcDataOperand) this.numberOfChars.clone() : null );
		inst.outputValue = ( null != this.outputValue ? (AdcDataOperand) this.outputValue.clone() : null );
		inst.string1Input = ( null != this.string1Input ? (AdcDataOperand) this.string1Input.clone() : null );
		inst.string2Input = ( null != this.string2Input ? (AdcDataOperand) this.string2Input.clone() : null );
	}

	rval = super.copy(dest);

	return rval;
}

public Vector getTunableOperands()     
{
   // The labels and operands are matched by position. The output operand is left out, so it is
   // never offered for tuning.
   return pairConstTags(Arrays.asList(new String []{"Input 1","Input 2","Number of Characters"}),
            Arrays.asList(new AdcDataOperand[] {getString1Input(), getString2Input(), getNumberOfChars()})); 
}
public String getInstructionName()
{return "ACMP";}

public String generateCode() {return "ACMP";}

  /**
   * Adds only the superclass text. This class's own operands and flag are not listed.
   */
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("\nAdcInst_ACMP::");
    sb.append(super.toString());
    return sb.toString();
  }


  /**
   * Always returns four entries in a fixed order: string 1, string 2, character count, output.
   */
  public AdcDataOperand[] getStatusOperands() {
      return new AdcDataOperand[]
                                { 
                                    getString1Input(),
                                    getString2Input(),
                                    getNumberOfChars(),
                                    getOutputValue()
                                };
  }
}
