/*
 * Holds the settings of the SWX network serial write block: port, slave node, data type, a group
 * of status operands, a queue-full percentage, remote project and tag mapping, and polling
 * options. Getters and setters hand values through unchanged, including the shared tag Vectors.
 * getDataOperands collects the status operands and then the local tag entries for callers that
 * process every operand of the block. clone fills a blank instance through copy, which deep-copies
 * operands, strings and tag vectors before delegating to the superclass copy.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AdcInst_SWX extends AdcFunctionBlock {
	private boolean enable = false;
	private String portName = "";
	/**
	 * Field defaults are slaveNodeNum 1, dataType 2, queueFullPercent 75, pollingOpt 1,
	 * pollingRate 100 and pollingOffset 0, and clone keeps them whenever copy does not overwrite
	 * them.
	 */
	private int slaveNodeNum = 1;
	private int dataType = 2;

	private AdcDataOperand timeoutBit = null;
	private AdcDataOperand busyBit = null;
	private AdcDataOperand completeBit = null;
	private AdcDataOperand errorBit = null;
	private AdcDataOperand errorString = null;
	private boolean instPermissive = false;
	private int queueFullPercent = 75;

	private String remoteProjectName = null;
	private boolean sequentialMapping;
	/**
	 * Stored apart from the two tag Vectors; no code here keeps it in step with their sizes.
	 */
	private int numTags;
	/**
	 * Both tag lists start as null; getDataOperands and copy treat null as having no tags.
	 */
	private Vector localTagnames = null;
	private Vector remoteTagnames = null;
	
	// Polling Option
	private int pollingOpt = 1;
	private int pollingRate = 100;
	private int pollingOffset = 0;

	public AdcInst_SWX() {
		super();
	}

	public AdcInst_SWX(String description) {
		super(description);
	}

	public static AdcInst_SWX DefaultInstance() {
		return new AdcInst_SWX("Network Serial Write");
	}

	public boolean getEnable() {
		return enable;
	}

	public String getPortName() {
		return portName;
	}

	public int getSlaveNodeNum() {
		return slaveNodeNum;
	}

	public int getDataType() {
		return dataType;
	}

	public AdcDataOperand getTimeoutBit() {
		return timeoutBit;
	}

	public AdcDataOperand getBusyBit() {
		return busyBit;
	}

	public AdcDataOperand getCompleteBit() {
		return completeBit;
	}

	public AdcDataOperand getErrorBit() {
		return errorBit;
	}

	public AdcDataOperand getErrorString() {
		return errorString;
	}

	public boolean getInstPermissive() {
		return instPermissive;
	}

	public int getQueueFullPercent() {
		return queueFullPercent;
	}

	public String getRemoteProjectName() {
		return remoteProjectName;
	}

	public boolean getSequentialMapping() {
		return sequentialMapping;
	}

	public int getNumTags() {
		return numTags;
	}

	/**
	 * Returns the live Vector, so adding or removing entries through it changes this instruction.
	 */
	public Vector getLocalTagnames() {
		return localTagnames;
	}

	public Vector getRemoteTagnames() {
		return remoteTagnames;
	}
	
	public int getPollingOpt() {
		return this.pollingOpt;
	}
	
	public int getPollingRate() {
		return this.pollingRate;
	}
	
	public int getPollingOffset() {
		return this.pollingOffset;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public void setSlaveNodeNum(int slaveNodeNum) {
		this.slaveNodeNum = slaveNodeNum;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setTimeoutBit(AdcDataOperand timeoutBit) {
		this.timeoutBit = timeoutBit;
	}

	public void setBusyBit(AdcDataOperand busyBit) {
		this.busyBit = busyBit;
	}

	public void setCompleteBit(AdcDataOperand completeBit) {
		this.completeBit = completeBit;
	}

	public void setErrorBit(AdcDataOperand errorBit) {
		this.errorBit = errorBit;
	}

	public void setErrorString(AdcDataOperand errorString) {
		this.errorString = errorString;
	}

	public void setInstPermissive(boolean instPermissive) {
		this.instPermissive = instPermissive;
	}

	public void setQueueFullPercent(int queueFullPercent) {
		this.queueFullPercent = queueFullPercent;
	}

	public void setRemoteProjectName(String remoteProjectName) {
		this.remoteProjectName = remoteProjectName;
	}

	public void setSequentialMapping(boolean sequentialMapping) {
		this.sequentialMapping = sequentialMapping;
	}

	public void setNumTags(int numTags) {
		this.numTags = numTags;
	}

	/**
	 * Stores the caller's Vector itself, so later changes the caller makes to it also show up
	 * here.
	 */
	public void setLocalTagnames(Vector localTagnames) {
		this.localTagnames = localTagnames;
	}

	public void setRemoteTagnames(Vector remoteTagnames) {
		this.remoteTagnames = remoteTagnames;
	}
	
	public void setPollingOpt(int pollingOpt) {
		this.pollingOpt = pollingOpt;
	}
	
	public void setPollingRate(int pollingRate) {
		this.pollingRate = pollingRate;
	}
	
	public void setPollingOffset(int pollingOffset) {
		this.pollingOffset = pollingOffset;
	}

	@Override
	public List getDataOperands() {
		// Adds five status operands in a fixed order, even when some of them are null, and then
		// adds every local tag entry; remote tags are not included.
		List dataOperands = new ArrayList();
		dataOperands.add(this.timeoutBit);
		dataOperands.add(this.busyBit);
		dataOperands.add(this.completeBit);
		dataOperands.add(this.errorBit);
		dataOperands.add(this.errorString);

		// When the local tags are null, only the five status entries are returned.
		if (this.localTagnames != null) {
			dataOperands.addAll(this.localTagnames);
		}

		return dataOperands;
	}

	@Override
	public Object clone() {
		return copy(new AdcInst_SWX());
	}

	@Override
	public Object copy(Object object) {
		if (object instanceof AdcInst_SWX) {
			AdcInst_SWX enw = (AdcInst_SWX) object;
			// Fields are copied in a different order from their declarations, so a field added to
			// the class has to be added to this list by hand.
			enw.busyBit = (AdcDataOperand) (this.busyBit != null ? this.busyBit.clone() : null);
			enw.completeBit = (AdcDataOperand) (this.completeBit != null ? this.completeBit.clone() : null);
			enw.dataType = this.dataType;
			enw.enable = this.enable;
			enw.errorBit = (AdcDataOperand) (this.errorBit != null ? this.errorBit.clone() : null);
			enw.errorString = (AdcDataOperand) (this.errorString != null ? this.errorString.clone() : null);
			enw.instPermissive = this.instPermissive;
			// Wraps the result of cloneTags in a new Vector, so the copy never shares a tag Vector
			// with this instance; a null list stays null.
			enw.localTagnames = (this.localTagnames != null ? new Vector(cloneTags(this.localTagnames)) : null);
			// Unlike the SVM copy, this one checks the strings for null and keeps null instead of
			// calling new String on it.
			enw.portName = this.portName != null ? new String(this.portName) : null;
			enw.queueFullPercent = this.queueFullPercent;
			enw.remoteProjectName = this.remoteProjectName != null ? new String(this.remoteProjectName) : null;
			enw.remoteTagnames = (this.remoteTagnames != null ? new Vector(cloneTags(this.remoteTagnames)) : null);
			enw.sequentialMapping = this.sequentialMapping;
			enw.numTags = this.numTags;
			enw.slaveNodeNum = this.slaveNodeNum;
			enw.timeoutBit = (AdcDataOperand) (this.timeoutBit != null ? this.timeoutBit.clone() : null);
			enw.pollingOpt = this.pollingOpt;
			enw.pollingRate = this.pollingRate;
			enw.pollingOffset = this.pollingOffset;
		}

		// Runs after all subclass fields are written, and its result is returned from both copy
		// and clone.
		return super.copy(object);
	}

	@Override
	public String getInstructionName() {
		// Same fixed text as generateCode.
		return "SWX";
	}

	public String generateCode() {
		return "SWX";
	}

	@Override
	public final String toString() {
		// Builds a newline, the class tag and then the superclass text; the method is final.
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_SWX::");
		buffer.append(super.toString());
		return buffer.toString();
	}
}
