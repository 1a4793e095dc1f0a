/*
 * Holds the configuration of a simple-move function block. It has enable, pause and reset flags;
 * an output module name and channel number; integer selectors for move type, direction, stop
 * action and registration action; a registration-input flag with input and output numbers; and
 * operands for target position, ramps, direction, ramp-to-stop, pulse time, decel time, capture
 * position and registration delay. Getters return fields exactly as stored, without
 * validateDataOperand. clone and copy duplicate every field before the superclass copy, and the
 * block reserves three rung placements.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SM
	extends AdcFunctionBlock
{
	/**
	 * All three control flags start false.
	 */
	private boolean enable = false;
	private boolean pause = false;
	private boolean reset = false;
	/**
	 * Starts as an empty string rather than null; copy hands it directly to new String.
	 */
	private String outModName = "";
	private int outChNum = 0;
	/**
	 * Integer selectors and numbers default to 0 and are stored without any range checks by their
	 * setters.
	 */
	private int moveSelection = 0;
	/**
	 * Every operand field starts null, and its getter returns it unchanged, so unset operands come
	 * back as null.
	 */
	private AdcDataOperand targetPosName = null;
	private AdcDataOperand linearAccelRampName = null;
	private AdcDataOperand linearDecelRampName = null;
	private int targetMoveDir = 0;
	private AdcDataOperand targetMoveDirName = null;
	private int stopAction = 0;
	private AdcDataOperand rampToStopName = null;
	/**
	 * The registration option starts off; inputNum, regAction and outputNum are plain integers
	 * stored alongside it.
	 */
	private boolean regInpOption = false;
	private int inputNum = 0;
	private int regAction = 0;
	private int outputNum = 0;
	private AdcDataOperand outPulseTimeName = null;
	private AdcDataOperand decelTimeName = null;
	private AdcDataOperand capturePosName = null;
	private AdcDataOperand regDelayName = null;

	public AdcInst_SM()
	{
	}

	public AdcInst_SM(final String name)
	{
		super(name);
	}

	public static AdcInst_SM DefaultInstance() {
		return new AdcInst_SM("Simple Move");
	}

	public boolean getEnable()
	{
		return this.enable;
	}

	public boolean getPause()
	{
		return this.pause;
	}

	public boolean getReset()
	{
		return this.reset;
	}

	public String getOutModName()
	{
		return this.outModName;
	}

	public int getOutChNum()
	{
		return this.outChNum;
	}

	public int getMoveSelection()
	{
		return this.moveSelection;
	}

	/**
	 * Returns the raw operand with no validation step, unlike the shift and sign blocks.
	 */
	public AdcDataOperand getTargetPosName()
	{
		return this.targetPosName;
	}

	public AdcDataOperand getLinearAccelRampName()
	{
		return this.linearAccelRampName;
	}

	public AdcDataOperand getLinearDecelRampName()
	{
		return this.linearDecelRampName;
	}

	public int getTargetMoveDir()
	{
		return this.targetMoveDir;
	}

	public AdcDataOperand getTargetMoveDirName()
	{
		return this.targetMoveDirName;
	}

	public int getStopAction()
	{
		return this.stopAction;
	}

	public AdcDataOperand getRampToStopName()
	{
		return this.rampToStopName;
	}

	public boolean getRegInpOption()
	{
		return this.regInpOption;
	}

	public int getInputNum()
	{
		return this.inputNum;
	}

	public int getRegAction()
	{
		return this.regAction;
	}

	public int getOutputNum()
	{
		return this.outputNum;
	}

	public AdcDataOperand getOutPulseTimeName()
	{
		return this.outPulseTimeName;
	}

	public AdcDataOperand getDecelTimeName()
	{
		return this.decelTimeName;
	}

	public AdcDataOperand getCapturePosName()
	{
		return this.capturePosName;
	}

	public AdcDataOperand getRegDelayName()
	{
		return this.regDelayName;
	}

	public void setEnable(final boolean enable)
	{
		this.enable = enable;
	}

	public void setPause(final boolean pause)
	{
		this.pause = pause;
	}

	public void setReset(final boolean reset)
	{
		this.reset = reset;
	}

	/**
	 * Accepts the name as given; copy later builds a new String from whatever is stored.
	 */
	public void setOutModName(final String outModName)
	{
		this.outModName = outModName;
	}

	public void setOutChNum(final int outChNum)
	{
		this.outChNum = outChNum;
	}

	public void setMoveSelection(final int moveSelection)
	{
		this.moveSelection = moveSelection;
	}

	public void setTargetPosName(final AdcDataOperand targetPosName)
	{
		this.targetPosName = targetPosName;
	}

	public void setLinearAccelRampName(final AdcDataOperand linearAccelRampName)
	{
		this.linearAccelRampName = linearAccelRampName;
	}

	public void setLinearDecelRampName(final AdcDataOperand linearDecelRampName)
	{
		this.linearDecelRampName = linearDecelRampName;
	}

	public void setTargetMoveDir(final int targetMoveDir)
	{
		this.targetMoveDir = targetMoveDir;
	}

	public void setTargetMoveDirName(final AdcDataOperand targetMoveDirName)
	{
		this.targetMoveDirName = targetMoveDirName;
	}

	public void setStopAction(final int stopAction)
	{
		this.stopAction = stopAction;
	}

	public void setRampToStopName(final AdcDataOperand rampToStopName)
	{
		this.rampToStopName = rampToStopName;
	}

	public void setRegInpOption(final boolean regInpOption)
	{
		this.regInpOption = regInpOption;
	}

	public void setInputNum(final int inputNum)
	{
		this.inputNum = inputNum;
	}

	public void setRegAction(final int regAction)
	{
		this.regAction = regAction;
	}

	public void setOutputNum(final int outputNum)
	{
		this.outputNum = outputNum;
	}

	public void setOutPulseTimeName(final AdcDataOperand outPulseTimeName)
	{
		this.outPulseTimeName = outPulseTimeName;
	}

	public void setDecelTimeName(final AdcDataOperand decelTimeName)
	{
		this.decelTimeName = decelTimeName;
	}

	public void setCapturePosName(final AdcDataOperand capturePosName)
	{
		this.capturePosName = capturePosName;
	}

	public void setRegDelayName(final AdcDataOperand regDelayName)
	{
		this.regDelayName = regDelayName;
	}

	@Override
	public void initNumRungs()
	{
		// Asks for three rung placements.
		initRungPlacements(3);
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_SM());
	}

	@Override
	public Object copy(final Object obj)
	{
		// A target of another type gets only the superclass part copied.
		if (obj instanceof AdcInst_SM)
		{
			final AdcInst_SM copy = (AdcInst_SM)obj;
			copy.enable = this.enable;
			copy.pause = this.pause;
			copy.reset = this.reset;
			// The module name is copied into a new String, with no null test.
			copy.outModName = new String(this.outModName);
			copy.outChNum = this.outChNum;
			copy.moveSelection = this.moveSelection;
			// Each operand is cloned, with null preserved, so the copy shares no operand objects
			// with the original.
			copy.targetPosName = (AdcDataOperand)((this.targetPosName != null) ? this.targetPosName.clone() : null);
			copy.linearAccelRampName = (AdcDataOperand)((this.linearAccelRampName != null) ? this.linearAccelRampName.clone() : null);
			copy.linearDecelRampName = (AdcDataOperand)((this.linearDecelRampName != null) ? this.linearDecelRampName.clone() : null);
			copy.targetMoveDir = this.targetMoveDir;
			copy.targetMoveDirName = (AdcDataOperand)((this.targetMoveDirName != null) ? this.targetMoveDirName.clone() : null);
			// Integer and boolean settings are copied by value.
			copy.stopAction = this.stopAction;
			copy.rampToStopName = (AdcDataOperand)((this.rampToStopName != null) ? this.rampToStopName.clone() : null);
			copy.regInpOption = this.regInpOption;
			copy.inputNum = this.inputNum;
			copy.regAction = this.regAction;
			copy.outputNum = this.outputNum;
			copy.outPulseTimeName = (AdcDataOperand)((this.outPulseTimeName != null) ? this.outPulseTimeName.clone() : null);
			copy.decelTimeName = (AdcDataOperand)((this.decelTimeName != null) ? this.decelTimeName.clone() : null);
			copy.capturePosName = (AdcDataOperand)((this.capturePosName != null) ? this.capturePosName.clone() : null);
			copy.regDelayName = (AdcDataOperand)((this.regDelayName != null) ? this.regDelayName.clone() : null);
		}
		// Returns what super.copy returns, after this class's fields are filled in.
		return super.copy(obj);
	}

	@Override
	public String getInstructionName()
	{
		return "SM";
	}

	public String generateCode()
	{
		// Emits only the "SM" mnemonic, matching getInstructionName.
		return "SM";
	}

	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer();
		// Prefixes the superclass text with the class label; none of the move settings are
		// printed.
		sb.append("\nAdcInst_SM::");
		sb.append(super.toString());
		return sb.toString();
	}

}
