/*
 * Holds the settings of an instruction block whose default friendly name is "String Move": an
 * enable flag plus source, destination and overflow-bit operands, each stored and read through
 * plain accessors. clone makes a blank instance with the no-argument constructor and lets copy
 * fill it, cloning each operand, before the superclass copy runs. getInstructionName and
 * generateCode both yield "SMOV", and the status and monitor hooks report nothing.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SMOV extends AdcFunctionBlock
{
	private boolean enable = false;
	private AdcDataOperand srcString = null;
	private AdcDataOperand dstString = null;
	private AdcDataOperand overflowBit = null;

	public AdcInst_SMOV()
	{

	}

	public AdcInst_SMOV(String inFriendlyName)
	{
		super(inFriendlyName);
	}

	public static AdcInst_SMOV DefaultInstance()
	{
		return new AdcInst_SMOV("String Move");
	}

	public boolean getEnable()
	{
		return enable;
	}

	public AdcDataOperand getSrcString()
	{
		return srcString;
	}

	public AdcDataOperand getDstString()
	{
		return dstString;
	}

	public AdcDataOperand getOverflowBit()
	{
		return overflowBit;
	}

	public void setEnable(boolean inEnable)
	{
		enable = inEnable;
	}

	public void setSrcString(AdcDataOperand inSrc)
	{
		srcString = inSrc;
	}

	public void setDstString(AdcDataOperand inDst)
	{
		dstString = inDst;
	}

	public void setOverflowBit(AdcDataOperand inOF)
	{
		overflowBit = inOF;
	}

	public Object clone()
	{
		Object copyObj = new AdcInst_SMOV();

		return copy(copyObj);
	}

	/**
	 * Fields are written only when dest is an AdcInst_SMOV; any other object goes straight to
	 * super.copy, and its result is returned either way.
	 */
	public Object copy(Object dest)
	{
		if (dest instanceof AdcInst_SMOV)
		{
			AdcInst_SMOV newInst = (AdcInst_SMOV) dest;

			newInst.enable = enable;
			// A null operand stays null; otherwise dest receives the result of the operand's
			// clone() call instead of the same reference.
			newInst.srcString = (AdcDataOperand) ((srcString != null) ? srcString.clone() : null);
			newInst.dstString = (AdcDataOperand) ((dstString != null) ? dstString.clone() : null);
			newInst.overflowBit = (AdcDataOperand) ((overflowBit != null) ? overflowBit.clone() : null);
		}
		return (super.copy(dest));
	}

	public String getInstructionName()
	{
		return ("SMOV");
	}

	@Override
	public Object getCurrentStatus()
	{
		return null;
	}

	public String generateCode()
	{
		String newStr = "SMOV";
		return (newStr);
	}

	public final String toString()
	{
		StringBuffer output = new StringBuffer();

		output.append("\nAdcInst_SMOV::");

		output.append(super.toString());

		return (output.toString());
	}

	@Override
	public AdcDataOperand[] getStatusOperands()
	{
		// Returns an empty array rather than null, so this block contributes no status operands.
		return new AdcDataOperand[0];
	}

	@Override
	public Object getMonitorDisplayValues()
	{
		return null;
	}
}
