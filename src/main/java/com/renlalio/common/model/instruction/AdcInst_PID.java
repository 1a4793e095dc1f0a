/*
 * Models a PID instruction as a function block. Its settings live in six helper objects: a setup,
 * advanced and alarms block for the main loop, a second Minor set of the same three types, eight
 * auto-tune operands and four float limits held directly. Most getters and setters forward to one
 * of those blocks, so replacing a block through setSetup, setAdvanced, setAlarms or their Minor
 * forms redirects every later call. Some setters read the old value first and then fire a property
 * change plus an object or boolean change event; the rest change state without notice. Status,
 * tunable and data operand lists are built fresh from the blocks on each call, and copy
 * deep-clones all of this state into another instance.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcConstTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Holds two parallel sets of setup, advanced and alarms blocks. Every method ending in Minor works
 * on the second set, and the matching method without the suffix works on the first set.
 */
public class AdcInst_PID extends AdcFunctionBlock {
	/**
	 * Starts false by Java default; it is only read and written through its accessors and is
	 * carried over by copy.
	 */
	private boolean slaveMode;
	/**
	 * These two flags are plain state with no events fired on change; copy carries both to the
	 * destination.
	 */
	private boolean enable = false;
	private boolean manual = false;
	/**
	 * Both constructors create all six blocks, and the delegating accessors assume they are
	 * present. The block setters store whatever they are given without a null check, so a null
	 * here makes later forwarded calls throw NullPointerException.
	 */
	private AdcPID_Setup setup;
	private AdcPID_Advanced advanced;
	private AdcPID_Alarms alarms;
	private AdcPID_Setup setupMinor;
	private AdcPID_Advanced advancedMinor;
	private AdcPID_Alarms alarmsMinor;

	/* Auto-tune settings */
	private AdcDataOperand autoTuneControl = new AdcDataOperand(9, new AdcConstTag(0));
	/**
	 * Each auto-tune operand is built per instance with the same first argument, 9, and a constant
	 * tag. Because each instance gets its own objects, editing one PID's operand does not affect
	 * another's.
	 */
	private AdcDataOperand autoTuneType = new AdcDataOperand(9, new AdcConstTag(0));
	private AdcDataOperand loopType = new AdcDataOperand(9, new AdcConstTag(0));
	private AdcDataOperand pvDeadband = new AdcDataOperand(9, new AdcConstTag(0));
	/**
	 * The only auto-tune operand whose constant starts non-zero, at 5; the others start at 0.
	 */
	private AdcDataOperand pvInitBump = new AdcDataOperand(9, new AdcConstTag(5));
	private AdcDataOperand minStepSize = new AdcDataOperand(9, new AdcConstTag(0));
	private AdcDataOperand maxStepSize = new AdcDataOperand(9, new AdcConstTag(0));
	private AdcDataOperand autoTuneStatus = new AdcDataOperand(9, new AdcConstTag(0));

	/* These are the actual limits of the PID Instruction */
	private float setPointMin = -32768.0f;
	/**
	 * These bounds start at the 16-bit signed range, -32768 to 32767. They are read and written
	 * only through their accessors and copy, and nothing in this class clamps any operand to them.
	 */
	private float setPointMax = 32767.0f;
	private float outputMin = -32768.0f;
	private float outputMax = 32767.0f;

	/**
	 * Passes the name to the superclass and creates the setup, advanced and alarms blocks and
	 * their minor counterparts, as the no-arg constructor does.
	 */
	public AdcInst_PID(String name) {
		// The name goes to the superclass first, and only then are the six blocks built, one new
		// object each so the main and Minor sets never share state.
		super(name);
		setup = new AdcPID_Setup();
		advanced = new AdcPID_Advanced();
		alarms = new AdcPID_Alarms();
		setupMinor = new AdcPID_Setup();
		advancedMinor = new AdcPID_Advanced();
		alarmsMinor = new AdcPID_Alarms();
	}

	/**
	 * Built with the named constructor, so all six blocks are created.
	 */
	public static AdcInst_PID DefaultInstance() {
		return new AdcInst_PID("PID Loop");
	}

	@Override
	public void initNumRungs() {
		// Tells the superclass to lay out this block over two rungs.
		initRungPlacements(2);
	}

	/**
	 * Relies on the superclass no-arg constructor, so no name is set here. clone uses this
	 * constructor and then copy replaces all six freshly made blocks with clones of the source's
	 * blocks.
	 */
	public AdcInst_PID() {
		setup = new AdcPID_Setup();
		advanced = new AdcPID_Advanced();
		alarms = new AdcPID_Alarms();
		setupMinor = new AdcPID_Setup();
		advancedMinor = new AdcPID_Advanced();
		alarmsMinor = new AdcPID_Alarms();
	}

	public float getSetPointMin() {
		return setPointMin;
	}

	public float getSetPointMax() {
		return setPointMax;
	}

	public float getOutputMin() {
		return outputMin;
	}

	public float getOutputMax() {
		return outputMax;
	}

	/**
	 * The reset and cycle unit accessors return the int codes stored in the setup block; this
	 * class does not interpret them.
	 */
	public int getResetUnit() {
		return setup.getResetUnit();
	}

	public int getResetUnitMinor() {
		return setupMinor.getResetUnit();
	}

	public int getCycleUnit() {
		return setup.getCycleUnit();
	}

	public int getCycleUnitMinor() {
		return setupMinor.getCycleUnit();
	}

	public boolean getSlaveMode() {
		return slaveMode;
	}

	public boolean getEnable() {
		return enable;
	}

	public boolean getManual() {
		return manual;
	}

	public String getLoopName() {
		return setup.getLoopName();
	}

	/**
	 * Despite the name, this returns the loop name kept in the Minor setup block;
	 * setCascadeModeSetPoint writes the same field.
	 */
	public String getCascadeModeSetPoint() {
		return setupMinor.getLoopName();
	}

	public AdcPID_Setup getSetup() {
		return setup;
	}

	public AdcPID_Setup getSetupMinor() {
		return setupMinor;
	}

	public AdcDataOperand getSetPoint() {
		return setup.getSetpoint();
	}

	/**
	 * Reads the setpoint of the Minor setup block, the counterpart to getSetPoint on the main
	 * block.
	 */
	public AdcDataOperand getAutoSetPoint() {
		return setupMinor.getSetpoint();
	}

	public AdcDataOperand getCycleTime() {
		return setup.getCycleTime();
	}

	public AdcDataOperand getCycleTimeMinor() {
		return setupMinor.getCycleTime();
	}

	public AdcDataOperand getProcessVariable() {
		return setup.getProcessVariable();
	}

	public AdcDataOperand getProcessVariableMinor() {
		return setupMinor.getProcessVariable();
	}

	/**
	 * The Integral and Derivative Reset accessors map onto the setup block's integral and
	 * derivative gain operands.
	 */
	public AdcDataOperand getIntegralReset() {
		return setup.getIntegralGain();
	}

	public AdcDataOperand getIntegralResetMinor() {
		return setupMinor.getIntegralGain();
	}

	public AdcDataOperand getProportionalGain() {
		return setup.getProportionalGain();
	}

	public AdcDataOperand getProportionalGainMinor() {
		return setupMinor.getProportionalGain();
	}

	public AdcDataOperand getDerivativeReset() {
		return setup.getDerivativeGain();
	}

	public AdcDataOperand getDerivativeResetMinor() {
		return setupMinor.getDerivativeGain();
	}

	/**
	 * The input range accessors map onto the setup block's process variable min and max operands.
	 */
	public AdcDataOperand getPidInputMinRange() {
		return setup.getPVMin();
	}

	public AdcDataOperand getPidInputMinRangeMinor() {
		return setupMinor.getPVMin();
	}

	public AdcDataOperand getPidInputMaxRange() {
		return setup.getPVMax();
	}

	public AdcDataOperand getPidInputMaxRangeMinor() {
		return setupMinor.getPVMax();
	}

	public int getPidType() {
		return setup.getPidType();
	}

	public int getPidTypeMinor() {
		return setupMinor.getPidType();
	}

	/**
	 * Only type code 1 changes the text. For example, 1 gives "Time Proportional Advanced", while
	 * 0, 2 or any other code falls through to "Analog Out".
	 */
	public String getPidTypeText() {
		String rval = "Analog Out";
		if (getPidType() == 1) {
			rval = "Time Proportional Advanced";
		}
		return rval;
	}

	public AdcDataOperand getProcessOutput() {
		return setup.getOutput();
	}

	public AdcDataOperand getProcessOutputMinor() {
		return setupMinor.getOutput();
	}

	/**
	 * The output range accessors return the setup block's output min and max operands. These are
	 * separate from the float outputMin and outputMax fields above.
	 */
	public AdcDataOperand getPidOutputMinRange() {
		return setup.getOutputMin();
	}

	public AdcDataOperand getPidOutputMinRangeMinor() {
		return setupMinor.getOutputMin();
	}

	public AdcDataOperand getPidOutputMaxRange() {
		return setup.getOutputMax();
	}

	public AdcDataOperand getPidOutputMaxRangeMinor() {
		return setupMinor.getOutputMax();
	}

	public AdcDataOperand getUpperLimit() {
		return setup.getUpperLimit();
	}

	public AdcDataOperand getUpperLimitMinor() {
		return setupMinor.getUpperLimit();
	}

	public AdcDataOperand getLowerLimit() {
		return setup.getLowerLimit();
	}

	public AdcDataOperand getLowerLimitMinor() {
		return setupMinor.getLowerLimit();
	}

	public AdcPID_Advanced getAdvanced() {
		return advanced;
	}

	public AdcPID_Advanced getAdvancedMinor() {
		return advancedMinor;
	}

	public AdcDataOperand getSampleRate() {
		return advanced.getSampleRate();
	}

	public AdcDataOperand getSampleRateMinor() {
		return advancedMinor.getSampleRate();
	}

	/**
	 * Loop offset in this class is the advanced block's sample offset; the auto flag below is the
	 * matching sample-offset-auto setting.
	 */
	public AdcDataOperand getLoopOffset() {
		return advanced.getSampleOffset();
	}

	public AdcDataOperand getLoopOffsetMinor() {
		return advancedMinor.getSampleOffset();
	}

	/**
	 * Returns the main advanced block's cascade mode control operand.
	 */
	public AdcDataOperand getCascadeModeControl() {
		return advanced.getCascadeModeControl();
	}

	public boolean getLoopOffsetAuto() {
		return advanced.getSampleOffsetAuto();
	}

	public boolean getLoopOffsetAutoMinor() {
		return advancedMinor.getSampleOffsetAuto();
	}

	public AdcDataOperand getDerivativeLimit() {
		return advanced.getDerivativeLimit();
	}

	public AdcDataOperand getDerivativeLimitMinor() {
		return advancedMinor.getDerivativeLimit();
	}

	public AdcDataOperand getBiasTerm() {
		return advanced.getBiasTerm();
	}

	public AdcDataOperand getBiasTermMinor() {
		return advancedMinor.getBiasTerm();
	}

	public boolean getFreezeBiasEnable() {
		return advanced.getFreezeBiasEnable();
	}

	public boolean getFreezeBiasEnableMinor() {
		return advancedMinor.getFreezeBiasEnable();
	}

	public AdcDataOperand getProcOutputPerc() {
		return advanced.getProcOutputPerc();
	}

	public AdcDataOperand getProcOutputPercMinor() {
		return advancedMinor.getProcOutputPerc();
	}

	public boolean getPvTracking() {
		return advanced.getPvTracking();
	}

	public boolean getPvTrackingMinor() {
		return advancedMinor.getPvTracking();
	}

	public boolean getBaseDerOnPv() {
		return advanced.getBaseDerOnPv();
	}

	public boolean getBaseDerOnPvMinor() {
		return advancedMinor.getBaseDerOnPv();
	}

	public AdcDataOperand getFeedForward() {
		return advanced.getFeedForward();
	}

	public AdcDataOperand getFeedForwardMinor() {
		return advancedMinor.getFeedForward();
	}

	public AdcDataOperand getErrorDeadband() {
		return advanced.getErrorDeadBand();
	}

	public AdcDataOperand getErrorDeadbandMinor() {
		return advancedMinor.getErrorDeadBand();
	}

	public AdcDataOperand getErrorSquared() {
		return advanced.getErrorSquared();
	}

	public AdcDataOperand getErrorSquaredMinor() {
		return advancedMinor.getErrorSquared();
	}

	public AdcDataOperand getLinearSqRootExtract() {
		return advanced.getLinearSqRootExtract();
	}

	public AdcDataOperand getLinearSqRootExtractMinor() {
		return advancedMinor.getLinearSqRootExtract();
	}

	public int getPidAlgo1Type() {
		return advanced.getPidAlgo1Type();
	}

	public int getPidAlgo1TypeMinor() {
		return advancedMinor.getPidAlgo1Type();
	}

	public int getPidAlgo2Type() {
		return advanced.getPidAlgo2Type();
	}

	public int getPidAlgo2TypeMinor() {
		return advancedMinor.getPidAlgo2Type();
	}

	public int getTransferMode() {
		return advanced.getTransferMode();
	}

	public int getTransferModeMinor() {
		return advancedMinor.getTransferMode();
	}

	/**
	 * The alarm getters return the alarm block objects themselves, so changes made through them
	 * are seen by this instance.
	 */
	public AdcPID_Alarms getAlarms() {
		return alarms;
	}

	public AdcPID_Alarms getAlarmsMinor() {
		return alarmsMinor;
	}

	public AdcDataOperand getHighHighValue() {
		return alarms.getHighHighLimitValue();
	}

	public AdcDataOperand getHighHighValueMinor() {
		return alarmsMinor.getHighHighLimitValue();
	}

	public AdcDataOperand getHighValue() {
		return alarms.getHighLimitValue();
	}

	public AdcDataOperand getHighValueMinor() {
		return alarmsMinor.getHighLimitValue();
	}

	public AdcDataOperand getLowLowValue() {
		return alarms.getLowLowLimitValue();
	}

	public AdcDataOperand getLowLowValueMinor() {
		return alarmsMinor.getLowLowLimitValue();
	}

	public AdcDataOperand getLowValue() {
		return alarms.getLowLimitValue();
	}

	public AdcDataOperand getLowValueMinor() {
		return alarmsMinor.getLowLimitValue();
	}

	public AdcDataOperand getHighHighBit() {
		return alarms.getHighHighLimitAlarmBit();
	}

	public AdcDataOperand getHighHighBitMinor() {
		return alarmsMinor.getHighHighLimitAlarmBit();
	}

	public AdcDataOperand getHighBit() {
		return alarms.getHighLimitAlarmBit();
	}

	public AdcDataOperand getHighBitMinor() {
		return alarmsMinor.getHighLimitAlarmBit();
	}

	public AdcDataOperand getLowLowBit() {
		return alarms.getLowLowLimitAlarmBit();
	}

	public AdcDataOperand getLowLowBitMinor() {
		return alarmsMinor.getLowLowLimitAlarmBit();
	}

	public AdcDataOperand getLowBit() {
		return alarms.getLowLimitAlarmBit();
	}

	public AdcDataOperand getLowBitMinor() {
		return alarmsMinor.getLowLimitAlarmBit();
	}

	public AdcDataOperand getDeviationAlarmValue() {
		return alarms.getDeviationValue();
	}

	public AdcDataOperand getDeviationAlarmValueMinor() {
		return alarmsMinor.getDeviationValue();
	}

	public AdcDataOperand getDeviationAlarmBit() {
		return alarms.getDeviationAlarmBit();
	}

	public AdcDataOperand getDeviationAlarmBitMinor() {
		return alarmsMinor.getDeviationAlarmBit();
	}

	public AdcDataOperand getAlarmHysteresis() {
		return alarms.getAlarmHysteresis();
	}

	public AdcDataOperand getAlarmHysteresisMinor() {
		return alarmsMinor.getAlarmHysteresis();
	}

	public AdcDataOperand getDevLimitYellow() {
		return alarms.getDevLimitYellow();
	}

	public AdcDataOperand getDevLimitYellowMinor() {
		return alarmsMinor.getDevLimitYellow();
	}

	public AdcDataOperand getDevLimitYellowBit() {
		return alarms.getDevLimitYellowBit();
	}

	public AdcDataOperand getDevLimitYellowBitMinor() {
		return alarmsMinor.getDevLimitYellowBit();
	}

	public AdcDataOperand getDevLimitOrange() {
		return alarms.getDevLimitOrange();
	}

	public AdcDataOperand getDevLimitOrangeMinor() {
		return alarmsMinor.getDevLimitOrange();
	}

	public AdcDataOperand getDevLimitOrangeBit() {
		return alarms.getDevLimitOrangeBit();
	}

	public AdcDataOperand getDevLimitOrangeBitMinor() {
		return alarmsMinor.getDevLimitOrangeBit();
	}

	public AdcDataOperand getRateOfChange() {
		return alarms.getRateOfChange();
	}

	public AdcDataOperand getRateOfChangeMinor() {
		return alarmsMinor.getRateOfChange();
	}

	public AdcDataOperand getRateOfChangeBit() {
		return alarms.getRateOfChangeBit();
	}

	public AdcDataOperand getRateOfChangeBitMinor() {
		return alarmsMinor.getRateOfChangeBit();
	}

	/**
	 * The auto-tune getters return the stored operand objects directly, so a caller that mutates
	 * one changes this instance's state.
	 */
	public AdcDataOperand getAutoTuneCntrl() {
		return autoTuneControl;
	}

	/**
	 * Cascade mode is stored as an option flag inside the main advanced block, not in a field of
	 * this class.
	 */
	public boolean getCascadeMode() {
		return advanced.getCascadeModeOption();
	}

	public AdcDataOperand getAutoTuneType() {
		return autoTuneType;
	}

	public AdcDataOperand getLoopType() {
		return loopType;
	}

	public AdcDataOperand getPvDeadband() {
		return pvDeadband;
	}

	public AdcDataOperand getPvInitBump() {
		return pvInitBump;
	}

	public AdcDataOperand getMinStepSize() {
		return minStepSize;
	}

	public AdcDataOperand getMaxStepSize() {
		return maxStepSize;
	}

	public AdcDataOperand getAutoTuneStatus() {
		return autoTuneStatus;
	}

	/**
	 * The limit setters accept any float with no check that min stays below max.
	 */
	public void setSetPointMin(float setPointMin) {
		this.setPointMin = setPointMin;
	}

	public void setSetPointMax(float setPointMax) {
		this.setPointMax = setPointMax;
	}

	public void setOutputMin(float outputMin) {
		this.outputMin = outputMin;
	}

	public void setOutputMax(float outputMax) {
		this.outputMax = outputMax;
	}

	public void setSlaveMode(boolean slaveMode) {
		this.slaveMode = slaveMode;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}

	/**
	 * Swaps the whole main setup object without firing an event. Later forwarded calls such as
	 * getLoopName or getSetPoint read from the new object.
	 */
	public void setSetup(AdcPID_Setup setup) {
		this.setup = setup;
	}

	public void setLoopOffset(AdcDataOperand loopOffset) {
		advanced.setSampleOffset(loopOffset);
	}

	public void setLoopOffsetMinor(AdcDataOperand loopOffset) {
		advancedMinor.setSampleOffset(loopOffset);
	}

	public void setLoopOffsetAuto(boolean setting) {
		advanced.setSampleOffsetAuto(setting);
	}

	public void setLoopOffsetAutoMinor(boolean setting) {
		advancedMinor.setSampleOffsetAuto(setting);
	}

	public void setSetupMinor(AdcPID_Setup setupMinor) {
		this.setupMinor = setupMinor;
	}

	/**
	 * The old name is captured before the write so both events carry the before and after values.
	 * The property change fires before the object change, both under the same event name.
	 */
	public void setLoopName(String loopName) {
		String oldValue = getLoopName();
		setup.setLoopName(loopName);
		firePropertyChange("loopNameUpdated", oldValue, loopName);
		fireObjectChange("loopNameUpdated", oldValue, loopName);
		return;
	}

	/**
	 * Unlike setLoopName, this writes the Minor loop name without firing any event.
	 */
	public void setCascadeModeSetPoint(String loopName) {
		setupMinor.setLoopName(loopName);
	}

	public void setSetPoint(AdcDataOperand setPoint) {
		AdcDataOperand oldSetPoint = getSetPoint();
		setup.setSetpoint(setPoint);
		firePropertyChange("setPointUpdated", oldSetPoint, setPoint);
		fireObjectChange("setPointUpdated", oldSetPoint, setPoint);
		return;
	}

	/**
	 * Fires the same "setPointUpdated" name as setSetPoint, so a listener cannot tell from the
	 * event name alone which setpoint changed; only the old and new values differ.
	 */
	public void setAutoSetPoint(AdcDataOperand setPoint) {
		AdcDataOperand oldSetPoint = getAutoSetPoint();
		setupMinor.setSetpoint(setPoint);
		firePropertyChange("setPointUpdated", oldSetPoint, setPoint);
		fireObjectChange("setPointUpdated", oldSetPoint, setPoint);
		return;
	}

	/**
	 * Cycle time changes are stored without notifying listeners.
	 */
	public void setCycleTime(AdcDataOperand setting) {
		setup.setCycleTime(setting);
	}

	public void setCycleTimeMinor(AdcDataOperand setting) {
		setupMinor.setCycleTime(setting);
	}

	/**
	 * Follows the same capture-old, write, then two-event sequence as setLoopName. The Minor form
	 * reuses the "iGainUpdated" name.
	 */
	public void setIntegralReset(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getIntegralReset();
		setup.setIntegralGain(setting);
		firePropertyChange("iGainUpdated", oldSetting, setting);
		fireObjectChange("iGainUpdated", oldSetting, setting);
		return;
	}

	public void setIntegralResetMinor(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getIntegralResetMinor();
		setupMinor.setIntegralGain(setting);
		firePropertyChange("iGainUpdated", oldSetting, setting);
		fireObjectChange("iGainUpdated", oldSetting, setting);
		return;
	}

	/**
	 * Same old-value capture and two events as the other notifying setters; the Minor form shares
	 * the "procValueUpdated" name.
	 */
	public void setProcessVariable(AdcDataOperand procVar) {
		AdcDataOperand oldProcVar = getProcessVariable();
		setup.setProcessVariable(procVar);
		firePropertyChange("procValueUpdated", oldProcVar, procVar);
		fireObjectChange("procValueUpdated", oldProcVar, procVar);
	}

	public void setProcessVariableMinor(AdcDataOperand numVal) {
		AdcDataOperand oldValue = getProcessVariableMinor();
		setupMinor.setProcessVariable(numVal);
		firePropertyChange("procValueUpdated", oldValue, numVal);
		fireObjectChange("procValueUpdated", oldValue, numVal);
		return;
	}

	/**
	 * Captures the old gain, writes the new one, then fires property and object events under
	 * "pGainUpdated"; the Minor form fires the same name.
	 */
	public void setProportionalGain(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getProportionalGain();
		setup.setProportionalGain(setting);
		firePropertyChange("pGainUpdated", oldSetting, setting);
		fireObjectChange("pGainUpdated", oldSetting, setting);
		return;
	}

	public void setProportionalGainMinor(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getProportionalGainMinor();
		setupMinor.setProportionalGain(setting);
		firePropertyChange("pGainUpdated", oldSetting, setting);
		fireObjectChange("pGainUpdated", oldSetting, setting);
		return;
	}

	/**
	 * Fires "derivativeUpdated" for both the main and the Minor derivative setters.
	 */
	public void setDerivativeReset(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getDerivativeReset();
		setup.setDerivativeGain(setting);
		firePropertyChange("derivativeUpdated", oldSetting, setting);
		fireObjectChange("derivativeUpdated", oldSetting, setting);
		return;
	}

	public void setDerivativeResetMinor(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getDerivativeResetMinor();
		setupMinor.setDerivativeGain(setting);
		firePropertyChange("derivativeUpdated", oldSetting, setting);
		fireObjectChange("derivativeUpdated", oldSetting, setting);
		return;
	}

	/**
	 * Input range, PID type and unit setters write straight through to the setup blocks and fire
	 * nothing.
	 */
	public void setPidInputMinRange(AdcDataOperand setting) {
		setup.setPVMin(setting);
	}

	public void setPidInputMinRangeMinor(AdcDataOperand setting) {
		setupMinor.setPVMin(setting);
	}

	public void setPidInputMaxRange(AdcDataOperand setting) {
		setup.setPVMax(setting);
	}

	public void setPidInputMaxRangeMinor(AdcDataOperand setting) {
		setupMinor.setPVMax(setting);
	}

	public void setPidType(int setting) {
		setup.setPidType(setting);
	}

	public void setPidTypeMinor(int setting) {
		setupMinor.setPidType(setting);
	}

	/**
	 * The reset and cycle unit setters store the int code unchecked; any value is accepted.
	 */
	public void setResetUnit(int setting) {
		setup.setResetUnit(setting);
	}

	public void setResetUnitMinor(int setting) {
		setupMinor.setResetUnit(setting);
	}

	public void setCycleUnit(int setting) {
		setup.setCycleUnit(setting);
	}

	public void setCycleUnitMinor(int setting) {
		setupMinor.setCycleUnit(setting);
	}

	/**
	 * Fires "outputUpdated" after the write, for both the main and the Minor output operands.
	 */
	public void setProcessOutput(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getProcessOutput();
		setup.setOutput(setting);
		firePropertyChange("outputUpdated", oldSetting, setting);
		fireObjectChange("outputUpdated", oldSetting, setting);
		return;
	}

	public void setProcessOutputMinor(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getProcessOutputMinor();
		setupMinor.setOutput(setting);
		firePropertyChange("outputUpdated", oldSetting, setting);
		fireObjectChange("outputUpdated", oldSetting, setting);
		return;
	}

	/**
	 * The output range and limit setters forward to the setup blocks without events.
	 */
	public void setPidOutputMinRange(AdcDataOperand setting) {
		setup.setOutputMin(setting);
	}

	public void setPidOutputMinRangeMinor(AdcDataOperand setting) {
		setupMinor.setOutputMin(setting);
	}

	public void setPidOutputMaxRange(AdcDataOperand setting) {
		setup.setOutputMax(setting);
	}

	public void setPidOutputMaxRangeMinor(AdcDataOperand setting) {
		setupMinor.setOutputMax(setting);
	}

	public void setUpperLimit(AdcDataOperand setting) {
		setup.setUpperLimit(setting);
	}

	public void setUpperLimitMinor(AdcDataOperand setting) {
		setupMinor.setUpperLimit(setting);
	}

	public void setLowerLimit(AdcDataOperand setting) {
		setup.setLowerLimit(setting);
	}

	public void setLowerLimitMinor(AdcDataOperand setting) {
		setupMinor.setLowerLimit(setting);
	}

	/**
	 * Replaces the main advanced block wholesale, without an event. Every advanced-backed
	 * accessor, including getCascadeMode, then reads the new object.
	 */
	public void setAdvanced(AdcPID_Advanced setting) {
		advanced = setting;
	}

	public void setAdvancedMinor(AdcPID_Advanced setting) {
		advancedMinor = setting;
	}

	public void setSampleRate(AdcDataOperand setting) {
		advanced.setSampleRate(setting);
	}

	public void setSampleRateMinor(AdcDataOperand setting) {
		advancedMinor.setSampleRate(setting);
	}

	public void setCascadeModeControl(AdcDataOperand setting) {
		advanced.setCascadeModeControl(setting);
	}

	public void setCascadeModeControlMinor(AdcDataOperand setting) {
		advancedMinor.setCascadeModeControl(setting);
	}

	public void setDerivativeLimit(AdcDataOperand setting) {
		advanced.setDerivativeLimit(setting);
	}

	public void setDerivativeLimitMinor(AdcDataOperand setting) {
		advancedMinor.setDerivativeLimit(setting);
	}

	/**
	 * Among the advanced settings only the bias term pair notifies listeners, under
	 * "biasTermUpdated" for both.
	 */
	public void setBiasTerm(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getBiasTerm();
		advanced.setBiasTerm(setting);
		firePropertyChange("biasTermUpdated", oldSetting, setting);
		fireObjectChange("biasTermUpdated", oldSetting, setting);
		return;
	}

	public void setBiasTermMinor(AdcDataOperand setting) {
		AdcDataOperand oldSetting = getBiasTermMinor();
		advancedMinor.setBiasTerm(setting);
		firePropertyChange("biasTermUpdated", oldSetting, setting);
		fireObjectChange("biasTermUpdated", oldSetting, setting);
		return;
	}

	public void setFreezeBiasEnable(boolean setting) {
		advanced.setFreezeBiasEnable(setting);
	}

	public void setFreezeBiasEnableMinor(boolean setting) {
		advancedMinor.setFreezeBiasEnable(setting);
	}

	public void setProcOutputPerc(AdcDataOperand setting) {
		advanced.setProcOutputPerc(setting);
	}

	public void setProcOutputPercMinor(AdcDataOperand setting) {
		advancedMinor.setProcOutputPerc(setting);
	}

	public void setPvTracking(boolean setting) {
		advanced.setPvTracking(setting);
	}

	public void setPvTrackingMinor(boolean setting) {
		advancedMinor.setPvTracking(setting);
	}

	public void setBaseDerOnPv(boolean setting) {
		advanced.setBaseDerOnPv(setting);
	}

	public void setBaseDerOnPvMinor(boolean setting) {
		advancedMinor.setBaseDerOnPv(setting);
	}

	public void setFeedForward(AdcDataOperand setting) {
		advanced.setFeedForward(setting);
	}

	public void setFeedForwardMinor(AdcDataOperand setting) {
		advancedMinor.setFeedForward(setting);
	}

	public void setErrorDeadband(AdcDataOperand setting) {
		advanced.setErrorDeadBand(setting);
	}

	public void setErrorDeadbandMinor(AdcDataOperand setting) {
		advancedMinor.setErrorDeadBand(setting);
	}

	public void setErrorSquared(AdcDataOperand setting) {
		advanced.setErrorSquared(setting);
	}

	public void setErrorSquaredMinor(AdcDataOperand setting) {
		advancedMinor.setErrorSquared(setting);
	}

	public void setLinearSqRootExtract(AdcDataOperand setting) {
		advanced.setLinearSqRootExtract(setting);
	}

	public void setLinearSqRootExtractMinor(AdcDataOperand setting) {
		advancedMinor.setLinearSqRootExtract(setting);
	}

	public void setPidAlgo2Type(int setting) {
		advanced.setPidAlgo2Type(setting);
	}

	public void setPidAlgo2TypeMinor(int setting) {
		advancedMinor.setPidAlgo2Type(setting);
	}

	public void setTransferMode(int setting) {
		advanced.setTransferMode(setting);
	}

	public void setTransferModeMinor(int setting) {
		advancedMinor.setTransferMode(setting);
	}

	public void setPidAlgo1Type(int setting) {
		advanced.setPidAlgo1Type(setting);
	}

	public void setPidAlgo1TypeMinor(int setting) {
		advancedMinor.setPidAlgo1Type(setting);
	}

	/**
	 * The alarm setters forward to the alarm blocks and fire no events.
	 */
	public void setHighHighValue(AdcDataOperand setting) {
		alarms.setHighHighLimitValue(setting);
	}

	public void setHighHighValueMinor(AdcDataOperand setting) {
		alarmsMinor.setHighHighLimitValue(setting);
	}

	public void setHighValue(AdcDataOperand setting) {
		alarms.setHighLimitValue(setting);
	}

	public void setHighValueMinor(AdcDataOperand setting) {
		alarmsMinor.setHighLimitValue(setting);
	}

	public void setLowLowValue(AdcDataOperand setting) {
		alarms.setLowLowLimitValue(setting);
	}

	public void setLowLowValueMinor(AdcDataOperand setting) {
		alarmsMinor.setLowLowLimitValue(setting);
	}

	public void setLowValue(AdcDataOperand setting) {
		alarms.setLowLimitValue(setting);
	}

	public void setLowValueMinor(AdcDataOperand setting) {
		alarmsMinor.setLowLimitValue(setting);
	}

	public void setHighHighBit(AdcDataOperand setting) {
		alarms.setHighHighLimitAlarmBit(setting);
	}

	public void setHighHighBitMinor(AdcDataOperand setting) {
		alarmsMinor.setHighHighLimitAlarmBit(setting);
	}

	public void setHighBit(AdcDataOperand setting) {
		alarms.setHighLimitAlarmBit(setting);
	}

	public void setHighBitMinor(AdcDataOperand setting) {
		alarmsMinor.setHighLimitAlarmBit(setting);
	}

	public void setLowLowBit(AdcDataOperand setting) {
		alarms.setLowLowLimitAlarmBit(setting);
	}

	public void setLowLowBitMinor(AdcDataOperand setting) {
		alarmsMinor.setLowLowLimitAlarmBit(setting);
	}

	public void setLowBit(AdcDataOperand setting) {
		alarms.setLowLimitAlarmBit(setting);
	}

	public void setLowBitMinor(AdcDataOperand setting) {
		alarmsMinor.setLowLimitAlarmBit(setting);
	}

	public void setDeviationAlarmValue(AdcDataOperand setting) {
		alarms.setDeviationValue(setting);
	}

	public void setDeviationAlarmValueMinor(AdcDataOperand setting) {
		alarmsMinor.setDeviationValue(setting);
	}

	public void setDeviationAlarmBit(AdcDataOperand setting) {
		alarms.setDeviationAlarmBit(setting);
	}

	public void setDeviationAlarmBitMinor(AdcDataOperand setting) {
		alarmsMinor.setDeviationAlarmBit(setting);
	}

	public void setAlarmHysteresis(AdcDataOperand setting) {
		alarms.setAlarmHysteresis(setting);
	}

	public void setAlarmHysteresisMinor(AdcDataOperand setting) {
		alarmsMinor.setAlarmHysteresis(setting);
	}

	public void setDevLimitYellow(AdcDataOperand setting) {
		alarms.setDevLimitYellow(setting);
	}

	public void setDevLimitYellowMinor(AdcDataOperand setting) {
		alarmsMinor.setDevLimitYellow(setting);
	}

	public void setDevLimitYellowBit(AdcDataOperand setting) {
		alarms.setDevLimitYellowBit(setting);
	}

	public void setDevLimitYellowBitMinor(AdcDataOperand setting) {
		alarmsMinor.setDevLimitYellowBit(setting);
	}

	public void setDevLimitOrange(AdcDataOperand setting) {
		alarms.setDevLimitOrange(setting);
	}

	public void setDevLimitOrangeMinor(AdcDataOperand setting) {
		alarmsMinor.setDevLimitOrange(setting);
	}

	public void setDevLimitOrangeBit(AdcDataOperand setting) {
		alarms.setDevLimitOrangeBit(setting);
	}

	public void setDevLimitOrangeBitMinor(AdcDataOperand setting) {
		alarmsMinor.setDevLimitOrangeBit(setting);
	}

	public void setRateOfChange(AdcDataOperand setting) {
		alarms.setRateOfChange(setting);
	}

	public void setRateOfChangeMinor(AdcDataOperand setting) {
		alarmsMinor.setRateOfChange(setting);
	}

	public void setRateOfChangeBit(AdcDataOperand setting) {
		alarms.setRateOfChangeBit(setting);
	}

	public void setRateOfChangeBitMinor(AdcDataOperand setting) {
		alarmsMinor.setRateOfChangeBit(setting);
	}

	/**
	 * Because the values are booleans, the second event goes through fireBooleanChange instead of
	 * fireObjectChange; the property change still fires first.
	 */
	public void setCascadeMode(boolean setting) {
		boolean oldSetting = getCascadeMode();
		advanced.setCascadeModeOption(setting);
		firePropertyChange("cascadeUpdated", oldSetting, setting);
		fireBooleanChange("cascadeUpdated", oldSetting, setting);
		return;
	}

	/**
	 * Swaps the whole main alarms block, with no null check or event.
	 */
	public void setAlarms(AdcPID_Alarms setting) {
		alarms = setting;
	}

	public void setAlarmsMinor(AdcPID_Alarms setting) {
		alarmsMinor = setting;
	}

	/**
	 * The auto-tune setters store the given reference as is, so the caller and this instance share
	 * that operand object until copy clones it.
	 */
	public void setAutoTuneCntrl(AdcDataOperand autoTuneControl) {
		this.autoTuneControl = autoTuneControl;
	}

	public void setAutoTuneType(AdcDataOperand autoTuneType) {
		this.autoTuneType = autoTuneType;
	}

	public void setLoopType(AdcDataOperand loopType) {
		this.loopType = loopType;
	}

	public void setPvDeadband(AdcDataOperand pvDeadband) {
		this.pvDeadband = pvDeadband;
	}

	public void setPvInitBump(AdcDataOperand pvInitBump) {
		this.pvInitBump = pvInitBump;
	}

	public void setMinStepSize(AdcDataOperand minStepSize) {
		this.minStepSize = minStepSize;
	}

	public void setMaxStepSize(AdcDataOperand maxStepSize) {
		this.maxStepSize = maxStepSize;
	}

	public void setAutoTuneStatus(AdcDataOperand autoTuneStatus) {
		this.autoTuneStatus = autoTuneStatus;
	}

	@Override
	public AdcDataOperand[] getStatusOperands() {
		// Builds a new array of 11 operands on each call, all from the main setup block; the Minor
		// and alarm blocks are not included. The order is fixed for callers that read by position.
		AdcDataOperand[] rval = { getSetPoint(), getProcessVariable(), getProportionalGain(), getIntegralReset(),
				getDerivativeReset(), getPidInputMinRange(), getPidInputMaxRange(), getProcessOutput(),
				getCycleTime(), getPidOutputMinRange(), getPidOutputMaxRange() };
		return rval;
	}

	@Override
	public Vector getTunableOperands() {
		String[] tunableStrings;
		List<AdcDataOperand> tunableOperands;

		// PID type 0 has no output period and uses output range labels
		boolean outputsTermAct = getPidType() == 0;
		// Suffix appended to each label in the second half of the list, so Minor entries read like
		// "Sample Rate Minor".
		String pstr = " Minor";

		// The labels line up one-for-one with the operands built below: 21 main entries, then 19
		// Minor entries, 40 in all. The Minor half has no input range entries in either list. For
		// PID type 0, positions 0 and 21 hold null in both lists, so all other entries keep their
		// positions.
		tunableStrings = new String[] { (outputsTermAct ? null : "Output Period"), "Input Range Max",
				"Input Range Min", (outputsTermAct ? "Output Range Max" : "Output Time Per Cycle Max"),
				(outputsTermAct ? "Output Range Min" : "Output Time Per Cycle Min"), "Output Upper Limit",
				"Output Lower Limit", "Sample Rate", "Loop Offset", "Derivative Limit", "Feed Forward",
				"Error Deadband", "Error Squared", "High High Limit Value", "High Limit Value", "Low Limit Value",
				"Low Low Limit Value", "Deviation limit Yellow", "Deviation Limit Orange", "Rate of Change",
				"Alarm Hysteresis", (outputsTermAct ? null : "Output Period" + pstr),
				((outputsTermAct) ? "Output Range Max" : "Output Time Per Cycle Max") + pstr,
				((outputsTermAct) ? "Output Range Min" : "Output Time Per Cycle Min") + pstr,
				"Output Upper Limit" + pstr, "Output Lower Limit" + pstr, "Sample Rate" + pstr,
				"Loop Offset" + pstr, "Derivative Limit" + pstr, "Feed Forward" + pstr, "Error Deadband" + pstr,
				"Error Squared" + pstr, "High High Limit Value" + pstr, "High Limit Value" + pstr,
				"Low Limit Value" + pstr, "Low Low Limit Value" + pstr, "Deviation limit Yellow" + pstr,
				"Deviation Limit Orange" + pstr, "Rate of Change" + pstr, "Alarm Hysteresis" + pstr };

		// Arrays.asList accepts the null placeholders and gives a fixed-size list. For example,
		// with PID type 1, position 0 pairs "Output Period" with getCycleTime(), and position 3
		// pairs "Output Time Per Cycle Max" with getPidOutputMaxRange().
		tunableOperands = Arrays.asList((outputsTermAct ? null : getCycleTime()), getPidInputMaxRange(),
				getPidInputMinRange(), getPidOutputMaxRange(), getPidOutputMinRange(), getUpperLimit(),
				getLowerLimit(), getSampleRate(), getLoopOffset(), getDerivativeLimit(), getFeedForward(),
				getErrorDeadband(), getErrorSquared(), getHighHighValue(), getHighValue(), getLowValue(),
				getLowLowValue(), getDevLimitYellow(), getDevLimitOrange(), getRateOfChange(), getAlarmHysteresis(),
				(outputsTermAct ? null : getCycleTimeMinor()), getPidOutputMaxRangeMinor(),
				getPidOutputMinRangeMinor(), getUpperLimitMinor(), getLowerLimitMinor(), getSampleRateMinor(),
				getLoopOffsetMinor(), getDerivativeLimitMinor(), getFeedForwardMinor(), getErrorDeadbandMinor(),
				getErrorSquaredMinor(), getHighHighValueMinor(), getHighValueMinor(), getLowValueMinor(),
				getLowLowValueMinor(), getDevLimitYellowMinor(), getDevLimitOrangeMinor(),
				getRateOfChangeMinor(), getAlarmHysteresisMinor());

		// Both lists go to the inherited pairConstTags, which receives them in matching order.
		// Adding an entry to one list without the other at the same position would misalign every
		// later pair.
		return pairConstTags(Arrays.asList(tunableStrings), tunableOperands);
	}

	@Override
	public List getDataOperands() {
		// A new list on each call, filled in a fixed order: main setup, advanced and alarms, then
		// the same three for Minor. The eight auto-tune operands and the float limits are not
		// included.
		List operands = new ArrayList();
		operands.addAll(setup.getDataOperands());
		operands.addAll(advanced.getDataOperands());
		operands.addAll(alarms.getDataOperands());
		operands.addAll(setupMinor.getDataOperands());
		operands.addAll(advancedMinor.getDataOperands());
		operands.addAll(alarmsMinor.getDataOperands());
		return operands;
	}

	@Override
	public Object clone() {
		// Builds a bare instance through the no-arg constructor and lets copy fill it, so a clone
		// shares no block or auto-tune operand objects with the source.
		return copy(new AdcInst_PID());
	}

	@Override
	public Object copy(Object dest) {
		// When dest is not an AdcInst_PID, the PID-specific state is skipped and only the
		// superclass copy runs. Otherwise each block and auto-tune operand is cloned rather than
		// shared, and the flags and float limits are copied by value.
		if (dest instanceof AdcInst_PID) {
			AdcInst_PID pd = (AdcInst_PID) dest;
			pd.alarms = (AdcPID_Alarms) alarms.clone();
			pd.advanced = (AdcPID_Advanced) advanced.clone();
			pd.setup = (AdcPID_Setup) setup.clone();
			pd.alarmsMinor = (AdcPID_Alarms) alarmsMinor.clone();
			pd.advancedMinor = (AdcPID_Advanced) advancedMinor.clone();
			pd.setupMinor = (AdcPID_Setup) setupMinor.clone();
			pd.slaveMode = slaveMode;
			pd.enable = enable;
			pd.manual = manual;
			pd.autoTuneControl = (AdcDataOperand) autoTuneControl.clone();
			pd.autoTuneType = (AdcDataOperand) autoTuneType.clone();
			pd.loopType = (AdcDataOperand) loopType.clone();
			pd.pvDeadband = (AdcDataOperand) pvDeadband.clone();
			pd.pvInitBump = (AdcDataOperand) pvInitBump.clone();
			pd.minStepSize = (AdcDataOperand) minStepSize.clone();
			pd.maxStepSize = (AdcDataOperand) maxStepSize.clone();
			pd.autoTuneStatus = (AdcDataOperand) autoTuneStatus.clone();
			pd.setPointMin = setPointMin;
			pd.setPointMax = setPointMax;
			pd.outputMin = outputMin;
			pd.outputMax = outputMax;
		}
		// Runs after the PID fields are set, and its result is returned to the caller as the copy.
		return super.copy(dest);
	}

	@Override
	public String getInstructionName() {
		// The instruction name and the generated code are both the fixed string "PID", with no
		// operands included.
		return "PID";
	}

	public String generateCode() {
		return "PID";
	}

	@Override
	public final String toString() {
		// The output is a newline and a class tag followed by the superclass text. The method is
		// final, so subclasses cannot change this format.
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_PID::");
		sb.append(super.toString());
		return sb.toString();
	}

}
