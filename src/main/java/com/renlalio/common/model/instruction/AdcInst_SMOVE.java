/*
 * Holds every setting of a move instruction tied to a module and channel, whose default friendly
 * name is "Simple Move": option flags, numeric option codes, module and channel identity, and
 * thirteen operands for motion values and status. Operand getters pass each field through the
 * inherited validateDataOperand, so the tunable and status lists see what that method returns,
 * while toString and copy read the raw fields. Text getters turn numeric codes into labels, two by
 * local rules and three through HighSpeedIoHelper. clone and copy duplicate all state, cloning
 * operands, then defer to the superclass copy.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

import unnamed.HighSpeedIoHelper;

public class AdcInst_SMOVE extends AdcFunctionBlock implements HsModelIfc
{
	private boolean enable = false;
	private boolean sCurveOpt = false;
	private boolean enableRegSetupOpt = false;
	private boolean turnOnOutputOpt = false;
	private boolean decelToStopOpt = false;
	private boolean captureStoreCurrPosOpt = false;
	private boolean enableRegDelay = false;

	/**
	 * Only the value 1 is labelled "Relative" by getAddressingOptText; this 0 and every other
	 * value come out as "Absolute".
	 */
	private int addressingOpt = 0; // default: absolute
	/**
	 * Handed unchanged to HighSpeedIoHelper.getPolarityName for the direction label; it starts at
	 * 1, while the other option codes start at 0.
	 */
	private int directionOpt = 1;
	private int stopOpt = 0;

	private int sCurvePerc = 0;
	private int decelRate = 0;
	private int channelNbr = 0;
	private int outputType = 0;
	/**
	 * getInputEdgeText labels 0 as "Rising" and any other value as "Falling".
	 */
	private int inputEdge = 0;
	/**
	 * Input index that getRegInputText resolves together with moduleName through
	 * HighSpeedIoHelper; turnOnOutput is resolved the same way by getTurnOnOutputText.
	 */
	private int regInput = 0;
	private int turnOnOutput = 0;
	/**
	 * Starts as an empty string, unlike channelName and captureStoreTag, which start null; the
	 * text getters pass it to HighSpeedIoHelper.
	 */
	private String moduleName = "";
	private String channelName = null;
	private String captureStoreTag = null;

	// reserved
	private String reservedText1 = null;
	private String reservedText2 = null;
	private String reservedText3 = null;
	private String reservedText4 = null;
	private String reservedText5 = null;

	// Tunable Operands
	private AdcDataOperand velocity = null;
	private AdcDataOperand acceleration = null;
	private AdcDataOperand deceleration = null;
	private AdcDataOperand target = null;
	private AdcDataOperand delayRegAction = null;
	private AdcDataOperand outputPulseTime = null;
	private AdcDataOperand decelToStop = null;

	/**
	 * moveStatus, capturePosition, eventCount, inProgressBit and completeBit are never tunable;
	 * they appear only in getStatusOperands, which also lists all eight tunable operands, jerkRate
	 * included.
	 */
	private AdcDataOperand moveStatus = null;
	private AdcDataOperand jerkRate = null;
	private AdcDataOperand capturePosition = null;
	private AdcDataOperand eventCount = null;
	private AdcDataOperand inProgressBit = null;
	private AdcDataOperand completeBit = null;

	/**
	 * Used by clone to make the blank target that copy fills; no friendly name is passed to the
	 * superclass here.
	 */
	public AdcInst_SMOVE()
	{

	}

	public AdcInst_SMOVE(String inFriendlyName)
	{
		super(inFriendlyName);
	}

	public static AdcInst_SMOVE DefaultInstance()
	{
		return new AdcInst_SMOVE("Simple Move");
	}

	public boolean getEnable()
	{
		return enable;
	}

	public int getAddressingOpt()
	{
		return addressingOpt;
	}

	/**
	 * Reads through getAddressingOpt rather than the field, so an override of that getter changes
	 * the label too; for example both the default 0 and an out-of-range 5 give "Absolute".
	 */
	public String getAddressingOptText()
	{
		// if one, return "Relative" else "Absolute"
		String newString = "Absolute";
		int result = getAddressingOpt();

		if (result == 1)
		{
			newString = "Relative";
		}
		return newString;
	}

	public int getDirectionOpt()
	{
		return directionOpt;
	}

	/**
	 * Uses the raw directionOpt field, so the default instance asks the helper for the name of
	 * code 1.
	 */
	public String getDirectionOptText()
	{
		return HighSpeedIoHelper.getPolarityName(directionOpt);
	}

	public String getInputEdgeText()
	{
		int iEdge = getInputEdge();
		String edge = "Rising";
		// Any nonzero code, such as 1 or -1, gives "Falling"; only 0 stays "Rising".
		if (iEdge != 0)
		{
			edge = "Falling";
		}
		return edge;
	}

	public int getStopOpt()
	{
		return stopOpt;
	}

	public int getOutputType()
	{
		return outputType;
	}

	public int getInputEdge()
	{
		return inputEdge;
	}

	public int getChannelNbr()
	{
		return channelNbr;
	}

	public int getSCurvePerc()
	{
		return sCurvePerc;
	}

	public int getDecelRate()
	{
		return decelRate;
	}

	public int getRegInput()
	{
		return regInput;
	}

	public int getTurnOnOutput()
	{
		return turnOnOutput;
	}

	public String getTurnOnOutputText()
	{
		// The description is looked up by module name and output index together, both read through
		// their getters.
		return (HighSpeedIoHelper.getOutputDescription(getModuleName(), getTurnOnOutput()));
	}

	public String getRegInputText()
	{
		return (HighSpeedIoHelper.getInputDescription(getModuleName(), getRegInput()));
	}

	public String getModuleName()
	{
		return moduleName;
	}

	public String getChannelName()
	{
		return channelName;
	}

	public String getCaptureStoreTag()
	{
		return captureStoreTag;
	}

	public boolean getSCurveOpt()
	{
		return sCurveOpt;
	}

	public boolean getTurnOnOutputOpt()
	{
		return turnOnOutputOpt;
	}

	public boolean getEnableRegDelay()
	{
		return enableRegDelay;
	}

	public boolean getDecelToStopOpt()
	{
		return decelToStopOpt;
	}

	public boolean getCaptureStoreCurrPosOpt()
	{
		return captureStoreCurrPosOpt;
	}

	public boolean getEnableRegSetupOpt()
	{
		return enableRegSetupOpt;
	}

	/**
	 * Like every operand getter in this class, returns the field passed through the inherited
	 * validateDataOperand, while the setters below store their argument unchanged.
	 */
	public AdcDataOperand getMoveStatus()
	{
		return validateDataOperand(moveStatus);
	}

	public AdcDataOperand getVelocity()
	{
		return validateDataOperand(velocity);
	}

	public AdcDataOperand getAcceleration()
	{
		return validateDataOperand(acceleration);
	}

	public AdcDataOperand getDeceleration()
	{
		return validateDataOperand(deceleration);
	}

	public AdcDataOperand getTarget()
	{
		return validateDataOperand(target);
	}

	public AdcDataOperand getDelayRegAction()
	{
		return validateDataOperand(delayRegAction);
	}

	public AdcDataOperand getOutputPulseTime()
	{
		return validateDataOperand(outputPulseTime);
	}

	public AdcDataOperand getDecelToStop()
	{
		return validateDataOperand(decelToStop);
	}

	public AdcDataOperand getJerkRate()
	{
		return validateDataOperand(jerkRate);
	}

	public AdcDataOperand getCapturePosition()
	{
		return validateDataOperand(capturePosition);
	}

	public AdcDataOperand getEventCount()
	{
		return validateDataOperand(eventCount);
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

	public void setAddressingOpt(int inOpt)
	{
		addressingOpt = inOpt;
	}

	public void setDirectionOpt(int inOpt)
	{
		directionOpt = inOpt;
	}

	public void setOutputType(int inOpt)
	{
		outputType = inOpt;
	}

	public void setStopOpt(int inOpt)
	{
		stopOpt = inOpt;
	}

	public void setChannelNbr(int inNum)
	{
		channelNbr = inNum;
	}

	public void setSCurvePerc(int inNum)
	{
		sCurvePerc = inNum;
	}

	public void setDecelRate(int inNum)
	{
		decelRate = inNum;
	}

	public void setRegInput(int inNum)
	{
		regInput = inNum;
	}

	public void setInputEdge(int inNum)
	{
		inputEdge = inNum;
	}

	public void setTurnOnOutput(int inOutput)
	{
		turnOnOutput = inOutput;
	}

	public void setModuleName(String inName)
	{
		moduleName = inName;
	}

	public void setChannelName(String inName)
	{
		channelName = inName;
	}

	/**
	 * The parameter named target has nothing to do with the target operand field; it shadows that
	 * field here, and only captureStoreTag changes.
	 */
	public void setCaptureStoreTag(String target)
	{
		captureStoreTag = target;
	}

	public void setSCurveOpt(boolean inDOpt)
	{
		sCurveOpt = inDOpt;
	}

	public void setTurnOnOutputOpt(boolean inDOpt)
	{
		turnOnOutputOpt = inDOpt;
	}

	public void setDecelToStopOpt(boolean inDOpt)
	{
		decelToStopOpt = inDOpt;
	}

	public void setEnableRegDelay(boolean inDOpt)
	{
		enableRegDelay = inDOpt;
	}

	public void setCaptureStoreCurrPosOpt(boolean inDOpt)
	{
		captureStoreCurrPosOpt = inDOpt;
	}

	public void setEnableRegSetupOpt(boolean inDOpt)
	{
		enableRegSetupOpt = inDOpt;
	}

	public void setMoveStatus(AdcDataOperand inIdent)
	{
		moveStatus = inIdent;
	}

	public void setVelocity(AdcDataOperand inVel)
	{
		velocity = inVel;
	}

	public void setAcceleration(AdcDataOperand inAcc)
	{
		acceleration = inAcc;
	}

	public void setDeceleration(AdcDataOperand inDec)
	{
		deceleration = inDec;
	}

	public void setTarget(AdcDataOperand inTarg)
	{
		target = inTarg;
	}

	public void setDelayRegAction(AdcDataOperand inDelReg)
	{
		delayRegAction = inDelReg;
	}

	public void setOutputPulseTime(AdcDataOperand inOpPulseTime)
	{
		outputPulseTime = inOpPulseTime;
	}

	public void setDecelToStop(AdcDataOperand inDecelToStop)
	{
		decelToStop = inDecelToStop;
	}

	public void setJerkRate(AdcDataOperand inJerk)
	{
		jerkRate = inJerk;
	}

	public void setCapturePosition(AdcDataOperand inCapPos)
	{
		capturePosition = inCapPos;
	}

	public void setEventCount(AdcDataOperand inCount)
	{
		eventCount = inCount;
	}

	public void setInProgressBit(AdcDataOperand inIdent)
	{
		inProgressBit = inIdent;
	}

	public void setCompleteBit(AdcDataOperand inIdent)
	{
		completeBit = inIdent;
	}

	/**
	 * Builds an empty instance with the no-argument constructor, hands it to copy and returns
	 * whatever copy returns.
	 */
	public Object clone()
	{
		Object copyObj = new AdcInst_SMOVE();

		return copy(copyObj);
	}

	/**
	 * Subclass fields are written only when dest is an AdcInst_SMOVE; primitives and Strings are
	 * assigned directly, which is harmless for Strings because they are immutable. A new field
	 * must be added here, or clones will carry its default instead.
	 */
	public Object copy(Object dest)
	{
		if (dest instanceof AdcInst_SMOVE)
		{
			AdcInst_SMOVE newInst = (AdcInst_SMOVE) dest;

			newInst.enable = enable;
			newInst.sCurveOpt = sCurveOpt;
			newInst.enableRegSetupOpt = enableRegSetupOpt;
			newInst.turnOnOutputOpt = turnOnOutputOpt;
			newInst.decelToStopOpt = decelToStopOpt;
			newInst.enableRegDelay = enableRegDelay;
			newInst.captureStoreCurrPosOpt = captureStoreCurrPosOpt;
			newInst.addressingOpt = addressingOpt;
			newInst.directionOpt = directionOpt;
			newInst.stopOpt = stopOpt;
			newInst.sCurvePerc = sCurvePerc;
			newInst.decelRate = decelRate;
			newInst.channelNbr = channelNbr;
			newInst.outputType = outputType;
			newInst.inputEdge = inputEdge;
			newInst.regInput = regInput;
			newInst.turnOnOutput = turnOnOutput;
			newInst.moduleName = moduleName;
			newInst.channelName = channelName;
			newInst.captureStoreTag = captureStoreTag;
			newInst.reservedText1 = reservedText1;
			newInst.reservedText2 = reservedText2;
			newInst.reservedText3 = reservedText3;
			newInst.reservedText4 = reservedText4;
			newInst.reservedText5 = reservedText5;

			// Each non-null operand is replaced in dest by the result of its clone() call; null
			// stays null.
			newInst.velocity = (AdcDataOperand) ((velocity != null) ? velocity.clone() : null);
			newInst.acceleration = (AdcDataOperand) ((acceleration != null) ? acceleration.clone() : null);
			newInst.deceleration = (AdcDataOperand) ((deceleration != null) ? deceleration.clone() : null);
			newInst.moveStatus = (AdcDataOperand) ((moveStatus != null) ? moveStatus.clone() : null);
			newInst.target = (AdcDataOperand) ((target != null) ? target.clone() : null);
			newInst.delayRegAction = (AdcDataOperand) ((delayRegAction != null) ? delayRegAction.clone() : null);
			newInst.outputPulseTime = (AdcDataOperand) ((outputPulseTime != null) ? outputPulseTime.clone() : null);
			newInst.decelToStop = (AdcDataOperand) ((decelToStop != null) ? decelToStop.clone() : null);
			newInst.jerkRate = (AdcDataOperand) ((jerkRate != null) ? jerkRate.clone() : null);
			newInst.capturePosition = (AdcDataOperand) ((capturePosition != null) ? capturePosition.clone() : null);
			newInst.eventCount = (AdcDataOperand) ((eventCount != null) ? eventCount.clone() : null);
			newInst.inProgressBit = (AdcDataOperand) ((inProgressBit != null) ? inProgressBit.clone() : null);
			newInst.completeBit = (AdcDataOperand) ((completeBit != null) ? completeBit.clone() : null);
		}
		// The superclass copy runs after the subclass fields are set, and its result is what clone
		// returns.
		return (super.copy(dest));
	}

	/**
	 * The label list and operand list are parallel, so the label at index i names the operand at
	 * index i; for example "Target" at index 3 goes with getTarget(). Any added operand needs an
	 * entry at the same position in both lists.
	 */
	public Vector getTunableOperands()
	{
		String[] constnames = new String[]
		{ "Velocity", "Acceleration", "Deceleration", "Target", "Delay Registration Action by", "Output Pulse Time",
				"Decel to a Stop", "Jerk" };
		return (pairConstTags(Arrays.asList(constnames),
				Arrays.asList(new AdcDataOperand[]
				{ getVelocity(), getAcceleration(), getDeceleration(), getTarget(), getDelayRegAction(),
						getOutputPulseTime(), getDecelToStop(), getJerkRate() })));
	}

	public String getInstructionName()
	{
		return ("SMOVE");
	}

	public String generateCode()
	{
		String newStr = "SMOVE";
		return (newStr);
	}

	/**
	 * Starts with a newline and the class tag, then super.toString, then the raw operand fields;
	 * StringBuffer.append(Object) writes "null" for unset operands, and outputType prints as its
	 * number.
	 */
	public final String toString()
	{
		StringBuffer output = new StringBuffer();

		output.append("\nAdcInst_SMOVE::");

		output.append(super.toString());

		output.append(", velocity=");
		output.append(velocity);
		output.append(", acceleration=");
		output.append(acceleration);
		output.append(", deceleration=");
		output.append(deceleration);
		output.append(", target=");
		output.append(target);
		output.append(", delayRegAction=");
		output.append(delayRegAction);
		output.append(", outputPulseTime=");
		output.append(outputPulseTime);
		output.append(", moveStatus=");
		output.append(moveStatus);
		output.append(", decelToStop=");
		output.append(decelToStop);
		output.append(", jerkRate=");
		output.append(jerkRate);
		output.append(", capturePosition=");
		output.append(capturePosition);
		output.append(", output type=");
		output.append(outputType);
		output.append(", event count=");
		output.append(eventCount);

		return (output.toString());
	}

	/**
	 * Thirteen entries in a fixed order, each read through its getter; the order differs from
	 * getTunableOperands, with moveStatus fourth, so the two lists cannot share indices.
	 */
	public AdcDataOperand[] getStatusOperands()
	{
		return new AdcDataOperand[]
		{ getVelocity(), getAcceleration(), getDeceleration(), getMoveStatus(), getTarget(), getDelayRegAction(),
				getJerkRate(), getEventCount(), getInProgressBit(), getCompleteBit(), getCapturePosition(),
				getOutputPulseTime(), getDecelToStop() };
	}

}
