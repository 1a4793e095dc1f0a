/*
 * Describes a stage reset instruction by a start stage name and an end stage name. clone passes a
 * blank instance to copy, which copies both names as new Strings and then defers to the
 * superclass. toString prints both names after the superclass text.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SGRST
	extends AdcStageInstruction
{
	/**
	 * Both names default to empty strings; nothing here checks that they name existing stages or
	 * that start comes before end.
	 */
	private String startStageName = "";
	private String endStageName = "";

	public AdcInst_SGRST()
	{
	}

	public AdcInst_SGRST(final String name)
	{
		super(name);
	}

	public String getStartStageName()
	{
		return this.startStageName;
	}

	public String getEndStageName()
	{
		return this.endStageName;
	}

	public void setStartStageName(final String stageName)
	{
		this.startStageName = stageName;
	}

	public void setEndStageName(final String stageName)
	{
		this.endStageName = stageName;
	}

	public static AdcInst_SGRST DefaultInstance() {
		return new AdcInst_SGRST("Stage Reset");
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_SGRST());
	}

	@Override
	public Object copy(final Object obj)
	{
		if (obj instanceof AdcInst_SGRST)
		{
			final AdcInst_SGRST copy = (AdcInst_SGRST)obj;
			// Each name gets its own String, with null preserved; the two assignments do not
			// depend on each other's order.
			copy.endStageName = (this.endStageName != null) ? new String(this.endStageName) : null;
			copy.startStageName = (this.startStageName != null) ? new String(this.startStageName) : null;
		}
		return super.copy(obj);
	}

	@Override
	public String getInstructionName()
	{
		return "SGRST";
	}

	@Override
	public String generateCode()
	{
		return "SGRST";
	}

	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_SGRST::");
		sb.append(super.toString());
		// The start name is printed before the end name, e.g. ", startStageName=S1,
		// endStageName=S4".
		sb.append(", startStageName=");
		sb.append(getStartStageName());
		sb.append(", endStageName=");
		sb.append(getEndStageName());
		return sb.toString();
	}

}
