/*
 * Holds the settings of a block instruction with an enable flag and four operands: two inputs, a
 * reset and an output. Only the output takes part in status and monitoring. getStatusOperands
 * lists it alone, getMonitorDisplayValues reads the current value of its tag, and getCurrentStatus
 * reports nothing. clone() builds an empty instance with the no-argument constructor, and copy()
 * clones each operand before the base class copies its own state.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_XORW extends AdcFunctionBlock{

	private boolean enable = false;
	private AdcDataOperand input1 = null;
	private AdcDataOperand input2 = null;
	private AdcDataOperand reset = null;
	private AdcDataOperand output = null;
	
	//-----------------------------------------------------------------------------------
	public	AdcInst_XORW()
	{
	}
	//-----------------------------------------------------------------------------------
	public AdcInst_XORW(String nickname)
	{
		// Unlike AdcInst_XORB, this constructor does not call init() after super.
		super(nickname);
	}
	//-----------------------------------------------------------------------------------
	// Instruction creators
	
	//-----------------------------------------------------------------------------------
	public static AdcInst_XORW DefaultInstance()
	{
		AdcInst_XORW instance = null;
		String defaultNickname = "XOR Word";
		instance = new AdcInst_XORW(defaultNickname);
		return instance;
	}

	//-----------------------------------------------------------------------------------
	// Data accessor methods
	
	//-----------------------------------------------------------------------------------
	public boolean getEnable()
	{
	 return enable;
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getInput1()
	{
	 return input1;
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getInput2()
	{
	 return input2;
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getReset()
	{
	 return reset;
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getOutput()
	{
	 return output;
	}
	//-----------------------------------------------------------------------------------
	// Data modification methods
	
	//-----------------------------------------------------------------------------------
	public void setEnable(boolean enable)
	{
	 this.enable = enable;
	}
	//-----------------------------------------------------------------------------------
	public void setInput1(AdcDataOperand input1)
	{
	 this.input1 = input1;
	}
	//-----------------------------------------------------------------------------------
	public void setInput2(AdcDataOperand input2)
	{
	 this.input2 = input2;
	}
	//-----------------------------------------------------------------------------------
	public void setReset(AdcDataOperand reset)
	{
	 this.reset = reset;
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
		// clone() and copy() work as a pair: clone supplies the empty target and copy fills every
		// field declared here.
		AdcInst_XORW clone = new AdcInst_XORW();
		return copy(clone);
	}
	//-----------------------------------------------------------------------------------
	@Override
	public Object copy(Object target)
	{
		if (target instanceof AdcInst_XORW)
		{
			AdcInst_XORW copy = (AdcInst_XORW) target;
			copy.enable = this.enable;
			// Each operand is cloned rather than shared, and a null operand stays null.
			copy.input1 = (AdcDataOperand) ((this.input1 != null) ? this.input1.clone() : null);
			copy.input2 = (AdcDataOperand) ((this.input2 != null) ? this.input2.clone() : null);
			copy.output = (AdcDataOperand) ((this.output != null) ? this.output.clone() : null);
			copy.reset = (AdcDataOperand) ((this.reset != null) ? this.reset.clone() : null);
		}
		// Base-class state is copied last, and its result is what clone() returns.
		return super.copy(target);
	}
	
	//-----------------------------------------------------------------------------------
	@Override
	public String getInstructionName()
	{
		return "XORW";
	}
	
	//-----------------------------------------------------------------------------------
	public String generateCode()
	{
		return "XORW";
	}
	
	//-----------------------------------------------------------------------------------
	// Utility methods
	
	//-----------------------------------------------------------------------------------
	@Override
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("\nAdcInst_XORW::");
		buf.append(super.toString());
		return buf.toString();
	}
	
	//-----------------------------------------------------------------------------------
	@Override
	public Object getCurrentStatus()
	{
		// Always null: this block reports no on/off status.
		return null;
	}
	//-----------------------------------------------------------------------------------	
	@Override
	public AdcDataOperand []getStatusOperands()
	{
		// A single-element array holding the output, or null if none is set.
		return new AdcDataOperand[] {getOutput()};
	}
	//-----------------------------------------------------------------------------------	
	@Override
	public Object getMonitorDisplayValues()
	{
		// Null unless the output operand holds a tag; in that case the monitor shows the tag's
		// current value as getCurrentValue returns it.
		Object monitorValue = null;
		AdcDataOperand operand = getOutput();
		if (operand != null)
		{
			if (operand.getData() instanceof AdcAbstractTag)
			{
				AdcAbstractTag tag = (AdcAbstractTag) operand.getData();
				monitorValue = getCurrentValue(tag);
			}
		}
		return monitorValue;
	}
}
