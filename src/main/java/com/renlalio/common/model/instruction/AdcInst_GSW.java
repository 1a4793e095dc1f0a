/*
 * Holds the settings of a GSW function block: run, jog, stop-mode and send-configuration flags,
 * two polling timings, six status operands, run and jog frequency operands, one drive-data object,
 * eleven write-data group objects, and run and stop option flags for each tab. The no-argument
 * constructor builds the drive data first and creates every group with that object's drive type,
 * and setDriveNode and setDriveType later push a new type into all twelve objects. The table
 * accessors delegate to the groups. getDataOperands, getTunableOperands and getStatusOperands
 * gather operands from the fields and groups, each in its own fixed order. clone runs the
 * no-argument constructor, and copy then overwrites each field of the new instance with a copy.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import unnamed.PlcManager;

public class AdcInst_GSW extends AdcFunctionBlock {

	/**
	 * Plain flags with no checks in their setters; copy transfers all four to the copy as they
	 * are.
	 */
	private boolean run = false;
	private boolean jog = false;
	private boolean stopMode = false;
	private boolean sendConfiguration = false;

	/**
	 * A new block polls every 100 with an initial delay of 0; the setters accept any int.
	 */
	private int pollEvery = 100;
	private int initPollDelay = 0;
	
	/**
	 * Status operands stay null until their setters run, and every getter passes the field through
	 * validateDataOperand rather than returning it directly.
	 */
	private AdcDataOperand timeoutBit = null;
	private AdcDataOperand busyBit = null;
	private AdcDataOperand completeBit = null;
	private AdcDataOperand successBit = null;
	private AdcDataOperand errorBit = null;
	private AdcDataOperand exceptionString = null;
	
	/**
	 * The run and jog frequency operands appear in all three operand lists, and getTunableOperands
	 * pairs them with the "Run Command" and "Jog Command" labels.
	 */
	private AdcDataOperand runFreq = null;
	private AdcDataOperand jogFreq = null;
	
	/**
	 * Only the no-argument constructor or the setters create these objects, and the table
	 * accessors, getDataOperands and getTunableOperands call them without null checks, so they
	 * must be set before any of those are used.
	 */
	private AdcGsDriveData driveData = null;
	private AdcGsMotorWriteData motorData = null;
	private AdcGsRampsWriteData rampsData = null;
	private AdcGsVoltHzWriteData voltHzData = null;
	private AdcGsDigitalWriteData digitalData = null;
	private AdcGsAnalogWriteData analogData = null;
	private AdcGsPresetsWriteData presetsData = null;
	private AdcGsProtectionWriteData protectionData = null;
	private AdcGsPidWriteData pidData = null;
	private AdcGsDisplayWriteData displayData = null;
	private AdcGsCommWriteData commData = null;
	private AdcGsEncoderWriteData encoderData = null;
	
	/**
	 * Both maps go from tab index 0 to 8, each tab to three flags. Only the no-argument
	 * constructor fills them, and copy gives the clone copies of them.
	 */
	private HashMap gsTabRunOptions = new HashMap(); // HashMap<Integer, boolean[]>
	private HashMap gsTabStopOptions = new HashMap(); // HashMap<Integer, boolean[]>
	
	
	public AdcInst_GSW() {
		super();
		
		// Per-tab option flags, keyed by tab index
		gsTabRunOptions.put(0, new boolean[] {true, true, true});
		gsTabRunOptions.put(1, new boolean[] {true, true, true});
		gsTabRunOptions.put(2, new boolean[] {true, true, true});
		gsTabRunOptions.put(3, new boolean[] {true, true, true});
		gsTabRunOptions.put(4, new boolean[] {true, true, true});
		// Tab 5 is the only tab in the run map whose first flag is false; in the stop map that
		// flag is false for tab 6 instead.
		gsTabRunOptions.put(5, new boolean[] {false, true, true});
		gsTabRunOptions.put(6, new boolean[] {true, true, true});
		gsTabRunOptions.put(7, new boolean[] {true, true, true});
		// Tab 8 has its first two flags false in both maps, so getGsTabRunOptions(8) and
		// getGsTabStopOptions(8) each return {false, false, true}, while tab 9 has no key and
		// returns null.
		gsTabRunOptions.put(8, new boolean[] {false, false, true});
		
		gsTabStopOptions.put(0, new boolean[] {true, true, true});
		gsTabStopOptions.put(1, new boolean[] {true, true, true});
		gsTabStopOptions.put(2, new boolean[] {true, true, true});
		gsTabStopOptions.put(3, new boolean[] {true, true, true});
		gsTabStopOptions.put(4, new boolean[] {true, true, true});
		gsTabStopOptions.put(5, new boolean[] {true, true, true});
		gsTabStopOptions.put(6, new boolean[] {false, true, true});
		gsTabStopOptions.put(7, new boolean[] {true, true, true});
		gsTabStopOptions.put(8, new boolean[] {false, false, true});

		// driveData must exist before getDriveType is called on the next line, because that getter
		// reads through getDriveData(); reversing the two steps would throw a
		// NullPointerException.
		driveData = new AdcGsDriveData();
		
		// The type is read once from the new drive-data object and handed to every group, so all
		// eleven groups start with the same type as the drive data.
		int driveType = getDriveType();
		
		motorData = new AdcGsMotorWriteData(driveType);
		rampsData = new AdcGsRampsWriteData(driveType);
		voltHzData = new AdcGsVoltHzWriteData(driveType);
		digitalData = new AdcGsDigitalWriteData(driveType);
		analogData = new AdcGsAnalogWriteData(driveType);
		presetsData = new AdcGsPresetsWriteData(driveType);
		protectionData = new AdcGsProtectionWriteData(driveType);
		pidData = new AdcGsPidWriteData(driveType);
		displayData = new AdcGsDisplayWriteData(driveType);
		commData = new AdcGsCommWriteData(driveType);
		encoderData = new AdcGsEncoderWriteData(driveType);
	}
	/**
	 * Only calls the superclass: the option maps stay empty, so every tab lookup returns null, and
	 * every drive and group object stays null.
	 */
	public AdcInst_GSW(String name) {
		super(name);
	}
	
	@Override
	public void initNumRungs () { initRungPlacements(4); }
	
	public static AdcInst_GSW DefaultInstance () {
		// Built through the no-arg constructor, so the drive, group objects and option maps exist.
		AdcInst_GSW inst = new AdcInst_GSW();
		inst.setComment("GS Drive Write");
		return inst;
	}
	
	public int getPollEvery() { return pollEvery; }
	
	/**
	 * Get the three-element array of boolean option values for the given tab in run mode.
	 * 
	 * @param the_tab_id The tab identification number.
	 * 
	 * @return The option array, or null if none is registered for the tab.
	 */
	public boolean[] getGsTabRunOptions (final int the_tab_id) { return (boolean[]) gsTabRunOptions.get(the_tab_id); }
	
	/**
	 * Get the three-element array of boolean option values for the given tab in stop mode.
	 * 
	 * @param the_tab_id The tab identification number.
	 * 
	 * @return The option array, or null if none is registered for the tab.
	 */
	public boolean[] getGsTabStopOptions (final int the_tab_id) { return (boolean[]) gsTabStopOptions.get(the_tab_id); }
	
	public int getInitPollDelay() { return initPollDelay; }
	
	public boolean getRun() { return run; }
	public boolean getJog() { return jog; }
	public boolean getStopMode() { return stopMode; }
	public boolean getSendConfiguration() { return sendConfiguration; }
	/**
	 * Node and type have no fields of their own here; they are read from driveData, so replacing
	 * driveData through setDriveData changes what both getters return.
	 */
	public int getDriveNode() { return getDriveData().getNodeNumber(); }
	public int getDriveType() { return getDriveData().getDriveType(); }
	public AdcDataOperand getTimeoutBit() { return validateDataOperand(timeoutBit); }
	public AdcDataOperand getBusyBit() { return validateDataOperand(busyBit); }
	public AdcDataOperand getCompleteBit() { return validateDataOperand(completeBit); }
	public AdcDataOperand getSuccessBit() { return validateDataOperand(successBit); }
	public AdcDataOperand getErrorBit() { return validateDataOperand(errorBit); }
	public AdcDataOperand getExceptionString() { return validateDataOperand(exceptionString); }
	public AdcDataOperand getRunFreq() { return validateDataOperand(runFreq); }
	public AdcDataOperand getJogFreq() { return validateDataOperand(jogFreq); }
	
	public AdcGsDriveData getDriveData() { return driveData; }
	public AdcGsMotorWriteData getMotorData() { return motorData; }
	/**
	 * Motor, presets, protection and display each expose one table; the other seven groups each
	 * expose separate run and stop tables.
	 */
	public Vector getMotorTable() { return motorData.getTableData(); }
	public AdcGsRampsWriteData getRampsData() { return rampsData; }
	public Vector getRampsRunTable() { return rampsData.getRunTableData(); }
	public Vector getRampsStopTable() { return rampsData.getStopTableData(); }
	public AdcGsVoltHzWriteData getVoltHzData() { return voltHzData; }
	public Vector getVoltHzRunTable() { return voltHzData.getRunTableData(); }
	public Vector getVoltHzStopTable() { return voltHzData.getStopTableData(); }
	public AdcGsDigitalWriteData getDigitalData() { return digitalData; }
	public Vector getDigitalRunTable() { return digitalData.getRunTableData(); }
	public Vector getDigitalStopTable() { return digitalData.getStopTableData(); }
	public AdcGsAnalogWriteData getAnalogData() { return analogData; }
	public Vector getAnalogRunTable() { return analogData.getRunTableData(); }
	public Vector getAnalogStopTable() { return analogData.getStopTableData(); }
	public AdcGsPresetsWriteData getPresetsData() { return presetsData; }
	public Vector getPresetsTable() { return presetsData.getTableData(); }
	public AdcGsProtectionWriteData getProtectionData() { return protectionData; }
	public Vector getProtectionTable() { return protectionData.getTableData(); }
	public AdcGsPidWriteData getPidData() { return pidData; }
	public Vector getPidRunTable() { return pidData.getRunTableData(); }
	public Vector getPidStopTable() { return pidData.getStopTableData(); }
	public AdcGsDisplayWriteData getDisplayData() { return displayData; }
	public Vector getDisplayTable() { return displayData.getTableData(); }
	public AdcGsCommWriteData getCommData() { return commData; }
	public Vector getCommRunTable() { return commData.getRunTableData(); }
	public Vector getCommStopTable() { return commData.getStopTableData(); }
	public AdcGsEncoderWriteData getEncoderData() { return encoderData; }
	public Vector getEncoderRunTable() { return encoderData.getRunTableData(); }
	public Vector getEncoderStopTable() { return encoderData.getStopTableData(); }
	
	/**
	 * The run, poll and delay setters store values with no range check.
	 */
	public void setRun (final boolean ___val) { run = ___val; }
	public void setPollEvery (final int ___val) { pollEvery = ___val; }
	public void setInitPollDelay (final int ___val) { initPollDelay = ___val; }
	
	public void setTimeoutBit(final AdcDataOperand ___adcDataOperand) { timeoutBit = ___adcDataOperand; }
	public void setBusyBit(final AdcDataOperand ___adcDataOperand) { busyBit = ___adcDataOperand; }
	public void setSuccessBit(final AdcDataOperand ___adcDataOperand) { successBit = ___adcDataOperand; }
	public void setCompleteBit(final AdcDataOperand ___adcDataOperand) { completeBit = ___adcDataOperand; }
	public void setErrorBit(final AdcDataOperand ___adcDataOperand) { errorBit = ___adcDataOperand; }
	public void setExceptionString(final AdcDataOperand ___adcDataOperand) { exceptionString = ___adcDataOperand; }
	
	
	/** Tells all of the contained data classes which drive type is in use.
	 * 
	 */
	public void setDriveType (final int the_drive_type) {
		// The drive data is updated first and then each group, so all twelve objects carry the
		// same type afterwards; a group swapped in later through its own setter keeps whatever
		// type it was built with.
		getDriveData().setDriveType(the_drive_type);
		getMotorData().setDriveType(the_drive_type);
		getRampsData().setDriveType(the_drive_type);
		getVoltHzData().setDriveType(the_drive_type);
		getDigitalData().setDriveType(the_drive_type);
		getAnalogData().setDriveType(the_drive_type);
		getPresetsData().setDriveType(the_drive_type);
		getProtectionData().setDriveType(the_drive_type);
		getPidData().setDriveType(the_drive_type);
		getDisplayData().setDriveType(the_drive_type);
		getCommData().setDriveType(the_drive_type);
		getEncoderData().setDriveType(the_drive_type);
	}
	
	public void setDriveNode(final int ___val) {
		// The node is stored before any lookup, so it stays recorded even if the lookup below
		// throws.
		getDriveData().setNodeNumber(___val);
		
		// Node 0 means no drive is assigned
		if (___val != 0) {
			// For example, setDriveNode(3) stores 3, takes drive 3's type from PlcManager and
			// passes it through setDriveType to all twelve objects; setDriveNode(0) stores 0 and
			// leaves every type as it was.
			setDriveType(PlcManager.getPlc().getEdrive(___val).getDriveType());
		}
		
	}
	
	public void setJog(final boolean ___val) { jog = ___val; }
	public void setStopMode(final boolean ___val) { stopMode = ___val; }
	public void setSendConfiguration(final boolean ___val) { sendConfiguration = ___val; }
	public void setRunFreq(final AdcDataOperand ___adcDataOperand) { runFreq = ___adcDataOperand; }
	public void setJogFreq(final AdcDataOperand ___adcDataOperand) { jogFreq = ___adcDataOperand; }
	
	/**
	 * Replacing the drive data does not update the groups' types; only setDriveType and
	 * setDriveNode do that.
	 */
	public void setDriveData(final AdcGsDriveData new_drive_data) { driveData = new_drive_data; }
	
	public void setMotorData(final AdcGsMotorWriteData new_motor_data) { motorData = new_motor_data; }
	public void setRampsData(final AdcGsRampsWriteData new_ramps_data) { rampsData = new_ramps_data; }
	public void setVoltHzData(final AdcGsVoltHzWriteData new_volt_hz_data) { voltHzData = new_volt_hz_data; }
	public void setDigitalData(final AdcGsDigitalWriteData new_digital_data) { digitalData = new_digital_data; }
	public void setAnalogData(final AdcGsAnalogWriteData new_analog_data) { analogData = new_analog_data; }
	public void setPresetsData(final AdcGsPresetsWriteData new_presets_data) { presetsData = new_presets_data; }
	public void setProtectionData(final AdcGsProtectionWriteData new_protection_data) { protectionData = new_protection_data; }
	public void setPidData(final AdcGsPidWriteData new_pid_data) { pidData = new_pid_data; }
	public void setDisplayData(final AdcGsDisplayWriteData new_display_data) { displayData = new_display_data; }
	public void setCommData(final AdcGsCommWriteData new_comm_data) { commData = new_comm_data; }
	public void setEncoderData(final AdcGsEncoderWriteData new_encoder_data) { encoderData = new_encoder_data; }
	
	
	/**
	 * Each table setter writes into the current group object, so it affects whichever object the
	 * matching setXxxData last installed.
	 */
	public void setMotorTable(final Vector new_table) { motorData.setTableData(new_table); }
	public void setRampsRunTable(final Vector new_table) { rampsData.setRunTableData(new_table); }
	public void setRampsStopTable(final Vector new_table) { rampsData.setStopTableData(new_table); }
	public void setVoltHzRunTable(final Vector new_table) { voltHzData.setRunTableData(new_table); }
	public void setVoltHzStopTable(final Vector new_table) { voltHzData.setStopTableData(new_table); }
	public void setDigitalRunTable(final Vector new_table) { digitalData.setRunTableData(new_table); }
	public void setDigitalStopTable(final Vector new_table) { digitalData.setStopTableData(new_table); }
	public void setAnalogRunTable(final Vector new_table) { analogData.setRunTableData(new_table); }
	public void setAnalogStopTable(final Vector new_table) { analogData.setStopTableData(new_table); }
	public void setPresetsTable(final Vector new_table) { presetsData.setTableData(new_table); }
	public void setProtectionTable(final Vector new_table) { protectionData.setTableData(new_table); }
	public void setPidRunTable(final Vector new_table) { pidData.setRunTableData(new_table); }
	public void setPidStopTable(final Vector new_table) { pidData.setStopTableData(new_table); }
	public void setDisplayTable(final Vector new_table) { displayData.setTableData(new_table); }
	public void setCommRunTable(final Vector new_table) { commData.setRunTableData(new_table); }
	public void setCommStopTable(final Vector new_table) { commData.setStopTableData(new_table); }
	public void setEncoderRunTable(final Vector new_table) { encoderData.setRunTableData(new_table); }
	public void setEncoderStopTable(final Vector new_table) { encoderData.setStopTableData(new_table); }
	
	
	// Overridden interface methods
	
	@Override
	public List getDataOperands () {
		// The frequency operands come first, then the six status operands, and then each group's
		// operands in the same group order used elsewhere.
		ArrayList dataOperands = new ArrayList();
		
		dataOperands.add(getRunFreq());
		dataOperands.add(getJogFreq());
		
		dataOperands.add(getTimeoutBit());
		dataOperands.add(getErrorBit());
		dataOperands.add(getSuccessBit());
		dataOperands.add(getCompleteBit());
		dataOperands.add(getBusyBit());
		dataOperands.add(getExceptionString());
		
		// The groups are read through their fields rather than their getters, so each one must be
		// non-null here.
		dataOperands.addAll(driveData.getDataOperands());
		dataOperands.addAll(motorData.getDataOperands());
		dataOperands.addAll(rampsData.getDataOperands());
		dataOperands.addAll(voltHzData.getDataOperands());
		dataOperands.addAll(digitalData.getDataOperands());
		dataOperands.addAll(analogData.getDataOperands());
		dataOperands.addAll(presetsData.getDataOperands());
		dataOperands.addAll(protectionData.getDataOperands());
		dataOperands.addAll(pidData.getDataOperands());
		dataOperands.addAll(displayData.getDataOperands());
		dataOperands.addAll(commData.getDataOperands());
		dataOperands.addAll(encoderData.getDataOperands());
		
		return dataOperands;
	}
	
	
	// Overridden general superclass methods
	
	@Override
	public Object clone () {
		// The no-argument constructor builds maps and group objects that copy then replaces with
		// copies of this block's values.
		return copy(new AdcInst_GSW());
	}
	
	@Override
	public Object copy (Object obj_place_holder) {
		// When the target is not an AdcInst_GSW, none of these fields is touched and only the
		// superclass copy runs.
		if (obj_place_holder instanceof AdcInst_GSW) {
			AdcInst_GSW clone = (AdcInst_GSW) obj_place_holder;
			
			clone.run = run;
            clone.jog = jog;
            clone.stopMode = stopMode;
            clone.pollEvery = pollEvery;
            clone.initPollDelay = initPollDelay;
            clone.sendConfiguration = sendConfiguration;
            
            // Each operand is cloned when present, so the copy never shares an operand object with
            // this block, and a null operand stays null.
            clone.timeoutBit = (timeoutBit != null) ? (AdcDataOperand) timeoutBit.clone() : null;
            clone.busyBit = (busyBit != null) ? (AdcDataOperand) busyBit.clone() : null;
            clone.completeBit = (completeBit != null) ? (AdcDataOperand) completeBit.clone() : null;
            clone.successBit =(successBit != null) ? (AdcDataOperand) successBit.clone() : null;
            clone.errorBit = (errorBit != null) ? (AdcDataOperand) errorBit.clone() : null;
            clone.exceptionString = (exceptionString != null) ? (AdcDataOperand) exceptionString.clone() : null;
            
            clone.runFreq = (runFreq != null) ? (AdcDataOperand) runFreq.clone() : null;
            clone.jogFreq = (jogFreq != null) ? (AdcDataOperand) jogFreq.clone() : null;
            
            // Each cast depends on the group's clone returning its own class; a null group stays
            // null in the copy.
            clone.driveData = (AdcGsDriveData) ((driveData != null) ? driveData.clone() : null);
            
            clone.motorData = (AdcGsMotorWriteData) ((motorData != null) ? motorData.clone() : null);
            clone.rampsData = (AdcGsRampsWriteData) ((rampsData != null) ? rampsData.clone() : null);
            clone.voltHzData = (AdcGsVoltHzWriteData) ((voltHzData != null) ? voltHzData.clone() : null);
            clone.digitalData = (AdcGsDigitalWriteData) ((digitalData != null) ? digitalData.clone() : null);
            clone.analogData = (AdcGsAnalogWriteData) ((analogData != null) ? analogData.clone() : null);
            clone.presetsData = (AdcGsPresetsWriteData) ((presetsData != null) ? presetsData.clone() : null);
            clone.protectionData = (AdcGsProtectionWriteData) ((protectionData != null) ? protectionData.clone() : null);
            clone.pidData = (AdcGsPidWriteData) ((pidData != null) ? pidData.clone() : null);
            clone.displayData = (AdcGsDisplayWriteData) ((displayData != null) ? displayData.clone() : null);
            clone.commData = (AdcGsCommWriteData) ((commData != null) ? commData.clone() : null);
            clone.encoderData = (AdcGsEncoderWriteData) ((encoderData != null) ? encoderData.clone() : null);
            
            // The option maps and their arrays are copied, so the copy and this instance are
            // independent.
            clone.gsTabRunOptions = new HashMap();
            clone.gsTabStopOptions = new HashMap();
            for (Object key : gsTabRunOptions.keySet()) {
                clone.gsTabRunOptions.put(key, ((boolean[]) gsTabRunOptions.get(key)).clone());
            }
            for (Object key : gsTabStopOptions.keySet()) {
                clone.gsTabStopOptions.put(key, ((boolean[]) gsTabStopOptions.get(key)).clone());
            }
		}
		// The superclass copy runs last in both branches, and its return value is what callers of
		// copy and clone receive.
		return super.copy(obj_place_holder);
	}
	
	@Override
	public Vector getTunableOperands () {
		
		// Labels and tags are built in two parallel lists, with the same group order and run
		// before stop in each group, so any group added to one list must go in at the same place
		// in the other.
		List param_values = new ArrayList();
		
		param_values.add("Run Command");
		param_values.add("Jog Command");
		
		param_values.addAll(motorData.getParamValues());
		param_values.addAll(rampsData.getRunParamValues());
		param_values.addAll(rampsData.getStopParamValues());
		param_values.addAll(voltHzData.getRunParamValues());
		param_values.addAll(voltHzData.getStopParamValues());
		param_values.addAll(digitalData.getRunParamValues());
		param_values.addAll(digitalData.getStopParamValues());
		param_values.addAll(analogData.getRunParamValues());
		param_values.addAll(analogData.getStopParamValues());
		param_values.addAll(presetsData.getParamValues());
		param_values.addAll(protectionData.getParamValues());
		param_values.addAll(pidData.getRunParamValues());
		param_values.addAll(pidData.getStopParamValues());
		param_values.addAll(displayData.getParamValues());
		param_values.addAll(commData.getRunParamValues());
		param_values.addAll(commData.getStopParamValues());
		param_values.addAll(encoderData.getRunParamValues());
		param_values.addAll(encoderData.getStopParamValues());
		
		List tag_values = new ArrayList();
		
		// These two tags line up with the "Run Command" and "Jog Command" labels added first to
		// param_values.
		tag_values.add(getRunFreq());
		tag_values.add(getJogFreq());
		
		tag_values.addAll(motorData.getTagValues());
		tag_values.addAll(rampsData.getRunTagValues());
		tag_values.addAll(rampsData.getStopTagValues());
		tag_values.addAll(voltHzData.getRunTagValues());
		tag_values.addAll(voltHzData.getStopTagValues());
		tag_values.addAll(digitalData.getRunTagValues());
		tag_values.addAll(digitalData.getStopTagValues());
		tag_values.addAll(analogData.getRunTagValues());
		tag_values.addAll(analogData.getStopTagValues());
		tag_values.addAll(presetsData.getTagValues());
		tag_values.addAll(protectionData.getTagValues());
		tag_values.addAll(pidData.getRunTagValues());
		tag_values.addAll(pidData.getStopTagValues());
		tag_values.addAll(displayData.getTagValues());
		tag_values.addAll(commData.getRunTagValues());
		tag_values.addAll(commData.getStopTagValues());
		tag_values.addAll(encoderData.getRunTagValues());
		tag_values.addAll(encoderData.getStopTagValues());
		
		// pairConstTags receives both lists in matching order.
		return pairConstTags(param_values, tag_values);
	}
	
	@Override
	public String getInstructionName () { return "GSW"; }
	public String generateCode() { return "GSW"; }
	@Override
	public final String toString () {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_GSW::");
		buffer.append(super.toString());
		return buffer.toString();
	}
	
	@Override
	public AdcDataOperand[] getStatusOperands() {
		// This order (busy, complete, success, error, timeout, exception, run frequency, jog
		// frequency) differs from the one in getDataOperands.
		return new AdcDataOperand[]{
				getBusyBit(), getCompleteBit(), getSuccessBit(), getErrorBit(), getTimeoutBit(), getExceptionString(), getRunFreq(), getJogFreq()};
	}
}
