/*
 * Models a Physical Home Switch function block with three boolean flags (enable, pause and reset),
 * an output module and channel, a move profile number, two input numbers, and four data operands
 * for move direction, acceleration/deceleration and two homing speeds. Through initNumRungs it
 * asks for three rung placements. copy writes every field onto another PHHS, cloning the operands
 * and duplicating the module name, and then hands over to the base copy; clone runs copy on a
 * blank instance.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_PHHS extends AdcFunctionBlock {
	private boolean enable = false;
	private boolean pause = false;
	private boolean reset = false;
	/**
	 * Starts empty rather than null, because copy passes it to the String constructor, which
	 * throws NullPointerException on null.
	 */
	private String outModName = "";
	private int outChNum;
	private AdcDataOperand targetMoveDirName = null;
	/**
	 * moveProfile starts at 0, and input1Num, input2Num and outChNum take the int default of 0.
	 */
	private int moveProfile = 0;
	private int input1Num;
	private int input2Num;
	private AdcDataOperand accelDecelName = null;
	private AdcDataOperand homeSpeed1Name = null;
	private AdcDataOperand homeSpeed2Name = null;

	public AdcInst_PHHS() {
		super();
	}

	public AdcInst_PHHS(String theName) {
		super(theName);
	}

	public static AdcInst_PHHS DefaultInstance() {
		return (new AdcInst_PHHS("Physical Home Switch"));
	}

	public boolean getEnable() {
		return enable;
	}

	public boolean getPause() {
		return pause;
	}

	public boolean getReset() {
		return reset;
	}

	public String getOutModName() {
		return outModName;
	}

	public int getOutChNum() {
		return outChNum;
	}

	public AdcDataOperand getTargetMoveDirName() {
		return targetMoveDirName;
	}

	public int getMoveProfile() {
		return moveProfile;
	}

	public int getInput1Num() {
		return input1Num;
	}

	public int getInput2Num() {
		return input2Num;
	}

	public AdcDataOperand getAccelDecelName() {
		return accelDecelName;
	}

	public AdcDataOperand getHomeSpeed1Name() {
		return homeSpeed1Name;
	}

	public AdcDataOperand getHomeSpeed2Name() {
		return homeSpeed2Name;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public void setOutModName(String outModName) {
		this.outModName = outModName;
	}

	public void setOutChNum(int outChNum) {
		this.outChNum = outChNum;
	}

	public void setTargetMoveDirName(AdcDataOperand targetMoveDirName) {
		this.targetMoveDirName = targetMoveDirName;
	}

	public void setMoveProfile(int moveProfile) {
		this.moveProfile = moveProfile;
	}

	public void setInput1Num(int input1Num) {
		this.input1Num = input1Num;
	}

	public void setInput2Num(int input2Num) {
		this.input2Num = input2Num;
	}

	public void setAccelDecelName(AdcDataOperand accelDecelName) {
	}

	public void setHomeSpeed1Name(AdcDataOperand homeSpeed1Name) {
		this.homeSpeed1Name = homeSpeed1Name;
	}

	public void setHomeSpeed2Name(AdcDataOperand homeSpeed2Name) {
		this.homeSpeed2Name = homeSpeed2Name;
	}

	/**
	 * Passes 3 to the inherited initRungPlacements; among the instructions here, only this block
	 * overrides initNumRungs.
	 */
	public void initNumRungs() {
		initRungPlacements(3);
	}

	/**
	 * The no-arg constructor supplies the blank target.
	 */
	public Object clone() {
		return this.copy(new AdcInst_PHHS());
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcInst_PHHS) {
			AdcInst_PHHS instruction = (AdcInst_PHHS) obj;

			instruction.enable = this.enable;
			instruction.pause = this.pause;
			instruction.reset = this.reset;
			instruction.outModName = new String(this.outModName);
			instruction.outChNum = this.outChNum;
			// Operands are cloned one by one, and an unset operand remains null in the copy.
			instruction.targetMoveDirName = (targetMoveDirName != null)
					? (AdcDataOperand) targetMoveDirName.clone()
					: null;
			instruction.moveProfile = this.moveProfile;
			instruction.input1Num = this.input1Num;
			instruction.input2Num = this.input2Num;
			instruction.accelDecelName = (accelDecelName != null) ? (AdcDataOperand) accelDecelName.clone() : null;
			instruction.homeSpeed1Name = (homeSpeed1Name != null) ? (AdcDataOperand) homeSpeed1Name.clone() : null;
			instruction.homeSpeed2Name = (homeSpeed2Name != null) ? (AdcDataOperand) homeSpeed2Name.clone() : null;
		}

		// The base copy runs last, after every field of this class is set, and its result is
		// returned.
		return super.copy(obj);
	}

	public String getInstructionName() {
		return "PHHS";
	}

	public String generateCode() {
		return "PHHS";
	}

	public final String toString() {
		StringBuffer theBuffer = new StringBuffer();
		theBuffer.append("\n" + "AdcInst_PHHS::");
		theBuffer.append(super.toString());

		return theBuffer.toString();
	}
}
