/*
 * Describes a read group of 16 drive status values, each kept by the base class as a row reached
 * by index 0 to 15. For one index, four things line up: the operand from getOperandAt and
 * setOperandAt, the parameter code in getParamValues, the label in getItemValues and the boolean
 * triple in driveFlags. Constructors pass 16 to the base class and then install the flag map.
 * getDataOperands returns all operands in index order, and clone builds an instance with the same
 * drive type that copy then fills.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The getter and setter for each value use one shared index, checked pair by pair. Moving a row
 * means changing both accessors along with the row's code, label and flag entry.
 */
public class AdcGsStatusReadData extends AdcAbstractGSParameterGroup {

    /**
     * These fields are read only by copy(). The getters read rows from the base class, and the
     * setters store into those rows.
     */
    private AdcDataOperand errorCodeRTag = null;
    private AdcDataOperand statusOfAcDriveRTag = null;
    private AdcDataOperand freqCmdFRTag = null;
    private AdcDataOperand outputFreqHRTag = null;
    private AdcDataOperand outputCurrentARTag = null;
    private AdcDataOperand dcBusVoltageURTag = null;
    private AdcDataOperand outputVoltageERTag = null;
    private AdcDataOperand motorRpmRTag = null;
    private AdcDataOperand scaleFreqLoWordRTag = null;
    private AdcDataOperand scaleFreqHiWordRTag = null;
    private AdcDataOperand powerFactorAngleRTag = null;
    private AdcDataOperand pctLoadRTag = null;
    private AdcDataOperand pidSetPtRTag = null;
    private AdcDataOperand pidFeedbackRTag = null;
    private AdcDataOperand softwareVerRTag = null;
    private AdcDataOperand serialLinkStatusTag = null;

    /**
     * The 16 here equals getRowCount and the length of each list below, so change them together.
     * The flag map is installed only after the base constructor returns.
     */
    public AdcGsStatusReadData() {
        super(16);
        initFlags();
    }
    
    /**
     * @param driveType
     */
    public AdcGsStatusReadData(final int driveType) {
        super(driveType,16);
        initFlags();
    }

    /**
     * Final, so a subclass cannot change the count. It must equal the constructor argument and the
     * number of flag keys.
     */
    @Override
    protected final int getRowCount() {
        return 16;
    }

    /**
     * Row 0 has code P21.00. Each getter's index picks the code and the label at the same position
     * in getParamValues and getItemValues.
     */
    public AdcDataOperand getErrorCodeRTag() {
        return this.getOperandAt(0);
    }

    public AdcDataOperand getStatusOfAcDriveRTag() {
        return this.getOperandAt(1);
    }

    public AdcDataOperand getFreqCmdFRTag() {
        return this.getOperandAt(2);
    }

    public AdcDataOperand getOutputFreqHRTag() {
        return this.getOperandAt(3);
    }

    public AdcDataOperand getOutputCurrentARTag() {
        return this.getOperandAt(4);
    }

    public AdcDataOperand getDcBusVoltageURTag() {
        return this.getOperandAt(5);
    }

    public AdcDataOperand getOutputVoltageERTag() {
        return this.getOperandAt(6);
    }

    public AdcDataOperand getMotorRpmRTag() {
        return this.getOperandAt(7);
    }

    /**
     * Rows 8 and 9 hold the low and high words of one scaled frequency, with codes P21.08 and
     * P21.09. getDataOperands keeps the low word first.
     */
    public AdcDataOperand getScaleFreqLoWordRTag() {
        return this.getOperandAt(8);
    }

    public AdcDataOperand getScaleFreqHiWordRTag() {
        return this.getOperandAt(9);
    }

    public AdcDataOperand getPowerFactorAngleRTag() {
        return this.getOperandAt(10);
    }

    public AdcDataOperand getPctLoadRTag() {
        return this.getOperandAt(11);
    }

    public AdcDataOperand getPidSetPtRTag() {
        return this.getOperandAt(12);
    }

    public AdcDataOperand getPidFeedbackRTag() {
        return this.getOperandAt(13);
    }

    /**
     * Row 14 maps to code P21.16, not P21.14, because getParamValues skips P21.14 and P21.15.
     */
    public AdcDataOperand getSoftwareVerRTag() {
        return this.getOperandAt(14);
    }

    /**
     * Row 15 is the only row whose code lies outside P21: its code is P22.01.
     */
    public AdcDataOperand getSerialLinkStatusTag() {
        return this.getOperandAt(15);
    }
    
    // Flags for each row, keyed by row index.
    private void initFlags(){
        
        // One entry for each row from 0 to 15, keyed by boxed Integer. All flags are true except
        // the first flag of row 10 (power factor angle), row 12 (PID setpoint) and row 13 (PID
        // feedback). Assigning driveFlags replaces any map set earlier.
        HashMap flags = new HashMap();
        flags.put(new Integer(0), new boolean[] {true, true, true});
        flags.put(new Integer(1), new boolean[] {true, true, true});
        flags.put(new Integer(2), new boolean[] {true, true, true});
        flags.put(new Integer(3), new boolean[] {true, true, true});
        flags.put(new Integer(4), new boolean[] {true, true, true});
        flags.put(new Integer(5), new boolean[] {true, true, true});
        flags.put(new Integer(6), new boolean[] {true, true, true});
        flags.put(new Integer(7), new boolean[] {true, true, true});
        flags.put(new Integer(8), new boolean[] {true, true, true});
        flags.put(new Integer(9), new boolean[] {true, true, true});
        flags.put(new Integer(10), new boolean[] {false, true, true});
        flags.put(new Integer(11), new boolean[] {true, true, true});
        flags.put(new Integer(12), new boolean[] {false, true, true});
        flags.put(new Integer(13), new boolean[] {false, true, true});
        flags.put(new Integer(14), new boolean[] {true, true, true});
        flags.put(new Integer(15), new boolean[] {true, true, true});
        
        this.driveFlags = flags;

    }

    /**
     * Returns a new Vector on each call, so a caller can change it freely. Codes run from P21.00
     * to P21.13 for rows 0 to 13, then jump to P21.16 and P22.01 for rows 14 and 15.
     */
    @Override
    public Vector getParamValues() {
        
        Vector v = new Vector();
        v.add("P21.00");
        v.add("P21.01");
        v.add("P21.02");
        v.add("P21.03");
        v.add("P21.04");
        v.add("P21.05");
        v.add("P21.06");
        v.add("P21.07");
        v.add("P21.08");
        v.add("P21.09");
        v.add("P21.10");
        v.add("P21.11");
        v.add("P21.12");
        v.add("P21.13");
        v.add("P21.16");
        v.add("P22.01");
        
        return v;
        
    }

    /**
     * Labels are in row order, aligned with getParamValues. For example, position 7, "RPM of motor
     * connected to drive", pairs with code P21.07 and getMotorRpmRTag.
     */
    @Override
    public Vector getItemValues() {
        
        Vector v = new Vector();
        v.add("Stores error codes");
        v.add("Shows current run, stop, direction, etc");
        v.add("Frequency command to drive");
        v.add("Actual preset frequency to drive");
        v.add("Output current of drive");
        v.add("Bus voltage of drive");
        v.add("Actual output voltage of drive");
        v.add("RPM of motor connected to drive");
        v.add("Frequency after scaled calculation (low word)");
        v.add("Frequency after scaled calculation (high word)");
        v.add("Power factor angle of the drive");
        v.add("Percentage of load on the drive");
        v.add("PID setpoint on the drive");
        v.add("PID feedback signal on the drive");
        v.add("Firmware version in the drive");
        v.add("Serial Link Status (EDRV to Drive)");
        
        return v;
    }


    /**
     * Stores into base row 0, the same index getErrorCodeRTag reads. The private field of the same
     * name is left unchanged.
     */
    public void setErrorCodeRTag(AdcDataOperand errorCodeRTag) {
        setOperandAt(0, errorCodeRTag);
    }

    public void setStatusOfAcDriveRTag(AdcDataOperand statusOfAcDriveRTag) {
        setOperandAt(1, statusOfAcDriveRTag);
    }

    public void setFreqCmdFRTag(AdcDataOperand freqCmdFRTag) {
        setOperandAt(2, freqCmdFRTag);
    }

    public void setOutputFreqHRTag(AdcDataOperand outputFreqHRTag) {
        setOperandAt(3, outputFreqHRTag);
    }

    public void setOutputCurrentARTag(AdcDataOperand outputCurrentARTag) {
        setOperandAt(4, outputCurrentARTag);
    }

    public void setDcBusVoltageURTag(AdcDataOperand dcBusVoltageURTag) {
        setOperandAt(5, dcBusVoltageURTag);
    }

    public void setOutputVoltageERTag(AdcDataOperand outputVoltageERTag) {
        setOperandAt(6, outputVoltageERTag);
    }

    public void setMotorRpmRTag(AdcDataOperand motorRpmRTag) {
        setOperandAt(7, motorRpmRTag);
    }

    public void setScaleFreqLoWordRTag(AdcDataOperand scaleFreqLoWordRTag) {
        setOperandAt(8, scaleFreqLoWordRTag);
    }

    public void setScaleFreqHiWordRTag(AdcDataOperand scaleFreqHiWordRTag) {
        setOperandAt(9, scaleFreqHiWordRTag);
    }

    public void setPowerFactorAngleRTag(AdcDataOperand powerFactorAngleRTag) {
        setOperandAt(10, powerFactorAngleRTag);
    }

    public void setPctLoadRTag(AdcDataOperand pctLoadRTag) {
        setOperandAt(11, pctLoadRTag);
    }

    public void setPidSetPtRTag(AdcDataOperand pidSetPtRTag) {
        setOperandAt(12, pidSetPtRTag);
    }

    public void setPidFeedbackRTag(AdcDataOperand pidFeedbackRTag) {
        setOperandAt(13, pidFeedbackRTag);
    }

    public void setSoftwareVerRTag(AdcDataOperand softwareVerRTag) {
        setOperandAt(14, softwareVerRTag);
    }

    /**
     * Index 15 matches getSerialLinkStatusTag and the last code, P22.01.
     */
    public void setSerialLinkStatusTag(AdcDataOperand serialLinkStatusTag) {
        setOperandAt(15, serialLinkStatusTag);
    }

    /**
     * @return The list of operands in the following order:
     *            <p>ErrorCodeRTag</p>
     *            <p>StatusOfAcDriveRTag</p>
     *            <p>FreqCmdFRTag</p>
     *            <p>OutputFreqHRTag</p>
     *            <p>OutputCurrentARTag</p>
     *            <p>DcBusVoltageURTag</p>
     *            <p>OutputVoltageERTag</p>
     *            <p>MotorRpmRTag</p>
     *            <p>ScaleFreqLoWordRTag</p>
     *            <p>ScaleFreqHiWordRTag</p>
     *            <p>PowerFactorAngleRTag</p>
     *            <p>PctLoadRTag</p>
     *            <p>PidSetPtRTag</p>
     *            <p>PidFeedbackRTag</p>
     *            <p>SoftwareVerRTag</p>
     *            <p>SerialLinkStatusTag</p>
     */
    @Override
    public List getDataOperands() {
        
        // A new list with one slot per row. Null operands are added as null, so list position
        // always equals row index.
        List dataOperands = new ArrayList();
        
        dataOperands.add(this.getErrorCodeRTag());
        dataOperands.add(this.getStatusOfAcDriveRTag());
        dataOperands.add(this.getFreqCmdFRTag());
        dataOperands.add(this.getOutputFreqHRTag());
        dataOperands.add(this.getOutputCurrentARTag());
        dataOperands.add(this.getDcBusVoltageURTag());
        dataOperands.add(this.getOutputVoltageERTag());
        dataOperands.add(this.getMotorRpmRTag());
        dataOperands.add(this.getScaleFreqLoWordRTag());
        dataOperands.add(this.getScaleFreqHiWordRTag());
        dataOperands.add(this.getPowerFactorAngleRTag());
        dataOperands.add(this.getPctLoadRTag());
        dataOperands.add(this.getPidSetPtRTag());
        dataOperands.add(this.getPidFeedbackRTag());
        dataOperands.add(this.getSoftwareVerRTag());
        dataOperands.add(this.getSerialLinkStatusTag());

        return dataOperands;
    }

    /**
     * The fresh instance's constructor installs a new flag map, then copy fills it. The object
     * returned is whatever copy returns.
     */
    @Override
    public Object clone() {
        return this.copy(new AdcGsStatusReadData(this.getDriveType()));
    }

    @Override
    public Object copy(Object to) {

        // Only a target of this class gets its fields set; any other target goes straight to the
        // base copy. Each non-null field becomes a clone of this object's operand, and a null
        // field stays null.
        if (to instanceof AdcGsStatusReadData){
            
            AdcGsStatusReadData copy = ((AdcGsStatusReadData)to);
            
            // The target receives the clone, not the same reference, so reassigning one object's
            // field does not change the other's.
            copy.errorCodeRTag = (this.errorCodeRTag != null)
                    ? (AdcDataOperand)this.errorCodeRTag.clone() : null;
            copy.statusOfAcDriveRTag = (this.statusOfAcDriveRTag != null)
                    ? (AdcDataOperand)this.statusOfAcDriveRTag.clone() : null;
            copy.freqCmdFRTag = (this.freqCmdFRTag != null)
                    ? (AdcDataOperand)this.freqCmdFRTag.clone() : null;
            copy.outputFreqHRTag = (this.outputFreqHRTag != null)
                    ? (AdcDataOperand)this.outputFreqHRTag.clone() : null;
            copy.outputCurrentARTag = (this.outputCurrentARTag != null)
                    ? (AdcDataOperand)this.outputCurrentARTag.clone() : null;
            copy.dcBusVoltageURTag = (this.dcBusVoltageURTag != null)
                    ? (AdcDataOperand)this.dcBusVoltageURTag.clone() : null;
            copy.outputVoltageERTag = (this.outputVoltageERTag != null)
                    ? (AdcDataOperand)this.outputVoltageERTag.clone() : null;
            copy.motorRpmRTag = (this.motorRpmRTag != null)
                    ? (AdcDataOperand)this.motorRpmRTag.clone() : null;
            copy.scaleFreqLoWordRTag = (this.scaleFreqLoWordRTag != null)
                    ? (AdcDataOperand)this.scaleFreqLoWordRTag.clone() : null;
            copy.scaleFreqHiWordRTag = (this.scaleFreqHiWordRTag != null)
                    ? (AdcDataOperand)this.scaleFreqHiWordRTag.clone() : null;
            copy.powerFactorAngleRTag = (this.powerFactorAngleRTag != null)
                    ? (AdcDataOperand)this.powerFactorAngleRTag.clone() : null;
            copy.pctLoadRTag = (this.pctLoadRTag != null)
                    ? (AdcDataOperand)this.pctLoadRTag.clone() : null;
            copy.pidSetPtRTag = (this.pidSetPtRTag != null)
                    ? (AdcDataOperand)this.pidSetPtRTag.clone() : null;
            copy.pidFeedbackRTag = (this.pidFeedbackRTag != null)
                    ? (AdcDataOperand)this.pidFeedbackRTag.clone() : null;
            copy.softwareVerRTag = (this.softwareVerRTag != null)
                    ? (AdcDataOperand)this.softwareVerRTag.clone() : null;
            copy.serialLinkStatusTag = (this.serialLinkStatusTag != null)
                    ? (AdcDataOperand)this.serialLinkStatusTag.clone() : null;
        }
        // Runs last, on the same target, and its return value becomes the result of both copy and
        // clone.
        return super.copy(to);
    }

}
