/*
 * Models a network serial-read instruction as a plain holder of settings: port and node
 * addressing, a data type code, status and error operands, queue and permissive options, a remote
 * project with local and remote tag mappings, and polling settings. Callers fill it through the
 * setters, which check nothing and do not tie one field to another. getDataOperands gathers the
 * operands for outside use. clone builds a blank instance and fills it through copy, which
 * deep-copies operands and tag vectors and then hands off to the parent copy. The instruction name
 * and the emitted mnemonic are both the fixed text SRX.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Class: AdcInst_SRX.
 */
public class AdcInst_SRX extends AdcFunctionBlock
{
    // Objects.
    private boolean enable = false;

    /**
     * portName starts as an empty string rather than null, but the setter accepts null and copy
     * keeps a null value as null.
     */
    private String portName = "";
    /**
     * Default node number is 1; the setter enforces no bounds.
     */
    private int slaveNodeNum = 1;
    /**
     * Data type is kept as a raw integer code, default 0x02, and copied verbatim.
     */
    private int dataType = 0x02;

    /**
     * The five status operands below stay null until set; getDataOperands still lists them, so
     * users of that list can meet null entries.
     */
    private AdcDataOperand timeoutBit = null;
    private AdcDataOperand busyBit = null;
    private AdcDataOperand completeBit = null;
    private AdcDataOperand errorBit = null;
    private AdcDataOperand errorString = null;

    private boolean instPermissive = false;
    /**
     * Default of 75 is a percentage; the setter takes any int.
     */
    private int queueFullPercent = 75;

    private String remoteProjectName = null;
    /**
     * sequentialMapping and numTags have no initializer, so they start at the Java defaults false
     * and 0.
     */
    private boolean sequentialMapping;
    private int numTags;

    /**
     * Raw Vectors of tag entries; localTagnames feeds getDataOperands, while remoteTagnames is
     * only stored and copied.
     */
    private Vector localTagnames = null;
    private Vector remoteTagnames = null;

    /**
     * Polling settings default to option 1, rate 100 and offset 0, and copy carries them over as
     * plain values.
     */
    private int pollingOpt = 1;
    private int pollingRate = 100;
    private int pollingOffset = 0;


    // Constructs an instruction of class: AdcInst_SRX.
    public AdcInst_SRX()
    {
        super();
    }

    public AdcInst_SRX(String name)
    {
        super(name);
    }


    // Return a default instance of this class.
    public static AdcInst_SRX DefaultInstance()
    {
        // The display name given here goes to the parent constructor; the no-argument constructor
        // that clone uses does not pass one.
        return new AdcInst_SRX("Network Serial Read");
    }

    // Getters and Setters.
    public boolean getEnable() { return enable; }
    public String getPortName() { return portName; }
    public int getSlaveNodeNum() { return slaveNodeNum; }
    public int getDataType() { return dataType; }
    public AdcDataOperand getTimeoutBit() { return timeoutBit; }
    public AdcDataOperand getBusyBit() { return busyBit; }
    public AdcDataOperand getCompleteBit() { return completeBit; }
    public AdcDataOperand getErrorBit() { return errorBit; }
    public AdcDataOperand getErrorString() { return errorString; }
    public boolean getInstPermissive() { return instPermissive; }
    public int getQueueFullPercent() { return queueFullPercent; }
    public String getRemoteProjectName() { return remoteProjectName; }
    public boolean getSequentialMapping() { return sequentialMapping; }
    public int getNumTags() { return numTags; }

    /**
     * These getters hand out the stored Vector itself, so a caller's changes alter this
     * instruction.
     */
    public Vector getLocalTagnames()  { return localTagnames; }
    public Vector getRemoteTagnames() { return remoteTagnames; }

    public int getPollingOpt()      { return pollingOpt; }
    public int getPollingRate()     { return pollingRate; }
    public int getPollingOffset()   { return pollingOffset; }


    public void setEnable(boolean enable) { this.enable = enable; }
    public void setPortName(String portName) { this.portName = portName; }
    public void setSlaveNodeNum(int slaveNodeNum) { this.slaveNodeNum = slaveNodeNum; }
    public void setDataType(int dataType) { this.dataType = dataType; }
    public void setTimeoutBit(AdcDataOperand timeoutBit) { this.timeoutBit = timeoutBit; }
    public void setBusyBit(AdcDataOperand busyBit) { this.busyBit = busyBit; }
    public void setCompleteBit(AdcDataOperand completeBit) { this.completeBit = completeBit; }
    public void setErrorBit(AdcDataOperand errorBit) { this.errorBit = errorBit; }
    public void setErrorString(AdcDataOperand errorString) { this.errorString = errorString; }
    public void setInstPermissive(boolean instPermissive) { this.instPermissive = instPermissive; }
    public void setQueueFullPercent(int queueFullPercent) { this.queueFullPercent = queueFullPercent; }
    public void setRemoteProjectName(String remoteProjectName) { this.remoteProjectName = remoteProjectName; }
    public void setSequentialMapping(boolean sequentialMapping) { this.sequentialMapping = sequentialMapping; }
    public void setNumTags(int numTags) { this.numTags = numTags; }

    public void setLocalTagnames(Vector localTagnames)    { this.localTagnames = localTagnames; }
    public void setRemoteTagnames(Vector remoteTagnames)  { this.remoteTagnames = remoteTagnames; }

    public void setPollingOpt(int pollingOpt)         { this.pollingOpt = pollingOpt; }
    public void setPollingRate(int pollingRate)       { this.pollingRate = pollingRate; }
    public void setPollingOffset(int pollingOffset)   { this.pollingOffset = pollingOffset; }


    // Return a list of all the DataOperand objects used by this Instruction.
    public List getDataOperands()
    {
        // Order is fixed: timeout, busy, complete, error, error string, then each local tag entry.
        // With two local tags the list has seven entries, and any of the first five can be null.
        ArrayList dataOperands = new ArrayList();
        dataOperands.add(this.timeoutBit);
        dataOperands.add(this.busyBit);
        dataOperands.add(this.completeBit);
        dataOperands.add(this.errorBit);
        dataOperands.add(this.errorString);

        // Retrieve any local tags.
        if (localTagnames != null)
        {
            // addAll appends the Vector's elements, not the Vector itself; remote tags are not
            // included.
            dataOperands.addAll(localTagnames);
        }

        return dataOperands;
    }

    // Return an exact copy of this instruction.
    public Object clone()
    {
        // A fresh instance is passed in so copy can fill the SRX fields before the parent copy
        // runs.
        return copy(new AdcInst_SRX());
    }

    // Copy the contents of this object to the one passed in.
    public Object copy(Object instruction)
    {
        // If the target is not an SRX, this field block is skipped and only the parent copy
        // applies.
        if (instruction instanceof AdcInst_SRX)
        {
            AdcInst_SRX inst = (AdcInst_SRX) instruction;
            // Each operand is cloned so the copy can be edited without changing this instruction;
            // a null operand stays null.
            inst.busyBit = (this.busyBit != null) ? (AdcDataOperand) this.busyBit.clone() : null;
            inst.completeBit = (this.completeBit != null) ? (AdcDataOperand) this.completeBit.clone() : null;
            inst.dataType = this.dataType;
            inst.enable = this.enable;
            inst.errorBit = (this.errorBit != null) ? (AdcDataOperand) this.errorBit.clone() : null;
            inst.errorString = (this.errorString != null) ? (AdcDataOperand) this.errorString.clone() : null;
            inst.instPermissive = this.instPermissive;
            // The result of cloneTags is wrapped in a new Vector, so the copy owns a separate
            // Vector object.
            inst.localTagnames = (this.localTagnames != null) ? new Vector(cloneTags(this.localTagnames)) : null;
            // new String makes a distinct String object with the same text.
            inst.portName = (this.portName != null) ? new String(this.portName) : null;
            inst.queueFullPercent = this.queueFullPercent;
            inst.remoteProjectName = (this.remoteProjectName != null) ? new String(this.remoteProjectName) : null;
            inst.remoteTagnames = (this.remoteTagnames != null) ? new Vector(cloneTags(this.remoteTagnames)) : null;
            inst.sequentialMapping = this.sequentialMapping;
            inst.numTags = this.numTags;
            inst.slaveNodeNum = this.slaveNodeNum;
            inst.timeoutBit = (this.timeoutBit != null) ? (AdcDataOperand) this.timeoutBit.clone() : null;
            inst.pollingOpt = this.pollingOpt;
            inst.pollingRate = this.pollingRate;
            inst.pollingOffset = this.pollingOffset;
        }
        // The parent copy runs last, and its return value is what callers receive.
        return super.copy(instruction);
    }

    // Return the Instruction name.
    public String getInstructionName()
    {
        return "SRX";
    }

    // Return the ladder code mnemonic for this instruction.
    public String generateCode()
    {
        return "SRX";
    }

    /**
     * Declared final so subclasses keep this prefix; the leading newline separates entries when
     * several are printed.
     */
    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("\nAdcInst_SRX::");
        buf.append(super.toString());

        return buf.toString();
    }
}
