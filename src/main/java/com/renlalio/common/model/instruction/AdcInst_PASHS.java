/*
 * Models a passive home switch function block made of an enable flag, an input selection, input
 * and output module names with their channel numbers, and one data operand for a new position
 * value. copy writes these onto another instance before the base copy runs, and clone applies copy
 * to a blank instance. Both the instruction name and the generated code are "PASHS".
 */
package com.renlalio.common.model.instruction;

public class AdcInst_PASHS extends AdcFunctionBlock {
	private boolean enable = false;
	/**
	 * inpSelection, inpChNum and outChNum start at 0, the int default, because nothing here
	 * assigns them.
	 */
	private int inpSelection;
	/**
	 * Module names start empty rather than null, which copy depends on.
	 */
	private String inpModName = "";
	private int inpChNum;
	private String outModName = "";
	private int outChNum;
	private AdcDataOperand newPosValueName = null;

	/**
	 * Creates a new AdcInst_PASHS object.
	 */
	public AdcInst_PASHS() {
		super();
	}

	public AdcInst_PASHS(String theName) {
		super(theName);
	}

	public static AdcInst_PASHS DefaultInstance() {
		return (new AdcInst_PASHS("Passive Home Switch"));
	}

	public boolean getEnable() {
		return enable;
	}

	public int getInpSelection() {
		return inpSelection;
	}

	public String getInpModName() {
		return inpModName;
	}

	public int getInpChNum() {
		return inpChNum;
	}

	public String getOutModName() {
		return outModName;
	}

	public int getOutChNum() {
		return outChNum;
	}

	public AdcDataOperand getNewPosValueName() {
		return newPosValueName;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setInpSelection(int inpSelection) {
		this.inpSelection = inpSelection;
	}

	public void setInpModName(String inpModName) {
		this.inpModName = inpModName;
	}

	public void setInpChNum(int inpChNum) {
		this.inpChNum = inpChNum;
	}

	public void setOutModName(String outModName) {
		this.outModName = outModName;
	}

	public void setOutChNum(int outChNum) {
		this.outChNum = outChNum;
	}

	public void setNewPosValueName(AdcDataOperand newPosValueName) {
		this.newPosValueName = newPosValueName;
	}

	public Object clone() {
		return this.copy(new AdcInst_PASHS());
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcInst_PASHS) {
			AdcInst_PASHS instruction = (AdcInst_PASHS) obj;

			instruction.enable = this.enable;
			instruction.inpSelection = this.inpSelection;
			// Passing null to the String constructor throws NullPointerException, so a module name
			// set to null makes this copy fail.
			instruction.inpModName = new String(this.inpModName);
			instruction.inpChNum = this.inpChNum;
			instruction.outModName = new String(this.outModName);
			instruction.outChNum = this.outChNum;
			// The operand is replaced by its clone, or left null when unset.
			instruction.newPosValueName = (newPosValueName != null) ? (AdcDataOperand) newPosValueName.clone() : null;
		}

		return super.copy(obj);
	}

	public String getInstructionName() {
		return "PASHS";
	}

	public String generateCode() {
		return "PASHS";
	}

	public final String toString() {
		StringBuffer theBuffer = new StringBuffer();
		theBuffer.append("\n" + "AdcInst_PASHS::");
		theBuffer.append(super.toString());

		return theBuffer.toString();
	}
}
