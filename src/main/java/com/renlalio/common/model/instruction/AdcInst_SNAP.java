/*
 * Holds an instruction block whose default friendly name is "Snapshot Value": an enable flag, a
 * rising-edge flag, and input and output operands kept as raw fields. Only the output is reported
 * as a status operand. clone and copy duplicate the flags and clone the operands before the
 * superclass copy, and the instruction name and generated code are both "SNAP".
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SNAP extends AdcFunctionBlock
{
	private boolean enable = false;
	private boolean risingEdge = false;
	private AdcDataOperand input = null;
	private AdcDataOperand output = null;

	public AdcInst_SNAP()
	{
	}

	public AdcInst_SNAP(String inFriendlyName)
	{
		super(inFriendlyName);
	}

	public static AdcInst_SNAP DefaultInstance()
	{
		return new AdcInst_SNAP("Snapshot Value");
	}

	public boolean getEnable()
	{
		return enable;
	}

	public boolean getRisingEdge()
	{
		return risingEdge;
	}

	public AdcDataOperand getInput()
	{
		return input;
	}

	public AdcDataOperand getOutput()
	{
		return output;
	}

	/**
	 * A one-element array holding the output as returned by getOutput; the input is never
	 * reported.
	 */
	public AdcDataOperand[] getStatusOperands()
	{
		return (new AdcDataOperand[]
		{ getOutput() });
	}

	public void setEnable(boolean inEnable)
	{
		enable = inEnable;
	}

	public void setRisingEdge(boolean inEnable)
	{
		risingEdge = inEnable;
	}

	public void setInput(AdcDataOperand inIdent)
	{
		input = inIdent;
	}

	public void setOutput(AdcDataOperand inIdent)
	{
		output = inIdent;
	}

	public Object clone()
	{
		Object copyObj = new AdcInst_SNAP();

		return copy(copyObj);
	}

	/**
	 * When dest is not an AdcInst_SNAP, nothing here is written and only super.copy acts on it.
	 */
	public Object copy(Object dest)
	{
		if (dest instanceof AdcInst_SNAP)
		{
			AdcInst_SNAP newInst = (AdcInst_SNAP) dest;

			newInst.enable = enable;
			// Operands are replaced by their clone() results so dest does not hold the same
			// references; null stays null.
			newInst.input = (AdcDataOperand) ((input != null) ? input.clone() : null);
			newInst.output = (AdcDataOperand) ((output != null) ? output.clone() : null);
			newInst.risingEdge = risingEdge;
		}
		return (super.copy(dest));
	}

	public String getInstructionName()
	{
		return ("SNAP");
	}

	public String generateCode()
	{
		String newStr = "SNAP";
		return (newStr);
	}

	public final String toString()
	{
		StringBuffer output = new StringBuffer();

		output.append("\nAdcInst_SNAP::");

		output.append(super.toString());

		return (output.toString());
	}

}
