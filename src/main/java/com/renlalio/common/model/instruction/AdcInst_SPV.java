/*
 * Holds an instruction block whose default friendly name is "Set Position/Velocity": position and
 * velocity flags, an output module name and channel number, and preset position and velocity
 * operands kept as raw fields. initNumRungs gives it two rung placements. clone and copy duplicate
 * the state, cloning operands, before the superclass copy, and the instruction name and generated
 * code are both "SPV".
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SPV extends AdcFunctionBlock
{
	private boolean position = false;
	private boolean velocity = false;
	private String outModName = "";
	/**
	 * Has no initializer, so Java sets it to 0 until setOutChNum is called.
	 */
	private int outChNum;
	private AdcDataOperand presetPosName = null;
	private AdcDataOperand presetVelName = null;

	public AdcInst_SPV()
	{
	}

	public AdcInst_SPV(String inFriendlyName)
	{
		super(inFriendlyName);
	}

	public static AdcInst_SPV DefaultInstance()
	{

		return new AdcInst_SPV("Set Position/Velocity");
	}

	public boolean getPosition()
	{
		return position;
	}

	public boolean getVelocity()
	{
		return velocity;
	}

	public String getOutModName()
	{
		return outModName;
	}

	public int getOutChNum()
	{
		return outChNum;
	}

	public AdcDataOperand getPresetPosName()
	{
		return presetPosName;
	}

	public AdcDataOperand getPresetVelName()
	{
		return presetVelName;
	}

	public void setPosition(boolean inPos)
	{
		position = inPos;
	}

	public void setVelocity(boolean inVel)
	{
		velocity = inVel;
	}

	public void setOutModName(String inName)
	{
		outModName = inName;
	}

	public void setOutChNum(int inNum)
	{
		outChNum = inNum;
	}

	public void setPresetPosName(AdcDataOperand inName)
	{
		presetPosName = inName;
	}

	public void setPresetVelName(AdcDataOperand inName)
	{
		presetVelName = inName;
	}

	/**
	 * This instruction spans two rungs.
	 */
	public void initNumRungs()
	{
		initRungPlacements(2);
	}

	public Object clone()
	{
		Object copyObj = new AdcInst_SPV();

		return copy(copyObj);
	}

	/**
	 * Subclass fields are written only when dest is an AdcInst_SPV; either way the result of
	 * super.copy is returned.
	 */
	public Object copy(Object dest)
	{
		if (dest instanceof AdcInst_SPV)
		{
			AdcInst_SPV newInst = (AdcInst_SPV) dest;

			newInst.position = position;
			newInst.velocity = velocity;
			// outModName must be non-null here, because new String(String) throws
			// NullPointerException on null; the field starts as "".
			newInst.outModName = new String(outModName);
			newInst.outChNum = outChNum;

			// Each non-null preset operand is replaced by its clone() result in dest; null stays
			// null.
			newInst.presetPosName = (AdcDataOperand) ((presetPosName != null) ? presetPosName.clone() : null);
			newInst.presetVelName = (AdcDataOperand) ((presetVelName != null) ? presetVelName.clone() : null);
		}
		return (super.copy(dest));
	}

	public String getInstructionName()
	{
		return ("SPV");
	}

	public String generateCode()
	{
		String newStr = "SPV";
		return (newStr);
	}

	public final String toString()
	{
		StringBuffer output = new StringBuffer();

		output.append("\nAdcInst_SPV::");

		output.append(super.toString());

		return (output.toString());
	}

}
