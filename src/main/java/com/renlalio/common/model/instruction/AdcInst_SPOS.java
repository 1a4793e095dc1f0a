/*
 * Holds settings for an instruction block whose tunable label is "Set Position To": module and
 * channel identity, an enable flag, an initial backlash direction code, a position operand and
 * three status operands. The position operand is both the single tunable operand and the first
 * status operand, and all four operand getters go through validateDataOperand. usesBacklash asks
 * the PLC from PlcManager for a module under this block's module name. clone and copy duplicate
 * all state, cloning operands, before the superclass copy.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.plc.AdcModule;

import java.util.Arrays;
import java.util.Vector;

import unnamed.PlcManager;

public class AdcInst_SPOS extends AdcFunctionBlock implements HsModelIfc
{
	private boolean enable = false;
	private int channelNbr = 0;
	/**
	 * Starts as an empty string rather than null; it is the key usesBacklash passes to
	 * getHsoModule.
	 */
	private String moduleName = "";
	private String channelName = null;

	// status
	private AdcDataOperand position = null;
	private AdcDataOperand moveStatus = null;
	private AdcDataOperand inProgressBit = null;
	private AdcDataOperand completeBit = null;

	// initBacklashDir: 0 = negative, 1 = positive, 2 = no change (default)
	private int initBacklashDir = 2;

	public AdcInst_SPOS()
	{
	}

	public AdcInst_SPOS(String inFriendlyName)
	{
		super(inFriendlyName);
	}

	public static AdcInst_SPOS DefaultInstance()
	{
		return new AdcInst_SPOS("Set Postion");
	}

	public boolean getEnable()
	{
		return enable;
	}

	/**
	 * Labels the code passed in, not the stored field: 0 gives "Negative", 1 gives "Positive", and
	 * 2 or any other value gives "No Change".
	 */
	public String getInitBacklashDirTxt(int initVal)
	{
		String newString = "No Change";
		if (initVal == 0)
		{
			newString = "Negative";
		}
		else if (initVal == 1)
		{
			newString = "Positive";
		}
		return newString;
	}

	public int getChannelNbr()
	{
		return channelNbr;
	}

	public String getModuleName()
	{
		return moduleName;
	}

	public String getChannelName()
	{
		return channelName;
	}

	/**
	 * True exactly when getHsoModule finds something for getModuleName(); nothing on the returned
	 * module is read. PlcManager.getPlc() must return a PLC, because its result is dereferenced
	 * without a check.
	 */
	public boolean usesBacklash()
	{
		boolean newOne = false;
		
		AdcModule adcMod = PlcManager.getPlc().getHsoModule(getModuleName());
		
		if (adcMod != null)
		{
			newOne = true;
		}
	
		return newOne;
		
	}

	public int getInitBacklashDir()
	{
		return initBacklashDir;
	}

	public AdcDataOperand getPosition()
	{
		return validateDataOperand(position);
	}

	public AdcDataOperand getMoveStatus()
	{
		return validateDataOperand(moveStatus);
	}

	public AdcDataOperand getInProgressBit()
	{
		return validateDataOperand(inProgressBit);
	}

	public AdcDataOperand getCompleteBit()
	{
		return validateDataOperand(completeBit);
	}

	public void setEnable(boolean inEnable)
	{
		enable = inEnable;
	}

	public void setChannelNbr(int inNum)
	{
		channelNbr = inNum;
	}

	public void setModuleName(String inName)
	{
		moduleName = inName;
	}

	public void setChannelName(String inName)
	{
		channelName = inName;
	}

	public void setInitBacklashDir(int inDir)
	{
		initBacklashDir = inDir;
	}

	public void setPosition(AdcDataOperand inStatus)
	{
		position = inStatus;
	}

	public void setMoveStatus(AdcDataOperand inStatus)
	{
		moveStatus = inStatus;
	}

	public void setInProgressBit(AdcDataOperand inBit)
	{
		inProgressBit = inBit;
	}

	public void setCompleteBit(AdcDataOperand inBit)
	{
		completeBit = inBit;
	}

	public Object clone()
	{
		Object copyObj = new AdcInst_SPOS();

		return copy(copyObj);
	}

	/**
	 * Subclass fields are written only when dest is an AdcInst_SPOS; Strings are shared directly
	 * since they are immutable, and operands are replaced by their clone() results.
	 */
	public Object copy(Object dest)
	{
		if (dest instanceof AdcInst_SPOS)
		{

			AdcInst_SPOS newInst = (AdcInst_SPOS) dest;

			newInst.enable = enable;
			newInst.channelNbr = channelNbr;
			newInst.moduleName = moduleName;
			newInst.channelName = channelName;
			newInst.initBacklashDir = initBacklashDir;

			newInst.position = (AdcDataOperand) ((position != null) ? position.clone() : null);
			newInst.moveStatus = (AdcDataOperand) ((moveStatus != null) ? moveStatus.clone() : null);
			newInst.inProgressBit = (AdcDataOperand) ((inProgressBit != null) ? inProgressBit.clone() : null);
			newInst.completeBit = (AdcDataOperand) ((completeBit != null) ? completeBit.clone() : null);

		}

		return (super.copy(dest));
	}

	/**
	 * One label paired with one operand, read through getPosition, so the position value is the
	 * only tunable setting.
	 */
	public Vector getTunableOperands()
	{
		String[] constnames = new String[]
		{ "Set Position To" };
		return (pairConstTags(Arrays.asList(constnames),
				Arrays.asList(new AdcDataOperand[]
				{ getPosition() })));
	}

	public String getInstructionName()
	{
		return ("SPOS");
	}

	public String generateCode()
	{
		String newStr = "SPOS";
		return (newStr);
	}

	/**
	 * Prints the raw position and moveStatus fields, not the validated ones, and initBacklashDir
	 * as its numeric code.
	 */
	public final String toString()
	{
		StringBuffer output = new StringBuffer();

		output.append("\nAdcInst_SPOS::");

		output.append(super.toString());

		output.append(", position=");
		output.append(position);
		output.append(", moveStatus=");
		output.append(moveStatus);
		output.append(", initBacklashDir=");
		output.append(initBacklashDir);

		return (output.toString());
	}

	/**
	 * Four entries in a fixed order: position, in-progress bit, complete bit and moveStatus, each
	 * read through its validating getter.
	 */
	public AdcDataOperand[] getStatusOperands()
	{
		return new AdcDataOperand[]
		{ getPosition(), getInProgressBit(), getCompleteBit(), getMoveStatus() };
	}
}
