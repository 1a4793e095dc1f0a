/*
 * Models twenty-six rows, labelled as protection settings plus six fault records, built on
 * AdcAbstractGSParameterGroup. Each typed getter and setter binds one name to a fixed row index
 * through getOperandAt and setOperandAt. The row index links the operand, the parameter code from
 * getParamValues, the label from getItemValues and the three-flag entry from initFlagMap. Codes
 * run P6.00 to P6.18 for rows 0 to 18, then jump to P6.30 to P6.36 for rows 19 to 25, so after row
 * 18 the row index and the code suffix no longer match.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 功    能：保护
 */
public class AdcGsProtectionReadData extends AdcAbstractGSParameterGroup {

    /**
     * These fields are used only by copy, which clones each non-null one into the target; the row
     * accessors go through the base class's operand slots instead, and rows 17 and 18 have no
     * field here.
     */
    private AdcDataOperand thermalOloadRTag = null;
    private AdcDataOperand autoRestartFltRTag = null;
    private AdcDataOperand momPowerLossRTag = null;
    private AdcDataOperand reverseInhibitRTag = null;
    private AdcDataOperand autoVoltageRegRTag = null;
    private AdcDataOperand ovVoltProtectRTag = null;
    private AdcDataOperand autoAccelDecelRTag = null;
    private AdcDataOperand ovTorqDetModeRTag = null;
    private AdcDataOperand ovTorqDetLevRTag = null;
    private AdcDataOperand ovTorqDetTimeRTag = null;
    private AdcDataOperand ovAmpPrevAccRTag = null;
    private AdcDataOperand ovAmpPrevOperRTag = null;
    private AdcDataOperand maxPwrLossSecRTag = null;
    private AdcDataOperand baseBlockSecRTag = null;
    private AdcDataOperand spdSearchAmpPctRTag = null;
    private AdcDataOperand upLimOutFreqRTag = null;
    private AdcDataOperand lowLimOutFreqRTag = null;
    private AdcDataOperand startUpLineLockoutRTag = null;
    private AdcDataOperand faultRecord1RTag = null;
    private AdcDataOperand faultRecord2RTag = null;
    private AdcDataOperand faultRecord3RTag = null;
    private AdcDataOperand faultRecord4RTag = null;
    private AdcDataOperand faultRecord5RTag = null;
    private AdcDataOperand faultRecord6RTag = null;
    
    public AdcGsProtectionReadData() {
        // The 26 must agree with getRowCount and with the entries in every list and in the flag
        // map below; changing one without the others misaligns rows.
        super(26);
        initFlagMap();
    }
    
    /**
     * Also passes driveType up; clone uses this form with getDriveType so the copy keeps the
     * source's drive type.
     */
    public AdcGsProtectionReadData(int driveType) {
        super(driveType,26);
        initFlagMap();
    }
    
    @Override
    protected final int getRowCount() {
        // Final, so a subclass cannot alter the 26-row layout that the fixed indices in the
        // accessors depend on.
        return 26;
    }
    
    public AdcDataOperand getThermalOloadRTag() {
        // Rows 0 to 16 pair one to one with codes P6.00 to P6.16 and with the first seventeen
        // labels.
        return getOperandAt(0);
    }
    
    public AdcDataOperand getAutoRestartFltRTag() {
        return getOperandAt(1);
    }
    
    public AdcDataOperand getMomPowerLossRTag() {
        return getOperandAt(2);
    }
    
    public AdcDataOperand getReverseInhibitRTag() {
        return getOperandAt(3);
    }
    
    public AdcDataOperand getAutoVoltageRegRTag() {
        return getOperandAt(4);
    }
    
    public AdcDataOperand getOvVoltProtectRTag() {
        return getOperandAt(5);
    }
    
    public AdcDataOperand getAutoAccelDecelRTag() {
        return getOperandAt(6);
    }
    
    public AdcDataOperand getOvTorqDetModeRTag() {
        return getOperandAt(7);
    }
    
    public AdcDataOperand getOvTorqDetLevRTag() {
        return getOperandAt(8);
    }
    
    public AdcDataOperand getOvTorqDetTimeRTag() {
        return getOperandAt(9);
    }
    
    public AdcDataOperand getOvAmpPrevAccRTag() {
        return getOperandAt(10);
    }
    
    public AdcDataOperand getOvAmpPrevOperRTag() {
        return getOperandAt(11);
    }
    
    public AdcDataOperand getMaxPwrLossSecRTag() {
        return getOperandAt(12);
    }
    
    public AdcDataOperand getBaseBlockSecRTag() {
        return getOperandAt(13);
    }
    
    public AdcDataOperand getSpdSearchAmpPctRTag() {
        return getOperandAt(14);
    }
    
    public AdcDataOperand getUpLimOutFreqRTag() {
        return getOperandAt(15);
    }
    
    public AdcDataOperand getLowLimOutFreqRTag() {
        return getOperandAt(16);
    }
    
    /**
     * Row 17 pairs with code P6.17 and row 18 with P6.18; these are the only two rows whose flags
     * are {false, false, true} rather than all true.
     */
    public AdcDataOperand getOvVoltProtectLevelRTag() {
        return getOperandAt(17);
    }
    
    public AdcDataOperand getBrakingVoltLevelRTag() {
        return getOperandAt(18);
    }
    
    /**
     * Row 19 pairs with P6.30, not P6.19, because getParamValues jumps after P6.18; from this row
     * on, the code suffix is the row index plus 11.
     */
    public AdcDataOperand getStartUpLineLockoutRTag() {
        return getOperandAt(19);
    }
    
    /**
     * Rows 20 to 25 hold the fault records, present record first, pairing with P6.31 to P6.36; for
     * example, getFaultRecord4RTag reads row 23, labelled "Fourth Fault Record" with code P6.34.
     */
    public AdcDataOperand getFaultRecord1RTag() {
        return getOperandAt(20);
    }
    
    public AdcDataOperand getFaultRecord2RTag() {
        return getOperandAt(21);
    }
    
    public AdcDataOperand getFaultRecord3RTag() {
        return getOperandAt(22);
    }
    
    public AdcDataOperand getFaultRecord4RTag() {
        return getOperandAt(23);
    }
    
    public AdcDataOperand getFaultRecord5RTag() {
        return getOperandAt(24);
    }
    
    public AdcDataOperand getFaultRecord6RTag() {
        return getOperandAt(25);
    }
    
    /**
     * Maps every row index 0 to 25 to three flags, all set except on rows 17 and 18; a new map and
     * new arrays are built for each instance.
     */
    private void initFlagMap() {
        
        HashMap<Integer, boolean[]> map = new HashMap<Integer, boolean[]>();
        
        map.put(0,new boolean[] { true, true, true });
        map.put(1,new boolean[] { true, true, true });
        map.put(2,new boolean[] { true, true, true });
        map.put(3,new boolean[] { true, true, true });
        map.put(4,new boolean[] { true, true, true });
        map.put(5,new boolean[] { true, true, true });
        map.put(6,new boolean[] { true, true, true });
        map.put(7,new boolean[] { true, true, true });
        map.put(8,new boolean[] { true, true, true });
        map.put(9,new boolean[] { true, true, true });
        map.put(10,new boolean[] { true, true, true });
        map.put(11,new boolean[] { true, true, true });
        map.put(12,new boolean[] { true, true, true });
        map.put(13,new boolean[] { true, true, true });
        map.put(14,new boolean[] { true, true, true });
        map.put(15,new boolean[] { true, true, true });
        map.put(16,new boolean[] { true, true, true });
        // Only the third flag is set here and on the next row, whose labels are "Over-volt Stall
        // Prevent Level" and "Braking Voltage Level".
        map.put(17,new boolean[] { false, false, true });
        map.put(18,new boolean[] { false, false, true });
        map.put(19,new boolean[] { true, true, true });
        map.put(20,new boolean[] { true, true, true });
        map.put(21,new boolean[] { true, true, true });
        map.put(22,new boolean[] { true, true, true });
        map.put(23,new boolean[] { true, true, true });
        map.put(24,new boolean[] { true, true, true });
        map.put(25,new boolean[] { true, true, true });
        
        // Replaces the inherited driveFlags reference as a whole, so keys 0 to 25 are all present
        // for this group.
        driveFlags = map;
    }
    
    @Override
    public Vector getParamValues() {
        
        Vector rt = new Vector();
        
        rt.add("P6.00");
        rt.add("P6.01");
        rt.add("P6.02");
        rt.add("P6.03");
        rt.add("P6.04");
        rt.add("P6.05");
        rt.add("P6.06");
        rt.add("P6.07");
        rt.add("P6.08");
        rt.add("P6.09");
        rt.add("P6.10");
        rt.add("P6.11");
        rt.add("P6.12");
        rt.add("P6.13");
        rt.add("P6.14");
        rt.add("P6.15");
        rt.add("P6.16");
        rt.add("P6.17");
        rt.add("P6.18");
        // Element 19; codes P6.19 to P6.29 have no row in this group.
        rt.add("P6.30");
        rt.add("P6.31");
        rt.add("P6.32");
        rt.add("P6.33");
        rt.add("P6.34");
        rt.add("P6.35");
        rt.add("P6.36");
        
        return rt;
    }
    
    @Override
    public Vector getItemValues() {
        
        Vector rt = new Vector();
        
        rt.add("Electronic Thermal Overload Relay");
        rt.add("Auto Restart After Fault");
        rt.add("Momentary Power Loss");
        rt.add("Reverse Operation Inhibit");
        rt.add("Auto Voltage Regulation");
        rt.add("Over-Voltage Stall Prevention");
        rt.add("Auto Adjustable Accel/Decel");
        rt.add("Over-Torque Detection Mode");
        rt.add("Over-Torque Detection Level");
        rt.add("Over-Torque Detection Time");
        rt.add("Over-current Stall Prevention During Accel");
        rt.add("Over-current Stall Prevention During Operation");
        rt.add("Max. Allowable Power Loss Time");
        rt.add("Base Block Time For Speed Search");
        rt.add("Max. Speed Search Current Level");
        rt.add("Upper Limit of Output Frequency");
        rt.add("Lower Limit of Output Frequency");
        rt.add("Over-volt Stall Prevent Level");
        rt.add("Braking Voltage Level");
        rt.add("Start-up Line Lockout");
        // Elements 20 to 25 name the fault records from present to sixth, matching
        // getFaultRecord1RTag through getFaultRecord6RTag.
        rt.add("Present Fault Record");
        rt.add("Second Fault Record");
        rt.add("Third Fault Record");
        rt.add("Fourth Fault Record");
        rt.add("Fifth Fault Record");
        rt.add("Sixth Fault Record");
        
        return rt;
    }
    
    /**
     * Each setter writes the same row index its getter reads; the argument is handed to
     * setOperandAt unchanged, null included.
     */
    public void setThermalOloadRTag(AdcDataOperand thermalOloadRTag) {
        setOperandAt(0, thermalOloadRTag);
    }
    
    public void setAutoRestartFltRTag(AdcDataOperand autoRestartFltRTag) {
        setOperandAt(1, autoRestartFltRTag);
    }
    
    public void setMomPowerLossRTag(AdcDataOperand momPowerLossRTag) {
        setOperandAt(2, momPowerLossRTag);
    }
    
    public void setReverseInhibitRTag(AdcDataOperand reverseInhibitRTag) {
        setOperandAt(3, reverseInhibitRTag);
    }
    
    public void setAutoVoltageRegRTag(AdcDataOperand autoVoltageRegRTag) {
        setOperandAt(4, autoVoltageRegRTag);
    }
    
    public void setOvVoltProtectRTag(AdcDataOperand ovVoltProtectRTag) {
        setOperandAt(5, ovVoltProtectRTag);
    }
    
    public void setAutoAccelDecelRTag(AdcDataOperand autoAccelDecelRTag) {
        setOperandAt(6, autoAccelDecelRTag);
    }
    
    public void setOvTorqDetModeRTag(AdcDataOperand ovTorqDetModeRTag) {
        setOperandAt(7, ovTorqDetModeRTag);
    }
    
    public void setOvTorqDetLevRTag(AdcDataOperand ovTorqDetLevRTag) {
        setOperandAt(8, ovTorqDetLevRTag);
    }
    
    public void setOvTorqDetTimeRTag(AdcDataOperand ovTorqDetTimeRTag) {
        setOperandAt(9, ovTorqDetTimeRTag);
    }
    
    public void setOvAmpPrevAccRTag(AdcDataOperand ovAmpPrevAccRTag) {
        setOperandAt(10, ovAmpPrevAccRTag);
    }
    
    public void setOvAmpPrevOperRTag(AdcDataOperand ovAmpPrevOperRTag) {
        setOperandAt(11, ovAmpPrevOperRTag);
    }
    
    public void setMaxPwrLossSecRTag(AdcDataOperand maxPwrLossSecRTag) {
        setOperandAt(12, maxPwrLossSecRTag);
    }
    
    public void setBaseBlockSecRTag(AdcDataOperand baseBlockSecRTag) {
        setOperandAt(13, baseBlockSecRTag);
    }
    
    public void setSpdSearchAmpPctRTag(AdcDataOperand spdSearchAmpPctRTag) {
        setOperandAt(14, spdSearchAmpPctRTag);
    }
    
    public void setUpLimOutFreqRTag(AdcDataOperand upLimOutFreqRTag) {
        setOperandAt(15, upLimOutFreqRTag);
    }
    
    public void setLowLimOutFreqRTag(AdcDataOperand lowLimOutFreqRTag) {
        setOperandAt(16, lowLimOutFreqRTag);
    }
    
    /**
     * Rows 17 and 18 take a generically named parameter but keep the same getter-setter index
     * pairing as the other rows.
     */
    public void setOvVoltProtectLevelRTag(AdcDataOperand dataOperand) {
        setOperandAt(17, dataOperand);
    }
    
    public void setBrakingVoltLevelRTag(AdcDataOperand dataOperand) {
        setOperandAt(18, dataOperand);
    }
    
    /**
     * Writes row 19, whose code is P6.30.
     */
    public void setStartUpLineLockoutRTag(AdcDataOperand startUpLineLockoutRTag) {
        setOperandAt(19, startUpLineLockoutRTag);
    }
    
    /**
     * Fault records occupy rows 20 to 25, so setFaultRecordNRTag writes row 19 plus N; for
     * example, N = 1 gives row 20.
     */
    public void setFaultRecord1RTag(AdcDataOperand faultRecord1RTag) {
        setOperandAt(20, faultRecord1RTag);
    }
    
    public void setFaultRecord2RTag(AdcDataOperand faultRecord2RTag) {
        setOperandAt(21, faultRecord2RTag);
    }
    
    public void setFaultRecord3RTag(AdcDataOperand faultRecord3RTag) {
        setOperandAt(22, faultRecord3RTag);
    }
    
    public void setFaultRecord4RTag(AdcDataOperand faultRecord4RTag) {
        setOperandAt(23, faultRecord4RTag);
    }
    
    public void setFaultRecord5RTag(AdcDataOperand faultRecord5RTag) {
        setOperandAt(24, faultRecord5RTag);
    }
    
    public void setFaultRecord6RTag(AdcDataOperand faultRecord6RTag) {
        setOperandAt(25, faultRecord6RTag);
    }
    
    @Override
    public List getDataOperands() {
        
        List rt = new ArrayList();
        
        rt.add(getThermalOloadRTag());
        rt.add(getAutoRestartFltRTag());
        rt.add(getMomPowerLossRTag());
        rt.add(getReverseInhibitRTag());
        rt.add(getAutoVoltageRegRTag());
        rt.add(getOvVoltProtectRTag());
        rt.add(getAutoAccelDecelRTag());
        rt.add(getOvTorqDetModeRTag());
        rt.add(getOvTorqDetLevRTag());
        rt.add(getOvTorqDetTimeRTag());
        rt.add(getOvAmpPrevAccRTag());
        rt.add(getOvAmpPrevOperRTag());
        rt.add(getMaxPwrLossSecRTag());
        rt.add(getBaseBlockSecRTag());
        rt.add(getSpdSearchAmpPctRTag());
        rt.add(getUpLimOutFreqRTag());
        rt.add(getLowLimOutFreqRTag());
        rt.add(getOvVoltProtectLevelRTag());
        rt.add(getBrakingVoltLevelRTag());
        rt.add(getStartUpLineLockoutRTag());
        rt.add(getFaultRecord1RTag());
        rt.add(getFaultRecord2RTag());
        rt.add(getFaultRecord3RTag());
        rt.add(getFaultRecord4RTag());
        rt.add(getFaultRecord5RTag());
        rt.add(getFaultRecord6RTag());
        return rt;
    }
    
    @Override
    public Object clone() {
        
        AdcGsProtectionReadData copyObj = new AdcGsProtectionReadData(getDriveType());
        return copy(copyObj);
    }
    
    @Override
    public Object copy(Object target) {
        
        if (target instanceof AdcGsProtectionReadData) {
            
            AdcGsProtectionReadData tObj = (AdcGsProtectionReadData) target;
            tObj.thermalOloadRTag = this.thermalOloadRTag != null ? (AdcDataOperand) this.thermalOloadRTag.clone() : null;
            tObj.autoRestartFltRTag = this.autoRestartFltRTag != null ? (AdcDataOperand) this.autoRestartFltRTag.clone() : null;
            tObj.momPowerLossRTag = this.momPowerLossRTag != null ? (AdcDataOperand) this.momPowerLossRTag.clone() : null;
            tObj.reverseInhibitRTag = this.reverseInhibitRTag != null ? (AdcDataOperand) this.reverseInhibitRTag.clone() : null;
            tObj.autoVoltageRegRTag = this.autoVoltageRegRTag != null ? (AdcDataOperand) this.autoVoltageRegRTag.clone() : null;
            tObj.ovVoltProtectRTag = this.ovVoltProtectRTag != null ? (AdcDataOperand) this.ovVoltProtectRTag.clone() : null;
            tObj.autoAccelDecelRTag = this.autoAccelDecelRTag != null ? (AdcDataOperand) this.autoAccelDecelRTag.clone() : null;
            tObj.ovTorqDetModeRTag = this.ovTorqDetModeRTag != null ? (AdcDataOperand) this.ovTorqDetModeRTag.clone() : null;
            tObj.ovTorqDetLevRTag = this.ovTorqDetLevRTag != null ? (AdcDataOperand) this.ovTorqDetLevRTag.clone() : null;
            tObj.ovTorqDetTimeRTag = this.ovTorqDetTimeRTag != null ? (AdcDataOperand) this.ovTorqDetTimeRTag.clone() : null;
            tObj.ovAmpPrevAccRTag = this.ovAmpPrevAccRTag != null ? (AdcDataOperand) this.ovAmpPrevAccRTag.clone() : null;
            tObj.ovAmpPrevOperRTag = this.ovAmpPrevOperRTag != null ? (AdcDataOperand) this.ovAmpPrevOperRTag.clone() : null;
            tObj.maxPwrLossSecRTag = this.maxPwrLossSecRTag != null ? (AdcDataOperand) this.maxPwrLossSecRTag.clone() : null;
            tObj.baseBlockSecRTag = this.baseBlockSecRTag != null ? (AdcDataOperand) this.baseBlockSecRTag.clone() : null;
            tObj.spdSearchAmpPctRTag = this.spdSearchAmpPctRTag != null ? (AdcDataOperand) this.spdSearchAmpPctRTag.clone() : null;
            tObj.upLimOutFreqRTag = this.upLimOutFreqRTag != null ? (AdcDataOperand) this.upLimOutFreqRTag.clone() : null;
            tObj.lowLimOutFreqRTag = this.lowLimOutFreqRTag != null ? (AdcDataOperand) this.lowLimOutFreqRTag.clone() : null;
            tObj.startUpLineLockoutRTag = this.startUpLineLockoutRTag != null ? (AdcDataOperand) this.startUpLineLockoutRTag.clone() : null;
            tObj.faultRecord1RTag = this.faultRecord1RTag != null ? (AdcDataOperand) this.faultRecord1RTag.clone() : null;
            tObj.faultRecord2RTag = this.faultRecord2RTag != null ? (AdcDataOperand) this.faultRecord2RTag.clone() : null;
            tObj.faultRecord3RTag = this.faultRecord3RTag != null ? (AdcDataOperand) this.faultRecord3RTag.clone() : null;
            tObj.faultRecord4RTag = this.faultRecord4RTag != null ? (AdcDataOperand) this.faultRecord4RTag.clone() : null;
            tObj.faultRecord5RTag = this.faultRecord5RTag != null ? (AdcDataOperand) this.faultRecord5RTag.clone() : null;
            tObj.faultRecord6RTag = this.faultRecord6RTag != null ? (AdcDataOperand) this.faultRecord6RTag.clone() : null;
        }
        // Runs after the field clones, so the base class state is copied into the same target
        // last.
        return super.copy(target);
    }
}
