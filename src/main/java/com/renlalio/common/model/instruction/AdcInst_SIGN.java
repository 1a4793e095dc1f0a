/*
 * Models a sign-magnitude conversion block with an enable flag, input and output operands, and an
 * integer conversion direction. Operand getters pass the fields through validateDataOperand, and
 * the tunable and status lists are built from those getters. getConvertDirText maps the direction
 * code to a label. clone and copy deep-copy the operands before the superclass copy.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class AdcInst_SIGN
	extends AdcFunctionBlock
{
	private boolean enable = false;
	private AdcDataOperand input = null;
	private AdcDataOperand output = null;
	/**
	 * Starts at 1, which getConvertDirText shows as sign magnitude to 2's complement.
	 */
	private int convertDir = 1;

	public AdcInst_SIGN()
	{
	}

	public AdcInst_SIGN(final String name)
	{
		super(name);
		// The named constructor also runs init(); the no-argument constructor used by clone does
		// not.
		init();
	}

	public static AdcInst_SIGN DefaultInstance() {
		return new AdcInst_SIGN("Sign Magnitude");
	}

	public boolean getEnable()
	{
		return this.enable;
	}

	public AdcDataOperand getInput()
	{
		return validateDataOperand(this.input);
	}

	public AdcDataOperand getOutput()
	{
		return validateDataOperand(this.output);
	}

	public int getConvertDir()
	{
		return this.convertDir;
	}

	/**
	 * Only the value 2 selects "2's Complement to Sign Magnitude"; 1, 0, 3 or any other value keep
	 * the default label.
	 */
	public String getConvertDirText() {
		String str = "Sign Magnitude to 2's Complement";
		final int val = getConvertDir();
		if (val == 2) {
			str = "2's Complement to Sign Magnitude";
		}
		return str;
	}

	public void setEnable(final boolean enable)
	{
		this.enable = enable;
	}

	public void setInput(final AdcDataOperand input)
	{
		this.input = input;
	}

	public void setOutput(final AdcDataOperand output)
	{
		this.output = output;
	}

	public void setConvertDir(final int convertDir)
	{
		this.convertDir = convertDir;
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_SIGN());
	}

	@Override
	public Object copy(final Object obj)
	{
		if (obj instanceof AdcInst_SIGN)
		{
			final AdcInst_SIGN copy = (AdcInst_SIGN)obj;
			copy.convertDir = this.convertDir;
			copy.enable = this.enable;
			// Input and output are cloned, or left null, so the copy holds its own operand
			// objects.
			copy.input = (AdcDataOperand)((this.input != null) ? this.input.clone() : null);
			copy.output = (AdcDataOperand)((this.output != null) ? this.output.clone() : null);
		}
		return super.copy(obj);
	}

	@Override
	public Vector getTunableOperands()
	{
		// Only the input is tunable, in a single label-operand pair; the output is left out.
		final List tagList = Arrays.asList("Input");
		final List opList = Arrays.asList(getInput());
		return pairConstTags(tagList, opList);
	}
	
	@Override
	public String getInstructionName()
	{
		return "SIGN";
	}

	public String generateCode()
	{
		return "SIGN";
	}

	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_SIGN::");
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public AdcDataOperand[] getStatusOperands() {
		// Status lists input before output.
		return new AdcDataOperand[]
						{
							getInput(),
							getOutput()
						};
	}

}
