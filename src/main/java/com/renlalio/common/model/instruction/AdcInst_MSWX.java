/*
 * Holds the settings of a serial write function block: enable flag, port name, slave node,
 * function code, status and error operands, addressing mode, queue threshold, word swap, polling
 * values and two vectors of tag operands and addresses. Plain getters and setters read and write
 * these fields directly. getDataOperands gathers the operand fields plus every tag operand into
 * one list. clone and copy duplicate this class's fields into a fresh or given instance, then hand
 * off to the superclass copy for inherited state.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AdcInst_MSWX extends com.renlalio.common.model.instruction.AdcFunctionBlock {
	private boolean enable = false;
	private String portName = "";
	private int slaveNodeNum = 1;
	/**
	 * Default function code 16; copy carries it over but nothing in this class reads it.
	 */
	private int modbusFunctionCode = 16;
	private AdcDataOperand timeoutBit = null;
	private AdcDataOperand busyBit = null;
	private AdcDataOperand completeBit = null;
	private AdcDataOperand errorBit = null;
	private AdcDataOperand errorString = null;
	private int modbusAddressing = 1;
	private boolean instPermissive = false;
	private int queueFullPercent = 75;
	private boolean mapSingleAddr = false;
	private boolean wordSwap = true;
	/**
	 * No initializer, so this starts false; it is stored and copied only.
	 */
	private boolean sequentialMapping;

	/**
	 * numTags is set independently of modbusTagnames, and nothing here keeps it equal to the
	 * vector's size.
	 */
	private int numTags;
	/**
	 * Raw Vector of tag operands: getDataOperands appends all its elements, and copy rebuilds it
	 * from cloneTags rather than sharing the elements.
	 */
	private Vector modbusTagnames = new Vector();
	private Vector modbusAddresses = new Vector();

	private int pollingOpt = 1;
	private int pollingRate = 100;
	private int pollingOffset = 0;

	public AdcInst_MSWX () {
		super();
	}

	public AdcInst_MSWX (String instName) {
		super(instName);
	}

	public static AdcInst_MSWX DefaultInstance () {
		return new AdcInst_MSWX("Modbus Serial Write");
	}

	public boolean getEnable () {
		return this.enable;
	}

	public String getPortName () {
		return this.portName;
	}

	public int getSlaveNodeNum () {
		return this.slaveNodeNum;
	}

	public int getModbusFunctionCode () {
		return this.modbusFunctionCode;
	}

	public AdcDataOperand getTimeoutBit () {
		return this.timeoutBit;
	}

	public AdcDataOperand getBusyBit () {
		return this.busyBit;
	}

	public AdcDataOperand getCompleteBit () {
		return this.completeBit;
	}

	public AdcDataOperand getErrorBit () {
		return this.errorBit;
	}

	public AdcDataOperand getErrorString () {
		return this.errorString;
	}

	public boolean getInstPermissive () {
		return this.instPermissive;
	}

	public int getQueueFullPercent () {
		return this.queueFullPercent;
	}

	/**
	 * The three map flags are fixed: these getters return false and the matching setters below
	 * discard their argument.
	 */
	public boolean getMapSint16 () {
		return false;
	}

	public boolean getMapAis16 () {
		return false;
	}

	public boolean getMapAos16 () {
		return false;
	}

	public boolean getMapSingleAddr () {
		return this.mapSingleAddr;
	}

	public boolean getWordSwap () {
		return this.wordSwap;
	}

	public int getModbusAddressing () {
		return this.modbusAddressing;
	}

	public boolean getSequentialMapping () {
		return this.sequentialMapping;
	}

	public int getNumTags () {
		return this.numTags;
	}

	/**
	 * Returns the live vector, so a caller's edits change this instance's tag list.
	 */
	public Vector getModbusTagnames () {
		return this.modbusTagnames;
	}

	public Vector getModbusAddresses () {
		return this.modbusAddresses;
	}

	public int getPollingOpt () {
		return this.pollingOpt;
	}

	public int getPollingRate () {
		return this.pollingRate;
	}

	public int getPollingOffset () {
		return this.pollingOffset;
	}

	public void setEnable (boolean enable) {
		this.enable = enable;
	}

	public void setPortName (String portName) {
		this.portName = portName;
	}

	public void setSlaveNodeNum (int slaveNodeNum) {
		this.slaveNodeNum = slaveNodeNum;
	}

	public void setModbusFunctionCode (int modbusFunctionCode) {
		this.modbusFunctionCode = modbusFunctionCode;
	}

	public void setTimeoutBit (AdcDataOperand timeoutBit) {
		this.timeoutBit = timeoutBit;
	}

	public void setBusyBit (AdcDataOperand busyBit) {
		this.busyBit = busyBit;
	}

	public void setCompleteBit (AdcDataOperand completeBit) {
		this.completeBit = completeBit;
	}

	public void setErrorBit (AdcDataOperand errorBit) {
		this.errorBit = errorBit;
	}

	public void setErrorString (AdcDataOperand errorString) {
		this.errorString = errorString;
	}

	public void setInstPermissive (boolean instPermissive) {
		this.instPermissive = instPermissive;
	}

	public void setQueueFullPercent (int queueFullPercent) {
		this.queueFullPercent = queueFullPercent;
	}

	public void setMapSint16 (boolean mapSint16) {
	}

	public void setMapAis16 (boolean mapAis16) {
	}

	public void setMapAos16 (boolean mapAos16) {
	}

	public void setMapSingleAddr (boolean mapSingleAddr) {
		this.mapSingleAddr = mapSingleAddr;
	}

	public void setWordSwap (boolean wordSwap) {
		this.wordSwap = wordSwap;
	}

	public void setModbusAddressing (int modbusAddressing) {
		this.modbusAddressing = modbusAddressing;
	}

	public void setSequentialMapping (boolean sequentialMapping) {
		this.sequentialMapping = sequentialMapping;
	}

	public void setNumTags (int numTags) {
		this.numTags = numTags;
	}

	/**
	 * Stores the reference as given; getDataOperands calls addAll on it, so it must be non-null
	 * before that call.
	 */
	public void setModbusTagnames (Vector modbusTagnames) {
		this.modbusTagnames = modbusTagnames;
	}

	public void setModbusAddresses (Vector modbusAddresses) {
		this.modbusAddresses = modbusAddresses;
	}

	public void setPollingOpt (int pollingOpt) {
		this.pollingOpt = pollingOpt;
	}

	public void setPollingRate (int pollingRate) {
		this.pollingRate = pollingRate;
	}

	public void setPollingOffset (int pollingOffset) {
		this.pollingOffset = pollingOffset;
	}

	/**
	 * Order is timeout, busy, complete, error, error string, then each tag operand in vector
	 * order; unset operands appear as null entries rather than being skipped.
	 */
	public java.util.List getDataOperands () {
		ArrayList dataOperands = new ArrayList();
		dataOperands.add(this.timeoutBit);
		dataOperands.add(this.busyBit);
		dataOperands.add(this.completeBit);
		dataOperands.add(this.errorBit);
		dataOperands.add(this.errorString);
		dataOperands.addAll(this.modbusTagnames);
		return dataOperands;
	}

	public Object clone () {
		return copy(new AdcInst_MSWX());
	}

	/**
	 * Fills dest only when it is an AdcInst_MSWX: operand fields get their own clones (null stays
	 * null), primitives are assigned, and then super.copy runs for any dest and its result is
	 * returned.
	 */
	public Object copy (Object dest) {
		if (dest instanceof AdcInst_MSWX) {
			AdcInst_MSWX mswx = (AdcInst_MSWX)dest;
			mswx.busyBit = (AdcDataOperand)(this.busyBit != null ? this.busyBit
				.clone() : null);
			mswx.completeBit = (AdcDataOperand)(this.completeBit != null ? this.completeBit
				.clone() : null);
			mswx.enable = this.enable;
			mswx.errorBit = (AdcDataOperand)(this.errorBit != null ? this.errorBit
				.clone() : null);
			mswx.errorString = (AdcDataOperand)(this.errorString != null ? this.errorString
				.clone() : null);
			mswx.instPermissive = this.instPermissive;
			mswx.mapSingleAddr = this.mapSingleAddr;
			// Vector.clone makes a new vector holding the same address elements.
			mswx.modbusAddresses = (Vector)(this.modbusAddresses != null ? this.modbusAddresses
				.clone() : null);
			mswx.modbusAddressing = this.modbusAddressing;
			mswx.modbusFunctionCode = this.modbusFunctionCode;
			// Unlike the addresses, tag operands go through cloneTags before being wrapped in a
			// new Vector.
			mswx.modbusTagnames = (this.modbusTagnames != null ? new Vector(cloneTags(this.modbusTagnames)) : null);
			// new String gives the copy its own String object with the same characters.
			mswx.portName = this.portName != null ? new String(this.portName)
					: null;
			mswx.queueFullPercent = this.queueFullPercent;
			mswx.sequentialMapping = this.sequentialMapping;
			mswx.numTags = this.numTags;
			mswx.slaveNodeNum = this.slaveNodeNum;
			mswx.timeoutBit = (AdcDataOperand)(this.timeoutBit != null ? this.timeoutBit
				.clone() : null);
			mswx.wordSwap = this.wordSwap;
			mswx.pollingOpt = this.pollingOpt;
			mswx.pollingRate = this.pollingRate;
			mswx.pollingOffset = this.pollingOffset;
		}
		return super.copy(dest);
	}

	public String getInstructionName () {
		return "MSWX";
	}

	public String generateCode () {
		return "MSWX";
	}

	/**
	 * Final, so subclasses keep this form: a newline, the class marker, then the superclass text.
	 */
	public final String toString () {
		StringBuffer buf = new StringBuffer();
		buf.append("\nAdcInst_MSWX::");
		buf.append(super.toString());
		return buf.toString();
	}

	/**
	 * No live status is reported: this returns null and getStatusOperands returns an empty array.
	 */
	public Object getCurrentStatus () {
		return null;
	}

	public AdcDataOperand[] getStatusOperands () {
		return new AdcDataOperand[0];
	}

	public Object getMonitorDisplayValues () {
		return null;
	} // getMonitorDisplayValues

}
