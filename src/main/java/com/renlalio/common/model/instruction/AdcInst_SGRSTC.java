/*
 * Models a function block that resets a stage counter, which it refers to only by name. Unlike the
 * stage instructions, it extends AdcFunctionBlock. clone passes a fresh instance to copy, which
 * duplicates the name before the superclass copy. toString shows the name after the superclass
 * text.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SGRSTC
	extends AdcFunctionBlock
{
	/**
	 * Holds the counter's name as a plain string, empty by default; no link to an actual counter
	 * object is kept.
	 */
	private String stageCounterName = "";

	public AdcInst_SGRSTC()
	{
	}

	public AdcInst_SGRSTC(final String name)
	{
		super(name);
	}

	public String getStageCounterName()
	{
		return this.stageCounterName;
	}

	public void setStageCounterName(final String stageCounterName)
	{
		this.stageCounterName = stageCounterName;
	}

	public static AdcInst_SGRSTC DefaultInstance() {
		return new AdcInst_SGRSTC("Reset Stage Counter");
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_SGRSTC());
	}

	@Override
	public Object copy(final Object obj)
	{
		if (obj instanceof AdcInst_SGRSTC)
		{
			final AdcInst_SGRSTC copy = (AdcInst_SGRSTC)obj;
			// A null name stays null; any other value gets a new String.
			copy.stageCounterName = (this.stageCounterName != null) ? new String(this.stageCounterName) : null;
		}
		return super.copy(obj);
	}

	@Override
	public String getInstructionName()
	{
		return "SGRSTC";
	}

	public String generateCode()
	{
		return "SGRSTC";
	}

	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_SGRSTC::");
		sb.append(super.toString());
		sb.append(", stageCounterName=");
		sb.append(getStageCounterName());
		return sb.toString();
	}

}
