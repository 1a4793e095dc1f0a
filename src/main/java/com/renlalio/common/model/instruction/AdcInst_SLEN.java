/*
 * Models a string-length function block holding an enable flag, an input operand and an output
 * operand. Both operand getters route the fields through validateDataOperand, and
 * getStatusOperands builds its array from them. clone passes a new instance to copy, which clones
 * the operands before the superclass copy. No tunable operands are defined here.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SLEN
	extends AdcFunctionBlock
{
	private boolean enable = false;
	/**
	 * Both operands start null and are set only through the setters or copy.
	 */
	private AdcDataOperand inputValue = null;
	private AdcDataOperand outputValue = null;

	public AdcInst_SLEN()
	{
	}

	public AdcInst_SLEN(final String name)
	{
		super(name);
	}

	public static AdcInst_SLEN DefaultInstance() {
		return new AdcInst_SLEN("String Length");
	}

	public boolean getEnable()
	{
		return this.enable;
	}

	/**
	 * Returns the stored input after validateDataOperand, not the raw field.
	 */
	public AdcDataOperand getInputValue()
	{
		return validateDataOperand(this.inputValue);
	}

	public AdcDataOperand getOutputValue()
	{
		return validateDataOperand(this.outputValue);
	}

	@Override
	public AdcDataOperand[] getStatusOperands()
	{
		// Status order is input, then output; either slot reflects whatever validateDataOperand
		// yields for an unset field.
		return new AdcDataOperand[]
		{
			getInputValue(),
			getOutputValue()
		};
	}

	public void setEnable(final boolean enable)
	{
		this.enable = enable;
	}

	public void setInputValue(final AdcDataOperand inputValue)
	{
		this.inputValue = inputValue;
	}

	public void setOutputValue(final AdcDataOperand outputValue)
	{
		this.outputValue = outputValue;
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_SLEN());
	}

	@Override
	public Object copy(final Object obj)
	{
		// If obj is of another type, only the superclass part is copied.
		if (obj instanceof AdcInst_SLEN)
		{
			final AdcInst_SLEN copy = (AdcInst_SLEN)obj;
			copy.enable = this.enable;
			// Cloning keeps the copy's operands independent; null stays null.
			copy.inputValue = (AdcDataOperand)((this.inputValue != null) ? this.inputValue.clone() : null);
			copy.outputValue = (AdcDataOperand)((this.outputValue != null) ? this.outputValue.clone() : null);
		}
		return super.copy(obj);
	}

	@Override
	public String getInstructionName()
	{
		return "SLEN";
	}

	public String generateCode()
	{
		return "SLEN";
	}

	@Override
	public final String toString()
	{
		// The text is a fixed label followed by the superclass text; none of this class's own
		// fields are printed.
		final StringBuffer sb = new StringBuffer();
		sb.append("\nAdcRllInst_SLEN::");
		sb.append(super.toString());
		return sb.toString();
	}

}
