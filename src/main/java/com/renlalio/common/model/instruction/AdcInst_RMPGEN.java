/*
 * Models the RMPGEN ramp generator block: three boolean inputs, a soft-start flag, and eight data
 * operands covering output limits, ramp rate and soft-start time, the current value and an
 * overflow bit. Getters pass operands through validateDataOperand, and getStatusOperands exposes
 * six of them. getTunableOperands pairs four labelled values for tuning, and copy clones each
 * non-null operand before the superclass copy. initNumRungs reserves three rung placements.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_RMPGEN extends AdcFunctionBlock
{
  /**
   * The count and reset flags are plain booleans copied by value and appear in neither the status
   * nor the tunable lists.
   */
  private boolean countUp = false;

  private boolean countDown = false;

  private boolean reset = false;
  
  private AdcDataOperand minOutputValue = null;
  
  private AdcDataOperand maxOutputValue = null;
  
  private boolean rampOption = false; // false = hardstart; true=softstart

  /**
   * countRamp and maxRamp are copied and have accessors, but appear in neither getStatusOperands
   * nor getTunableOperands.
   */
  private AdcDataOperand countRamp = null;
  
  private AdcDataOperand countRampRate = null;
  
  private AdcDataOperand countRampSoftTime = null;
  
  private AdcDataOperand maxRamp = null;

  /**
   * Included in getStatusOperands but not tunable, unlike the limits and the rate.
   */
  private AdcDataOperand currentValue = null;
  
  private AdcDataOperand overflowBit = null;
  

  public AdcInst_RMPGEN() 
  {
    super();
  }

  /**
   * Only this constructor, which DefaultInstance uses, calls init(); the no-argument constructor
   * that clone uses does not.
   */
  public AdcInst_RMPGEN(String nameIn) 
  {
    super(nameIn);
    init();
  }

  /**
   * DefaultInstance
   *
   * @return Default instance of AdcInst_RMPGEN
   */
  public static AdcInst_RMPGEN DefaultInstance() 
  {
    return (new AdcInst_RMPGEN("Ramp Generator"));
  }

  // Access methods

  public boolean getCountUp() 
  {
    return countUp;
  }

  public boolean getCountDown() 
  {
    return countDown;
  }

  public boolean getReset() 
  {
    return reset;
  }
  
  /**
   * Maps rampOption to display text: true gives Soft Start, and false keeps the default No Soft
   * Start.
   */
  public String getSoftStartOptionText() 
  {
    String returnValue = "No Soft Start";
    if (getRampOption())
    {
    	returnValue = "Soft Start";	
    }
    return returnValue;
  }

  public AdcDataOperand getMinOutputValue() 
  {
    return validateDataOperand(minOutputValue);
  }
  
  public AdcDataOperand getMaxOutputValue() 
  {
    return validateDataOperand(maxOutputValue);
  }
  
  public boolean getRampOption() 
  {
    return rampOption;
  }
  
  public AdcDataOperand getCountRamp() 
  {
	    return validateDataOperand(countRamp );
  }
  
  public AdcDataOperand getCountRampRate() 
  {
	    return validateDataOperand(countRampRate );
  }
  
  public AdcDataOperand getCountRampSoftTime() 
  {
	    return validateDataOperand(countRampSoftTime );
  }
  
  public AdcDataOperand getMaxRamp() 
  {
	    return validateDataOperand(maxRamp );
  }

  public AdcDataOperand getCurrentValue() 
  {
    return validateDataOperand(currentValue);
  }

  public AdcDataOperand getOverflowBit() 
  {
    return validateDataOperand(overflowBit);
  }

	@Override
	public AdcDataOperand[] getStatusOperands()
	{
		// Six entries in a fixed order: max output before min output, then ramp rate, soft-start
		// time, current value and overflow bit.
		AdcDataOperand[] operands = new AdcDataOperand[6];

		operands[0] = getMaxOutputValue();
        operands[1] = getMinOutputValue();
		operands[2] = getCountRampRate();
		operands[3] = getCountRampSoftTime();
		operands[4] = getCurrentValue();
		operands[5] = getOverflowBit();

		return operands;
	}

  // Mutator methods

  public void setCountUp(boolean cuIn) 
  {
    countUp = cuIn;
  }

  public void setCountDown(boolean cdIn) 
  {
    countDown = cdIn;
  }

  public void setReset(boolean radIn) 
  {
    reset = radIn;
  }

  public void setMinOutputValue(AdcDataOperand operand) 
  {
    minOutputValue = operand;
  }  
 
  public void setMaxOutputValue(AdcDataOperand operand) 
  {
    maxOutputValue = operand;
  }

  public void setRampOption(boolean hardSoftRampIn) 
  {
    rampOption = hardSoftRampIn;
  }
  
  public void setCountRamp(AdcDataOperand operand) 
  {
    countRamp = operand;
  }
  
  public void setCountRampRate(AdcDataOperand operand) 
  {
    countRampRate = operand;
  }
  
  public void setCountRampSoftTime(AdcDataOperand operand) 
  {
    countRampSoftTime = operand;
  }

  public void setMaxRamp(AdcDataOperand operand) 
  {
    maxRamp = operand;
  }

  public void setCurrentValue(AdcDataOperand operand) 
  {
    currentValue = operand;
  }


  public void setOverflowBit(AdcDataOperand operand) 
  {
    overflowBit = operand;
  }

  /**
   * Allocates 3 rung placements for the ramp generator.
   */
  @Override
  public void initNumRungs() 
  {
    initRungPlacements(3);
  }

  @Override
  public Object clone() 
  {
    // The fresh no-argument instance skips init(), and copy then overwrites every field this class
    // declares.
    AdcInst_RMPGEN newRMPGEN = new AdcInst_RMPGEN();
    return copy(newRMPGEN);
  }

  @Override
  public Object copy(Object obj) 
  {
    // Assigns all twelve declared fields: booleans directly, and operands as clones when non-null
    // and null otherwise.
    if (obj instanceof AdcInst_RMPGEN) 
    {
      AdcInst_RMPGEN rmpgen = (AdcInst_RMPGEN) obj;
      rmpgen.countDown = countDown;
      rmpgen.countRamp = (AdcDataOperand) (countRamp != null ? countRamp.clone() : null);
      rmpgen.countRampRate = (AdcDataOperand)(countRampRate != null ? countRampRate.clone() : null);
      rmpgen.countRampSoftTime = (AdcDataOperand)(countRampSoftTime != null ? countRampSoftTime.clone() : null);
      rmpgen.countUp = countUp;
      rmpgen.currentValue = (AdcDataOperand) (currentValue != null ? currentValue.clone() : null);
      rmpgen.maxOutputValue = (AdcDataOperand) (maxOutputValue != null ? maxOutputValue.clone() : null);
      rmpgen.maxRamp = (AdcDataOperand) (maxRamp != null ? maxRamp.clone() : null);
      rmpgen.minOutputValue = (AdcDataOperand) (minOutputValue != null ? minOutputValue.clone() : null);
      rmpgen.overflowBit = (AdcDataOperand) (overflowBit != null ? overflowBit.clone() : null);
      rmpgen.reset = reset;
      rmpgen.rampOption = rampOption;
    }
    // Runs for any obj, so inherited state is copied even when obj is another type.
    return super.copy(obj);
  }

@Override
public Vector getTunableOperands()
{
    // Both lists are built in the same order, four labels beside four operands. Max Output sits at
    // index 0 with getMaxOutputValue, and Soft Start Time (sec) sits at index 3 with
    // getCountRampSoftTime. Keep both lists aligned when editing.
    return (pairConstTags
        (
        Arrays.asList(new String[]
                      {
        "Max Output",
        "Min Output",
        "Ramp Rate",
        "Soft Start Time (sec)",
        }),
        Arrays.asList(new AdcDataOperand[]
                      {
        getMaxOutputValue(),
        getMinOutputValue(),
        getCountRampRate(),
        getCountRampSoftTime(),
        }
        )
        )
    );
}

  @Override
  public String getInstructionName() 
  {
    return "RMPGEN";
  }

  /**
   * GenerateCode
   *
   * @return the instruction name as code text
   */
  public String generateCode() {
    return ("RMPGEN");
  }

  /**
   * To String
   */
  @Override
  public final String toString() 
  {
    StringBuffer results = new StringBuffer();
    results.append("\nAdcRllInst_RMPGEN::");
    results.append(super.toString());
    return (results.toString());
  }
}
