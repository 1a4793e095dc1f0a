package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

import unnamed.HighSpeedIoHelper;

/**
 * <B>Purpose:<B/> AdcInst_VMOVE describes a VMOVE, a velocity move function block
 * driven by a high speed output.
 */
public class AdcInst_VMOVE extends AdcFunctionBlock implements HsModelIfc{
	/**
	 * Option flags and numeric settings are plain values: copy() assigns them directly and they
	 * carry no operand validation.
	 */
	private boolean enable = false;
	private boolean sCurveOpt = false;
	private boolean enableRegSetupOpt = false;
	private boolean turnOnOutputOpt = false;
	private boolean decelToStopOpt = false;
	private boolean captureStoreCurrPosOpt = false;
	private boolean enableRegDelay = false;
	/**
	 * directionOpt starts at 1 while the other int settings start at 0; its text comes from
	 * HighSpeedIoHelper.getPolarityName.
	 */
	private int directionOpt = 1;
	private int stopOpt = 0;
	private int sCurvePerc = 0;
	private int decelRate = 0;
	private int channelNbr = 0;
	private int outputType = 0;
	private int inputEdge = 0;
	private int regInput = 0;
	private int turnOnOutput = 0;
	/**
	 * moduleName starts as an empty string while the other strings start null; the input and
	 * output text lookups receive it as is.
	 */
	private String moduleName = "";
	private String channelName = null;
	private String captureStoreTag = null;
	private String extraText1 = null;
	private String extraText2 = null;
	private AdcDataOperand velocity = null;
	private AdcDataOperand rampRate = null;
	private AdcDataOperand delayRegAction = null;
	private AdcDataOperand outputPulseTime = null;
	private AdcDataOperand decelToStop = null;
	private AdcDataOperand moveStatus  = null;
	private AdcDataOperand jerkRate = null;
	private AdcDataOperand capturePosition = null;
	private AdcDataOperand eventCount = null;
	private AdcDataOperand inProgressBit = null;
	private AdcDataOperand completeBit = null;

	/**
	 * Constructor for AdcInst_VMOVE
	 */
	public AdcInst_VMOVE() {

	}

	/**
	 * Constructor for AdcInst_VMOVE
	 * @param name - java.lang.String
	 */
	public AdcInst_VMOVE(String name) {
		super(name);
	}
	
	
	/**
	 * Factory method that creates a default instance of the function block.
	 * @return AdcInst_VMOVE
	 */
	public static AdcInst_VMOVE DefaultInstance(){
		// The factory sets the block name; the no-arg constructor used by clone() does not.
		return new AdcInst_VMOVE("Velocity Move");
	}
	

	/**
	 * Gets the enable state.
	 * 
	 * @return boolean
	 */
	public boolean getEnable() {
		return enable;
	}

	/**
	 * Gets the direction option.
	 * @return int
	 */
	public  int getDirectionOpt() {
		return directionOpt;		
	}

	/**
	 * Gets the text describing the direction option.
	 * @return String
	 */
	public String getDirectionOptText() {
		return HighSpeedIoHelper.getPolarityName(directionOpt);
	}

	/**
	 * Gets the stop option.
	 * @return int
	 */
	public int getStopOpt() {
		return stopOpt;
	}

	/**
	 * Gets the output type.
	 * @return int
	 */
	public int getOutputType() {
		return outputType;
	}

	/**
	 * Gets the channel number.
	 * @return int
	 */
	public int getChannelNbr() {
		return channelNbr;
	}

	/**
	 * Gets the S-Curve percentage.
	 * @return int
	 */
	public int getSCurvePerc() {
		return sCurvePerc;
	}

	/**
	 * Gets the deceleration rate.
	 * @return int
	 */
	public int getDecelRate() {
		return decelRate;
	}

	/**
	 * Gets the registration input.
	 * @return int
	 */
	public int getRegInput() {
		return regInput;
	}

	/**
	 * Gets the turn on output.
	 * @return int
	 */
	public int getTurnOnOutput() {
		return turnOnOutput;
	}

	/**
	 * Gets the input edge.
	 * @return int
	 */
	public int getInputEdge() {
		return inputEdge;
	}

	/**
	 * Gets the string describing the output after array lookup.
	 * @return java.lang.String
	 */
	public String getTurnOnOutputText() {
		// The description depends on both the module name and the output number, so changing
		// either changes the text.
		return HighSpeedIoHelper.getOutputDescription(getModuleName(), getTurnOnOutput());
	}

	/**
	 * Gets the string value describing the input after array lookup.
	 * @return java.lang.String
	 */
	public String getRegInputText() {
		// The description depends on both the module name and the input number, so changing either
		// changes the text.
		return HighSpeedIoHelper.getInputDescription(this.getModuleName(), this.getRegInput());
	}

	/**
	 * Gets the string describing the input edge.
	 * @return java.lang.String
	 */
	public String getInputEdgeText() {
		// Only 0 reads as "Rising"; any other value, including negative ones, reads as "Falling".
		if (getInputEdge() == 0) {
			return "Rising";
		}
		else {
			return "Falling";
		}
	}

	/**
	 * Gets Name of the module.
	 * @return java.lang.String
	 */
	public String getModuleName() {
		return moduleName;
	}

	/**
	 * Gets the channel name.
	 * @return java.lang.String
	 */
	public String getChannelName() {
		return channelName;
	}

	/**
	 * Gets the tag that stores the captured position.
	 * @return java.lang.String
	 */
	public String getCaptureStoreTag() {
		return captureStoreTag;
	}

	/**
	 * Gets the S-Curve option.
	 * @return boolean
	 */
	public boolean getSCurveOpt() {
		return sCurveOpt;
	}

	/**
	 * Gets the turn on output option.
	 * @return boolean
	 */
	public boolean getTurnOnOutputOpt() {
		return turnOnOutputOpt;
	}

	/**
	 * Gets the Enable Registration Delay option.
	 * @return boolean
	 */
	public boolean getEnableRegDelay() {
		return enableRegDelay;
	}

	/**
	 * Gets the decelerate To Stop option.
	 * @return boolean
	 */
	public boolean getDecelToStopOpt() {
		return decelToStopOpt;
	}

	/**
	 * Gets the captured axis position option.
	 * @return boolean
	 */
	public boolean getCaptureStoreCurrPosOpt() {
		return captureStoreCurrPosOpt;
	}

	/**
	 * Gets Enable Registration Setup option.
	 * @return boolean
	 */
	public boolean getEnableRegSetupOpt() {
		return enableRegSetupOpt;
	}

	


	/**
	 * Gets the move status operand.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getMoveStatus() {
		// Every operand getter passes its field through validateDataOperand; copy() and toString()
		// read the fields directly and bypass that check.
		return validateDataOperand(moveStatus);
	}

	/**
	 * Gets the velocity operand.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getVelocity() {
		return validateDataOperand(velocity);
	}

	/**
	 * Gets the ramp rate operand.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getRampRate() {
		return validateDataOperand(rampRate);
	}

	/**
	 * Gets the operand for the delay of the registration action.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getDelayRegAction() {
		return validateDataOperand(delayRegAction);
	}

	/**
	 * Gets the output pulse time operand.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getOutputPulseTime() {
		return validateDataOperand(outputPulseTime);
	}

	/**
	 * Gets the decelerate to stop operand.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getDecelToStop() {
		return validateDataOperand(decelToStop);
	}

	/**
	 * Gets the jerk rate operand.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getJerkRate() {
		return validateDataOperand(jerkRate);
	}

	/**
	 * Gets the captured axis position.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getCapturePosition() {
		return validateDataOperand(capturePosition);
	}

	/**
	 * Gets the event count operand.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getEventCount() {
		return validateDataOperand(eventCount);
	}

	/**
	 * Gets indication that the move is currently in progress.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getInProgressBit() {
		return validateDataOperand(inProgressBit);
	}

	/**
	 * Gets indication that profile has completed the move.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getCompleteBit() {
		return validateDataOperand(completeBit);
	}


	/**
	 * Sets enable state.
	 * @param enable boolean
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * Sets the direction option.
	 * @param directionOpt int
	 */
	public void setDirectionOpt(int directionOpt) {
		this.directionOpt = directionOpt;
	}

	/**
	 * Sets the output type.
	 * @param outputType int
	 */
	public void setOutputType(int outputType) {
		this.outputType = outputType;
	}

	/**
	 * Sets stop option
	 * @param stopOpt int
	 */
	public void setStopOpt(int stopOpt) {
		this.stopOpt = stopOpt;
	}

	/**
	 * Sets the channel number
	 * @param channelNbr int
	 */
	public void setChannelNbr(int channelNbr) {
		this.channelNbr = channelNbr;
	}

	/**
	 * Sets the S-Curve percentage
	 * @param sCurvePerc int
	 */
	public void setSCurvePerc(int sCurvePerc) {
		this.sCurvePerc = sCurvePerc;
	}

	/**
	 * Sets the deceleration rate
	 * @param decelRate int
	 */
	public void setDecelRate(int decelRate) {
		this.decelRate = decelRate;
	}
	
	/**
	 * Sets the registration input.
	 * 
	 * @param regInput int
	 */
	public void setRegInput(int regInput) {
		this.regInput = regInput;
	}

	/**
	 * Sets the turn on output.
	 * 
	 * @param turnOnOutput int
	 */
	public void setTurnOnOutput(int turnOnOutput) {
		this.turnOnOutput = turnOnOutput;
	}

	/**
	 * Sets the input edge.
	 * 
	 * @param inputEdge int
	 */
	public void setInputEdge(int inputEdge) {
		this.inputEdge = inputEdge;
	}

	/**
	 * Sets the module name.
	 * @param moduleName java.lang.String
	 */
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	/**
	 * Sets the channel name.
	 * @param channelName java.lang.String
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Sets the tag that stores the captured position.
	 * @param captureStoreTag java.lang.String
	 */
	public void setCaptureStoreTag(String captureStoreTag) {
		this.captureStoreTag = captureStoreTag;
	}

	/**
	 * Sets the S-Curve option
	 * @param sCurveOpt boolean
	 */
	public void setSCurveOpt(boolean sCurveOpt) {
		this.sCurveOpt = sCurveOpt;
	}

	/**
	 * Sets the turn on output option
	 * @param turnOnOutputOpt boolean
	 */
	public void setTurnOnOutputOpt(boolean turnOnOutputOpt) {
		this.turnOnOutputOpt = turnOnOutputOpt;
	}

	/**
	 * Sets the decelerate To Stop option
	 * @param decelToStopOpt boolean
	 */
	public void setDecelToStopOpt(boolean decelToStopOpt) {
		this.decelToStopOpt = decelToStopOpt;
	}

	/**
	 * Sets captured axis position  option
	 * @param captureStoreCurrPosOpt boolean
	 */
	public void setCaptureStoreCurrPosOpt(boolean captureStoreCurrPosOpt) {
		this.captureStoreCurrPosOpt = captureStoreCurrPosOpt;
	}

	/**
	 * Sets Enable Registration Setup option
	 * @param enableRegSetupOpt boolean
	 */
	public void setEnableRegSetupOpt(boolean enableRegSetupOpt) {
		this.enableRegSetupOpt = enableRegSetupOpt;
	}


	/**
	 * Sets the move status operand.
	 * @param moveStatus AdcDataOperand
	 */
	public void setMoveStatus(AdcDataOperand moveStatus) {
		this.moveStatus = moveStatus;
	}

	/**
	 * Sets the velocity operand.
	 * @param velocity AdcDataOperand
	 */
	public void setVelocity(AdcDataOperand velocity) {
		this.velocity = velocity;
	}

	/**
	 * Sets the ramp rate operand.
	 * @param rampRate AdcDataOperand
	 */
	public void setRampRate(AdcDataOperand rampRate) {
		this.rampRate = rampRate;
	}

	/**
	 * Sets the operand for the delay of the registration action.
	 * @param delayRegAction AdcDataOperand
	 */
	public void setDelayRegAction(AdcDataOperand delayRegAction) {
		this.delayRegAction = delayRegAction;
	}

	/**
	 * Sets the output pulse time operand.
	 * @param outputPulseTime AdcDataOperand
	 */
	public void setOutputPulseTime(AdcDataOperand outputPulseTime) {
		this.outputPulseTime = outputPulseTime;
	}

	/**
	 * Sets the decelerate to stop operand.
	 * @param decelToStop AdcDataOperand
	 */
	public void setDecelToStop(AdcDataOperand decelToStop) {
		this.decelToStop = decelToStop;
	}

	/**
	 * Sets Enable Registration Delay option
	 * @param enableRegDelay boolean
	 */
	public void setEnableRegDelay(boolean enableRegDelay) {
		this.enableRegDelay = enableRegDelay;
	}

	
	/**
	 * Sets the jerk rate operand.
	 * @param jerkRate AdcDataOperand
	 */
	public void setJerkRate(AdcDataOperand jerkRate) {
		this.jerkRate = jerkRate;
	}

	/**
	 * Sets the captured axis position operand.
	 * @param capturePosition AdcDataOperand
	 */
	public void setCapturePosition(AdcDataOperand capturePosition) {
		this.capturePosition = capturePosition;
	}

	/**
	 * Sets the event count operand.
	 * @param inputEventCount AdcDataOperand
	 */
	public void setEventCount(AdcDataOperand inputEventCount) {
		this.eventCount = inputEventCount;
	}

	/**
	 * Sets output for inProgress bit.
	 * @param inProgress AdcDataOperand
	 */
	public void setInProgressBit(AdcDataOperand inProgress) {
		this.inProgressBit = inProgress;
	}

	/**
	 * Sets output for complete bit.
	 * @param complete AdcDataOperand
	 */
	public void setCompleteBit(AdcDataOperand complete) {
		this.completeBit = complete;
	}

	
	/**
	 * Gets clone of this object.
	 * @return java.lang.Object
	 */
	@Override
	public Object clone() {
		// The no-arg constructor gives a blank instance; copy() then fills both this class's
		// fields and, through super.copy, the inherited state.
		return copy(new AdcInst_VMOVE());
	}

	/**
	 * Copies the state of <B>this object</B> into the <I>copyObj</I> object.
	 *
	 * @param copyObj     The object to copy into.
	 * @return Object
	 */
	@Override
	public Object copy(Object copyObj) {
		// When copyObj is not an AdcInst_VMOVE, only the superclass state is copied.
		if (copyObj instanceof AdcInst_VMOVE){
			AdcInst_VMOVE temp = (AdcInst_VMOVE)copyObj;
			
			temp.enable = this.enable;
			temp.sCurveOpt = this.sCurveOpt;
			temp.enableRegSetupOpt = this.enableRegSetupOpt;
			temp.turnOnOutputOpt = this.turnOnOutputOpt;
			temp.decelToStopOpt = this.decelToStopOpt;
			temp.enableRegDelay = this.enableRegDelay;
			temp.captureStoreCurrPosOpt = this.captureStoreCurrPosOpt;
			temp.directionOpt = this.directionOpt;
			temp.stopOpt = this.stopOpt;
			temp.sCurvePerc = this.sCurvePerc;
			temp.decelRate = this.decelRate;
			temp.channelNbr = this.channelNbr ;
			temp.outputType = this.outputType;
			temp.regInput = this.regInput;
			temp.turnOnOutput = this.turnOnOutput;
			temp.inputEdge = this.inputEdge;
			// Strings and primitives are assigned directly, so both objects refer to the same
			// String instances.
			temp.moduleName = this.moduleName;
			temp.channelName = this.channelName;
			temp.captureStoreTag = this.captureStoreTag;
			temp.extraText2 = this.extraText2;
			temp.extraText1 = this.extraText1;
			// Each non-null operand is replaced by its clone() in the target, and null stays null,
			// so the two blocks do not hold the same operand reference.
			temp.velocity = (AdcDataOperand)((this.velocity != null) ? this.velocity.clone() : null);
			temp.rampRate = (AdcDataOperand)((this.rampRate != null) ? this.rampRate.clone() : null);
			temp.moveStatus = (AdcDataOperand)((this.moveStatus != null) ? this.moveStatus.clone() : null);
			temp.delayRegAction = (AdcDataOperand)((this.delayRegAction != null) ? this.delayRegAction.clone() : null);
			temp.outputPulseTime = (AdcDataOperand)((this.outputPulseTime != null) ? this.outputPulseTime.clone() : null);
			temp.decelToStop = (AdcDataOperand)((this.decelToStop != null) ? this.decelToStop.clone() : null);
			temp.jerkRate = (AdcDataOperand)((this.jerkRate != null) ? this.jerkRate.clone() : null);
			temp.capturePosition = (AdcDataOperand)((this.capturePosition != null) ? this.capturePosition.clone() : null);
			temp.eventCount = (AdcDataOperand)((this.eventCount != null) ? this.eventCount.clone() : null);
			temp.inProgressBit = (AdcDataOperand)((this.inProgressBit != null) ? this.inProgressBit.clone() : null);
			temp.completeBit = (AdcDataOperand)((this.completeBit != null) ? this.completeBit.clone() : null);
			}

		// super.copy runs last, and its result is what the caller receives.
		return super.copy(copyObj);
	}

	/**
	 * Gets the operands that can be tuned, paired with their display names.
	 * @return Vector
	 */	
	@Override
	public Vector getTunableOperands(){
	  
	  // Names and operands are paired by position, so both lists must keep the same order and
	  // length. Adding a tunable operand means adding to both lists. Move status, capture
	  // position, event count and the two status bits are left out, so they are not tunable.
	  return pairConstTags(Arrays.asList(new String[]{"Velocity",
									"Ramp Rate",
									"Delay Registration Action by",
									"Output Pulse Time",
									"Decel to a Stop",
									"Jerk"
			 						}),
			 	Arrays.asList(new AdcDataOperand[]{  getVelocity(),
								 		getRampRate(),
								 		getDelayRegAction(),
								 		getOutputPulseTime(),
								 		getDecelToStop(),
								 		getJerkRate()
			 							}
										));
	 }

	
	@Override
	public String getInstructionName() {
		return "VMOVE";
	}
	
	/**
	 * Gets the code for this instruction.
	 * @return String
	 */
	public String generateCode() {
		// The generated code is just the instruction name; no operands or options are included.
		return "VMOVE";
	}

	/**
	 * Gets toString.
	 * @return String
	 */
	@Override
	public final String toString() {
		// Fields are printed directly, bypassing validateDataOperand. rampRate appears under the
		// label "acceleration", and the option flags and the registration and status bits are not
		// printed.
		StringBuffer toStringBuffer = new StringBuffer();
		toStringBuffer.append("\nAdcInst_VMOVE::");
		toStringBuffer.append(super.toString());
		toStringBuffer.append(", velocity=");
		toStringBuffer.append(velocity);
		toStringBuffer.append(", acceleration=");
		toStringBuffer.append(rampRate);
		toStringBuffer.append(", delayRegAction=");
		toStringBuffer.append(delayRegAction);
		toStringBuffer.append(", outputPulseTime=");
		toStringBuffer.append(outputPulseTime);
		toStringBuffer.append(", moveStatus=");
		toStringBuffer.append(moveStatus);
		toStringBuffer.append(", decelToStop=");
		toStringBuffer.append(decelToStop);
		toStringBuffer.append(", jerkRate=");
		toStringBuffer.append(jerkRate);
		toStringBuffer.append(", capturePosition=");
		toStringBuffer.append(capturePosition);
		toStringBuffer.append(", output type=");
		toStringBuffer.append(outputType);
		toStringBuffer.append(", event count=");
		toStringBuffer.append(eventCount);

		return toStringBuffer.toString();
	}

	/**
	  * @return AdcDataOperand[]
	  * This method returns the operands that will be used to access the function
	  * block's current status data memory.
	  */
	@Override
	public AdcDataOperand[] getStatusOperands() {
		
		// All eleven operands are returned, validated, in this fixed order, which differs from
		// getTunableOperands; keep the order stable when adding entries.
		return new AdcDataOperand[] {getVelocity(), getRampRate(),  getMoveStatus(), 
									 getJerkRate(), getDelayRegAction(), getEventCount(), 
									 getCapturePosition(), getInProgressBit(), getCompleteBit(),
									 getOutputPulseTime(), getDecelToStop()};
	}
}
