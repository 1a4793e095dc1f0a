/*
 * Holds the settings of the SVSC motion instruction as plain fields. It has the same shape as a
 * simple velocity move, except that acceleration and deceleration are each given by two operands,
 * a maximum rate and a rate of change, instead of a single ramp. Getters and setters pass values
 * through without checks or copies. clone makes an empty instance and fills it through copy, which
 * writes this class's fields and then delegates to the superclass copy for the inherited state.
 * The name and the generated code are the fixed text SVSC.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SVSC extends AdcFunctionBlock {

	private boolean enable = false;
	/**
	 * Defaults to an empty string because copy duplicates it with new String, which fails on null.
	 */
	private String  outModName = "";
	/**
	 * Left at the int default of 0 until set; inputNum and outputNum behave the same way.
	 */
	private int     outChNum;
	private AdcDataOperand targetVelName = null;
	/**
	 * Together with rateChgAccelName, this describes the acceleration side; the deceleration side
	 * uses the matching pair of fields that follow. All four start as null until set.
	 */
	private AdcDataOperand maxRateAccelName = null;
	private AdcDataOperand rateChgAccelName = null;
	private AdcDataOperand maxRateDecelName = null;
	private AdcDataOperand rateChgDecelName = null;
	private AdcDataOperand targetMoveDirName = null;
	/**
	 * The registration flag is stored apart from inputNum, regAction, outputNum and the four
	 * registration operands; nothing here keeps them consistent.
	 */
	private boolean regInpOption = false;
	private int     inputNum;
	private int     regAction = 0;
	private int     outputNum;
	private AdcDataOperand outPulseTimeName = null;
	private AdcDataOperand decelTimeName  = null;
	private AdcDataOperand capturePosName  = null;
	private AdcDataOperand regDelayName  = null;

	public AdcInst_SVSC() {
		super();
	}

	public AdcInst_SVSC(String description) {
		super(description);
	}

	public static AdcInst_SVSC DefaultInstance() {
		// Gives the instance its standard description, whereas the no-argument constructor passes
		// none.
		return new AdcInst_SVSC("Simple Velocity S-Curve");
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

	public AdcDataOperand getTargetVelName() {
		return targetVelName;
	}

	/**
	 * Returns the live operand reference, so edits through it change this instruction.
	 */
	public AdcDataOperand getMaxRateAccelName() {
		return maxRateAccelName;
	}

	public AdcDataOperand getRateChgAccelName() {
		return rateChgAccelName;
	}

	public AdcDataOperand getMaxRateDecelName() {
		return maxRateDecelName;
	}

	public AdcDataOperand getRateChgDecelName() {
		return rateChgDecelName;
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

	public void setTargetVelName( AdcDataOperand targetVelName) {
		this.targetVelName = targetVelName;
	}

	/**
	 * Keeps the caller's object without copying it; null clears the setting.
	 */
	public void setMaxRateAccelName( AdcDataOperand maxRateAccelName){
		this.maxRateAccelName = maxRateAccelName;
	}

	public void setRateChgAccelName( AdcDataOperand rateChgAccelName) {
		this.rateChgAccelName = rateChgAccelName;
	}

	public void setMaxRateDecelName( AdcDataOperand maxRateDecelName) {
		this.maxRateDecelName = maxRateDecelName;
	}

	public void setRateChgDecelName( AdcDataOperand rateChgDecelName) {
		this.rateChgDecelName = rateChgDecelName;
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
		// Begins from a blank instance, so all state beyond the field defaults comes from copy.
		return copy(new AdcInst_SVSC());
	}
	
	@Override
	public Object copy(Object object) {
		// For a target of a different type, the block is skipped and only the superclass copy
		// below runs.
		if (object instanceof AdcInst_SVSC) {
			AdcInst_SVSC adcInst_SVSC = (AdcInst_SVSC) object;
			adcInst_SVSC.enable = this.enable;
			// Copying the text into a new String needs outModName to be non-null at this point.
			adcInst_SVSC.outModName = new String( this.outModName);
			adcInst_SVSC.outChNum = this.outChNum;
			// Operands are cloned one by one so the two instructions hold separate operand
			// objects; a null source leaves the target null.
			adcInst_SVSC.targetVelName = (AdcDataOperand) (this.targetVelName != null ? this.targetVelName.clone() : null);
			adcInst_SVSC.maxRateAccelName = (AdcDataOperand) (this.maxRateAccelName != null ? this.maxRateAccelName.clone() : null);
			adcInst_SVSC.rateChgAccelName = (AdcDataOperand) (this.rateChgAccelName!= null ? this.rateChgAccelName.clone() : null);
			adcInst_SVSC.maxRateDecelName = (AdcDataOperand) (this.maxRateDecelName != null ? this.maxRateDecelName.clone() : null);
			adcInst_SVSC.rateChgDecelName = (AdcDataOperand) (this.rateChgDecelName != null ? this.rateChgDecelName.clone() : null);
			adcInst_SVSC.targetMoveDirName = (AdcDataOperand) (this.targetMoveDirName != null ? this.targetMoveDirName.clone() : null);
			adcInst_SVSC.regInpOption = this.regInpOption;
			adcInst_SVSC.inputNum = this.inputNum;
			adcInst_SVSC.regAction = this.regAction;
			adcInst_SVSC.outputNum = this.outputNum;
			adcInst_SVSC.outPulseTimeName = (AdcDataOperand) (this.outPulseTimeName != null ? this.outPulseTimeName.clone() : null);
			adcInst_SVSC.decelTimeName = (AdcDataOperand) (this.decelTimeName != null ? this.decelTimeName.clone() : null);
			adcInst_SVSC.capturePosName = (AdcDataOperand) (this.capturePosName != null ? this.capturePosName.clone() : null);
			adcInst_SVSC.regDelayName = (AdcDataOperand) (this.regDelayName != null ? this.regDelayName.clone() : null);
		}

		// Called after the subclass fields are written, and its result is returned from both copy
		// and clone.
		return super.copy(object);
	}

	@Override
	public String getInstructionName() {
		// Same fixed text as generateCode.
		return "SVSC";
	}

	public String generateCode() {
		return "SVSC";
	}

	@Override
	public final String toString() {
		// Builds a newline, the class tag and then the superclass text; being final, this output
		// can't be overridden.
		StringBuffer buffer = new StringBuffer();
		buffer.append( "\nAdcInst_SVSC::");
		buffer.append( super.toString());
		return buffer.toString();
	}
}
