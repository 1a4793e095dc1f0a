/*
 * Holds the settings of a ratio-detector instruction: an enable bit, two input operands and an
 * output operand. Only the output takes part in monitoring, through getStatusOperands and
 * getMonitorDisplayValues. getCurrentStatus returns null. clone fills a fresh instance through
 * copy, which clones each operand that is set and then lets the base class copy its own state.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * \ingroup instruction
 *        <P>
 *        This defines the Ratio function.
 */
public class AdcInst_RATIO extends AdcFunctionBlock
{
	/**
	 * The enable software bit
	 */
	private boolean enable = false;

	/**
	 * The first operand
	 */
	private AdcDataOperand input1 = null;

	/**
	 * The second operand
	 */
	private AdcDataOperand input2 = null;

	/**
	 * The output operand
	 */
	private AdcDataOperand output = null;

	public AdcInst_RATIO()
	{
		super();
	}

	public AdcInst_RATIO(String tagName)
	{
		super(tagName);
	}

	public static AdcInst_RATIO DefaultInstance()
	{
		return new AdcInst_RATIO("Ratio Detector");
	}

	public boolean getEnable()
	{
		return enable;
	}

	public AdcDataOperand getInput1()
	{
		return input1;
	}

	public AdcDataOperand getInput2()
	{
		return input2;
	}

	public AdcDataOperand getOutput()
	{
		return output;
	}

	@Override
	public Object getCurrentStatus()
	{
		return null;
	}

	@Override
	public AdcDataOperand[] getStatusOperands()
	{
		// The array always has one element, which is null while the output is unset. Neither input
		// is included.
		return new AdcDataOperand[] { getOutput() };
	}

	@Override
	public Object getMonitorDisplayValues()
	{
		Object oReturn = null;
		// Handle the output
		AdcDataOperand ao = getOutput();
		if (ao != null && ao.getData() instanceof AdcAbstractTag)
		{
			// Unlike the print-text-to-tag instruction, the value is returned untrimmed, as
			// whatever getCurrentValue yields. The result is null when the output is unset or its
			// data is not an AdcAbstractTag.
			oReturn = getCurrentValue((AdcAbstractTag) ao.getData());
		}
		return oReturn;
	}

	public void setEnable(boolean newenable)
	{
		enable = newenable;
	}

	public void setInput1(AdcDataOperand name)
	{
		input1 = name;
	}

	public void setInput2(AdcDataOperand name)
	{
		input2 = name;
	}

	public void setOutput(AdcDataOperand name)
	{
		output = name;
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_RATIO());
	}

	@Override
	public Object copy(Object tag)
	{
		if (tag instanceof AdcInst_RATIO)
		{
			AdcInst_RATIO dbue = (AdcInst_RATIO) tag;
			dbue.enable = enable;
			// Cloning each operand keeps edits to the copy from reaching this instance. An unset
			// operand stays null.
			dbue.input1 = (input1 != null) ? (AdcDataOperand) input1.clone() : null;
			dbue.input2 = (input2 != null) ? (AdcDataOperand) input2.clone() : null;
			dbue.output = (output != null) ? (AdcDataOperand) output.clone() : null;
		}
		// This class's fields are already on the target when the base class copy runs, and that
		// call's result is returned.
		return super.copy(tag);
	}

	@Override
	public String getInstructionName()
	{
		return "RATIO";
	}

	public String generateCode()
	{
		return "RATIO";
	}

	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_RATIO::");
		sb.append(super.toString());
		return sb.toString();
	}

}
