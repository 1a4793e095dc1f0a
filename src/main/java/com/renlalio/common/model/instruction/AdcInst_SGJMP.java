/*
 * Describes a stage jump instruction by the name of the stage it targets and a flag called
 * isCvgJump. clone passes a fresh instance to copy, which transfers the flag and a fresh String of
 * the name before the superclass copy runs. toString appends the target name after the superclass
 * text.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SGJMP
	extends AdcStageInstruction
{
	/**
	 * Starts as an empty string, so a new instance prints nothing after "targetStageName=".
	 */
	private String targetStageName = "";
	private boolean isCvgJump = false;

	public AdcInst_SGJMP()
	{
	}

	public AdcInst_SGJMP(final String name)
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

	public static AdcInst_SGJMP DefaultInstance() {
		return new AdcInst_SGJMP("Stage Jump");
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_SGJMP());
	}

	@Override
	public Object copy(final Object obj)
	{
		// When obj is of another type, only the superclass part is copied.
		if (obj instanceof AdcInst_SGJMP)
		{
			final AdcInst_SGJMP copy = (AdcInst_SGJMP)obj;
			copy.isCvgJump = this.isCvgJump;
			// A separate String is made for the copy; a null name stays null.
			copy.targetStageName = (this.targetStageName != null) ? new String(this.targetStageName) : null;
		}
		return super.copy(obj);
	}

	@Override
	public String getInstructionName()
	{
		return "SGJMP";
	}

	@Override
	public String generateCode()
	{
		return "SGJMP";
	}

	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_SGJMP::");
		sb.append(super.toString());
		sb.append(", targetStageName=");
		sb.append(getTargetStageName());
		return sb.toString();
	}

}
