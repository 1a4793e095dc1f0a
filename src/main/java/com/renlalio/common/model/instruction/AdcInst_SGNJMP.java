/*
 * Describes a stage-not-jump instruction by a target stage name and the isCvgJump flag. The fields
 * mirror the stage jump class. clone sends a new empty instance through copy, which copies both
 * fields before the superclass copy. toString adds the target name after the superclass text.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SGNJMP
	extends AdcStageInstruction
{
	/**
	 * The setter accepts any value, including null, so the empty-string default holds only until
	 * it is set.
	 */
	private String targetStageName = "";
	private boolean isCvgJump = false;

	public AdcInst_SGNJMP()
	{
	}

	public AdcInst_SGNJMP(final String name)
	{
		super(name);
	}

	public String getTargetStageName()
	{
		return this.targetStageName;
	}

	public boolean getIsCvgJump()
	{
		return this.isCvgJump;
	}

	public void setTargetStageName(final String stageName)
	{
		this.targetStageName = stageName;
	}

	public void setIsCvgJump(final boolean isCvgJump)
	{
		this.isCvgJump = isCvgJump;
	}

	public static AdcInst_SGNJMP DefaultInstance() {
		return new AdcInst_SGNJMP("Stage Not Jump");
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_SGNJMP());
	}

	@Override
	public Object copy(final Object obj)
	{
		// The instanceof guard leaves a foreign obj with only the superclass part copied.
		if (obj instanceof AdcInst_SGNJMP)
		{
			final AdcInst_SGNJMP copy = (AdcInst_SGNJMP)obj;
			copy.isCvgJump = this.isCvgJump;
			// A null target name is carried over as null instead of being wrapped in a new String.
			copy.targetStageName = (this.targetStageName != null) ? new String(this.targetStageName) : null;
		}
		return super.copy(obj);
	}

	@Override
	public String getInstructionName()
	{
		return "SGNJMP";
	}

	@Override
	public String generateCode()
	{
		return "SGNJMP";
	}

	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_SGNJMP::");
		sb.append(super.toString());
		sb.append(", targetStageName=");
		sb.append(getTargetStageName());
		return sb.toString();
	}

}
