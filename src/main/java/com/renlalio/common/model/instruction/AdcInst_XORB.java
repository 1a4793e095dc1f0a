/*
 * Holds the settings of a block instruction with two plain boolean inputs and one output operand.
 * Status and monitoring depend on the output alone. getCurrentStatus reads the current value of
 * the output's tag and reports it as 0 or 1, and no monitor values are offered. clone() starts
 * from the no-argument constructor and fills the copy through copy() and then the base class.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_XORB extends AdcFunctionBlock{
	
	private boolean input1 = false;
	private boolean input2 = false;
	private AdcDataOperand output = null;
	
	//-----------------------------------------------------------------------------------
	public	AdcInst_XORB()
	{
	}
	//-----------------------------------------------------------------------------------
	public AdcInst_XORB(String nickname)
	{
		super(nickname);
		// Only this constructor runs init(). Instances from the no-argument constructor, including
		// every one built by clone(), skip it.
		init();
	}
	//-----------------------------------------------------------------------------------
	// Instruction creators
	
	//-----------------------------------------------------------------------------------
	public static AdcInst_XORB DefaultInstance()
	{
		AdcInst_XORB instance = null;
		String defaultNickname = "XORB Boolean";
		instance = new AdcInst_XORB(defaultNickname);
		return instance;
	}
	//-----------------------------------------------------------------------------------
	// Data access methods
	
	//-----------------------------------------------------------------------------------
	public boolean getInput1()
	{
	 return input1;
	}
	//-----------------------------------------------------------------------------------
	public boolean getInput2()
	{
	 return input2;
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getOutput()
	{
	 return output;
	}
	//-----------------------------------------------------------------------------------
	// Data mutator methods
	
	//-----------------------------------------------------------------------------------
	public void setInput1(boolean input1)
	{
	 this.input1 = input1;
	}
	//-----------------------------------------------------------------------------------
	public void setInput2(boolean input2)
	{
	 this.input2 = input2;
	}
	//-----------------------------------------------------------------------------------
	public void setOutput(AdcDataOperand output)
	{
	 this.output = output;
	}
	
	//-----------------------------------------------------------------------------------
	// Clone support methods
	
	//-----------------------------------------------------------------------------------
	@Override
	public Object clone()
	{
		AdcInst_XORB clone = new AdcInst_XORB();
		return copy(clone);
	}
	
	//-----------------------------------------------------------------------------------
	@Override
	public Object copy(Object target)
	{
		if (target instanceof AdcInst_XORB)
		{
			AdcInst_XORB copy = (AdcInst_XORB) target;
			copy.input1 = this.input1;
			copy.input2 = this.input2;
			// The inputs are copied by value; the output operand is cloned rather than shared, and
			// a null output stays null.
			copy.output = (AdcDataOperand) ((this.output != null) ? this.output.clone() : null);
		}
		return super.copy(target);
	}
	//-----------------------------------------------------------------------------------
	@Override
	public void	initNumRungs()
	{
		// Asks the base class for two rung placements for this block.
		initRungPlacements(2);
	}
	//-----------------------------------------------------------------------------------
	@Override
	public	String	getInstructionName()
	{
		return	"XORB";
	}
	//-----------------------------------------------------------------------------------
	public String generateCode()
	{
		return "XORB";
	}
	//-----------------------------------------------------------------------------------
	// Utility methods
	
	//-----------------------------------------------------------------------------------
	@Override
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("\nAdcInst_XORB::");
		buf.append(super.toString());
		return buf.toString();
	}
	
	//-----------------------------------------------------------------------------------
	// Returns 1 if the instruction's output value is on, otherwise 0.
	@Override
	public Object getCurrentStatus()
	{
		// Starts at 0 and becomes 1 only when the output holds a tag whose current value isValueOn
		// accepts. A null output or non-tag data leaves it at 0.
		Object status = new Integer(0);
		AdcDataOperand output = getOutput();
		if (output != null && output.getData() instanceof AdcAbstractTag)
		{
			AdcAbstractTag tag = (AdcAbstractTag) output.getData();
			Object value = getCurrentValue(tag, false);
			if (isValueOn(value))
			{
				status = new Integer(1); 
			}
		}
		return status;
	}
	//-----------------------------------------------------------------------------------	
	@Override
	public AdcDataOperand []getStatusOperands()
	{
		// A single-element array, which holds null if no output is set.
		return new AdcDataOperand[] {getOutput()};
	}
    //-----------------------------------------------------------------------------------	
	@Override
	public Object getMonitorDisplayValues()
	{
		// This block offers no monitor values.
		return null;
	}
}
