/*
 * Holds the settings of the SVM motion instruction as plain fields that other code reads and
 * writes through paired getters and setters, none of which validate or copy their values. clone
 * builds an empty instance and hands it to copy, which fills in this class's fields and then
 * passes the same target to the superclass copy for the inherited state. The instruction name and
 * the generated code are both the fixed text SVM.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SVM extends AdcFunctionBlock {

	private boolean enable = false;
	/**
	 * Starts as an empty string rather than null, because copy passes it to new String, which
	 * needs a non-null value.
	 */
	private String  outModName = "";
	/**
	 * No initializer, so the channel is 0 until setOutChNum is called; inputNum and outputNum
	 * start at 0 the same way.
	 */
	private int     outChNum;
	/**
	 * Operand fields start as null; copy treats null as absent and clones only the operands that
	 * are set.
	 */
	private AdcDataOperand targetVelName = null;
	private AdcDataOperand linearAccelRampName = null;
	private AdcDataOperand linearDecelRampName = null;
	private AdcDataOperand targetMoveDirName = null;
	/**
	 * The registration flag and its companions inputNum, regAction, outputNum and the four
	 * operands below are stored independently; nothing here checks one against another.
	 */
	private boolean regInpOption = false;
	private int     inputNum;
	private int     regAction = 0;
	private int     outputNum;
	private AdcDataOperand outPulseTimeName = null;
	private AdcDataOperand decelTimeName  = null;
	private AdcDataOperand capturePosName  = null;
	private AdcDataOperand regDelayName  = null;

	public AdcInst_SVM() {
		super();
	}

	public AdcInst_SVM(String description) {
		super(description);
	}

	/**
	 * Sets the standard description text, whereas the no-argument constructor passes no
	 * description to the superclass.
	 */
	public static AdcInst_SVM DefaultInstance() {
		return new AdcInst_SVM("Simple Velocity Move");
	}

	public boolean getEnable() {
		return enable;
	}

	public String getOutModName() {
		return outModName;
	}

	public int getOutChNum() {
		return outChNum;
	}

	/**
	 * Returns the stored operand itself, so changes made through it also change this instruction.
	 */
	public AdcDataOperand getTargetVelName() {
		return targetVelName;
	}

	public AdcDataOperand getLinearAccelRampName() {
		return linearAccelRampName;
	}

	public AdcDataOperand getLinearDecelRampName() {
		return linearDecelRampName;
	}

	public AdcDataOperand getTargetMoveDirName() {
		return targetMoveDirName;
	}

	public boolean getRegInpOption() {
		return regInpOption;
	}

	public int getInputNum() {
		return inputNum;
	}

	public int getRegAction() {
		return regAction;
	}

	public int getOutputNum() {
		return outputNum;
	}

	public AdcDataOperand getOutPulseTimeName() {
		return outPulseTimeName;
	}

	public AdcDataOperand getDecelTimeName() {
		return decelTimeName;
	}

	public AdcDataOperand getCapturePosName() {
		return capturePosName;
	}

	public AdcDataOperand getRegDelayName() {
		return regDelayName;
	}

	public void setEnable( boolean enable) {
		this.enable = enable;
	}

	public void setOutModName( String outModName) {
		this.outModName = outModName;
	}

	public void setOutChNum( int outChNum) {
		this.outChNum = outChNum;
	}

	/**
	 * Stores the reference without copying it, and passing null clears the operand.
	 */
	public void setTargetVelName( AdcDataOperand targetVelName) {
		this.targetVelName = targetVelName;
	}

	public void setLinearAccelRampName( AdcDataOperand linearAccelRampName){
		this.linearAccelRampName = linearAccelRampName;
	}

	public void setLinearDecelRampName( AdcDataOperand linearDecelRampName) {
		this.linearDecelRampName = linearDecelRampName;
	}

	public void setTargetMoveDirName( AdcDataOperand targetMoveDirName) {
		this.targetMoveDirName = targetMoveDirName;
	}

	public void setRegInpOption( boolean regInpOption) {
		this.regInpOption = regInpOption;
	}

	public void setInputNum( int inputNum) {
		this.inputNum = inputNum;
	}

	public void setRegAction( int regAction) {
		this.regAction = regAction;
	}

	public void setOutputNum( int outputNum) {
		this.outputNum = outputNum;
	}

	public void setOutPulseTimeName( AdcDataOperand outPulseTimeName) {
		this.outPulseTimeName = outPulseTimeName;
	}

	public void setDecelTimeName( AdcDataOperand decelTimeName) {
		this.decelTimeName = decelTimeName;
	}

	public void setCapturePosName( AdcDataOperand capturePosName) {
		this.capturePosName = capturePosName;
	}

	public void setRegDelayName( AdcDataOperand regDelayName) {
		this.regDelayName = regDelayName;
	}

	@Override
	public Object clone() {
		// Starts from a blank no-argument instance, so every value beyond the field defaults has
		// to arrive through copy.
		return copy(new AdcInst_SVM());
	}
	
	@Override
	public Object copy(Object object) {
		// A target of another type gets none of this class's fields but is still passed to the
		// superclass copy below.
		if (object instanceof AdcInst_SVM) {
			AdcInst_SVM adcInst_SVM = (AdcInst_SVM) object;
			adcInst_SVM.enable = this.enable;
			adcInst_SVM.outModName = new String( this.outModName);
			adcInst_SVM.outChNum = this.outChNum;
			// Each operand is cloned so the target does not share operand objects with this
			// instance, for example when one is later edited; a null stays null.
			adcInst_SVM.targetVelName = (AdcDataOperand) (this.targetVelName != null ? this.targetVelName.clone() : null);
			adcInst_SVM.linearAccelRampName = (AdcDataOperand) (this.linearAccelRampName != null ? this.linearAccelRampName.clone() : null);
			adcInst_SVM.linearDecelRampName = (AdcDataOperand) (this.linearDecelRampName!= null ? this.linearDecelRampName.clone() : null);
			adcInst_SVM.targetMoveDirName = (AdcDataOperand) (this.targetMoveDirName != null ? this.targetMoveDirName.clone() : null);
			adcInst_SVM.regInpOption = this.regInpOption;
			adcInst_SVM.inputNum = this.inputNum;
			adcInst_SVM.regAction = this.regAction;
			adcInst_SVM.outputNum = this.outputNum;
			adcInst_SVM.outPulseTimeName = (AdcDataOperand) (this.outPulseTimeName != null ? this.outPulseTimeName.clone() : null);
			adcInst_SVM.decelTimeName = (AdcDataOperand) (this.decelTimeName != null ? this.decelTimeName.clone() : null);
			adcInst_SVM.capturePosName = (AdcDataOperand) (this.capturePosName != null ? this.capturePosName.clone() : null);
			adcInst_SVM.regDelayName = (AdcDataOperand) (this.regDelayName != null ? this.regDelayName.clone() : null);
		}

		// Runs after the field copies, and its result is what both copy and clone return.
		return super.copy(object);
	}

	@Override
	public String getInstructionName() {
		// Returns the same fixed text as generateCode.
		return "SVM";
	}

	public String generateCode() {
		return "SVM";
	}

	@Override
	public final String toString() {
		// Builds a newline, the class tag and then the superclass text; being final, this format
		// can't be changed by subclasses.
		StringBuffer buffer = new StringBuffer();
		buffer.append( "\nAdcInst_SVM::");
		buffer.append( super.toString());
		return buffer.toString();
	}
}
