/*
 * Describes a write group of ramp settings split into 4 run rows and 17 stop rows, each row kept
 * by the base class and reached by index. For one index, four things line up: the operand read and
 * stored through the run or stop accessors, the parameter code in getRunParamValues or
 * getStopParamValues, the label in getRunItemValues or getStopItemValues, and the boolean triple
 * in the matching flag map. Constructors pass the row counts to the base class and then install
 * both flag maps. getDataOperands flattens all 21 operands with the run rows first, and clone
 * builds a new instance with the same drive type before copy fills it.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Each getter and setter pair for one setting uses the same index, checked pair by pair. Moving a
 * row therefore means changing both accessors together with the row's code, label and flag entry
 * at the same position.
 */
public class AdcGsRampsWriteData extends AdcAbstractGSParameterWriteGroup {

    /**
     * These fields are read only by copy(). The getters read rows held by the base class, and the
     * setters store into those rows.
     */
    private AdcDataOperand stopMethodsWTag = null;
    private AdcDataOperand accelTime1WTag = null;
    private AdcDataOperand decelTime1WTag = null;
    private AdcDataOperand accelSCurveWTag = null;
    private AdcDataOperand decelSCurveWTag = null;
    private AdcDataOperand accelTime2WTag = null;
    private AdcDataOperand decelTime2WTag = null;
    private AdcDataOperand decelTime2SelWTag = null;
    private AdcDataOperand accelTransWTag = null;
    private AdcDataOperand decelTransWTag = null;
    private AdcDataOperand skipFrequency1WTag = null;
    private AdcDataOperand skipFrequency2WTag = null;
    private AdcDataOperand skipFrequency3WTag = null;
    private AdcDataOperand skipFrequency4WTag = null;
    private AdcDataOperand skipFrequency5WTag = null;
    private AdcDataOperand skipFreqBandWTag = null;
    private AdcDataOperand dcInjAmperageWTag = null;
    private AdcDataOperand dcInjStartSecWTag = null;
    private AdcDataOperand dcInjStopSecWTag = null;
    private AdcDataOperand dcInjStartHzWTag = null;
    private AdcDataOperand dcInjVoltageWTag = null;
    
    /**
     * The 4 and 17 given to the base constructor equal getRunRowCount and getStopRowCount and the
     * lengths of the run and stop lists, so change them together. The flag maps are assigned only
     * after the base constructor has returned.
     */
    public AdcGsRampsWriteData() {
        super(4,17);
        initRunFlags();
        initStopFlags();
    }
    
    /**
     * @param driveType
     */
    public AdcGsRampsWriteData(final int driveType) {
        super(driveType,4,17);
        initRunFlags();
        initStopFlags();
    }

    /**
     * Final, so a subclass cannot change the split. It must match the 4 passed in the constructors
     * and the 4 entries in each run list.
     */
    @Override
    protected final int getRunRowCount() {
        return 4;
    }

    /**
     * Final like the run count. It must match the 17 passed in the constructors, the 17 codes, the
     * 17 labels and the flag keys 0 to 16.
     */
    @Override
    protected final int getStopRowCount() {
        return 17;
    }

    /**
     * Run row 0. Run rows 0 to 3 hold the two acceleration and deceleration time pairs, with codes
     * P1.01, P1.02, P1.05 and P1.06 at the same positions in getRunParamValues.
     */
    public AdcDataOperand getAccelTime1WTag() {
        return this.getRunOperandAt(0);
    }

    public AdcDataOperand getDecelTime1WTag() {
        return this.getRunOperandAt(1);
    }

    public AdcDataOperand getAccelTime2WTag() {
        return this.getRunOperandAt(2);
    }

    public AdcDataOperand getDecelTime2WTag() {
        return this.getRunOperandAt(3);
    }

    /**
     * Stop index 0 maps to code P1.00. Each stop getter's index selects the code and the label at
     * that same position in getStopParamValues and getStopItemValues.
     */
    public AdcDataOperand getStopMethodsWTag() {
        return this.getStopOperandAt(0);
    }

    public AdcDataOperand getAccelSCurveWTag() {
        return this.getStopOperandAt(1);
    }

    public AdcDataOperand getDecelSCurveWTag() {
        return this.getStopOperandAt(2);
    }

    public AdcDataOperand getDecelTime2SelWTag() {
        return this.getStopOperandAt(3);
    }

    public AdcDataOperand getAccelTransWTag() {
        return this.getStopOperandAt(4);
    }

    public AdcDataOperand getDecelTransWTag() {
        return this.getStopOperandAt(5);
    }

    public AdcDataOperand getSkipFrequency1WTag() {
        return this.getStopOperandAt(6);
    }

    public AdcDataOperand getSkipFrequency2WTag() {
        return this.getStopOperandAt(7);
    }

    public AdcDataOperand getSkipFrequency3WTag() {
        return this.getStopOperandAt(8);
    }

    public AdcDataOperand getSkipFrequency4WTag() {
        return this.getStopOperandAt(9);
    }

    public AdcDataOperand getSkipFrequency5WTag() {
        return this.getStopOperandAt(10);
    }

    public AdcDataOperand getSkipFreqBandWTag() {
        return this.getStopOperandAt(11);
    }

    public AdcDataOperand getDcInjAmperageWTag() {
        return this.getStopOperandAt(12);
    }

    /**
     * Index 13 pairs with the label "DC Injection Voltage Level" and code P1.19. Index 12 is the
     * current level with code P1.18.
     */
    public AdcDataOperand getDcInjVoltageWTag() {
        return this.getStopOperandAt(13);
    }

    public AdcDataOperand getDcInjStartSecWTag() {
        return this.getStopOperandAt(14);
    }

    public AdcDataOperand getDcInjStopSecWTag() {
        return this.getStopOperandAt(15);
    }

    public AdcDataOperand getDcInjStartHzWTag() {
        return this.getStopOperandAt(16);
    }
    
    // Flags for each run row, keyed by row index.
    private void initRunFlags(){
        
        // Every run row gets all three flags set to true. Keys are boxed Integer row indices 0 to
        // 3. Assigning the map to runDriveFlags replaces any earlier map rather than merging into
        // it.
        HashMap flags = new HashMap();
        flags.put(new Integer(0), new boolean[] {true, true, true});
        flags.put(new Integer(1), new boolean[] {true, true, true});
        flags.put(new Integer(2), new boolean[] {true, true, true});
        flags.put(new Integer(3), new boolean[] {true, true, true});
        
        this.runDriveFlags = flags;

    }

    /**
     * Returns a new Vector on each call, so a caller can change it without affecting later
     * results. Position i is the code for run row i; for example, position 2 holds P1.05, the row
     * read by getAccelTime2WTag.
     */
    @Override
    public Vector getRunParamValues() {
        
        Vector v = new Vector();
        v.add("P1.01");
        v.add("P1.02");
        v.add("P1.05");
        v.add("P1.06");
        
        return v;
    }

    /**
     * Labels are in run-row order, aligned with getRunParamValues. For example, position 3, "Decel
     * Time 2", pairs with code P1.06 and getDecelTime2WTag.
     */
    @Override
    public Vector getRunItemValues() {
        
        Vector v = new Vector();
        v.add("Accel Time 1");
        v.add("Decel Time 1");
        v.add("Accel Time 2");
        v.add("Decel Time 2");
        
        return v;
    }
    
    // Flags for each stop row, keyed by row index.
    private void initStopFlags(){
        
        // One entry for each stop row from 0 to 16, and not all of them are all-true. Rows 9 and
        // 10 (Skip Freq 4 and 5) set only the third flag, row 12 clears only the first flag, and
        // row 13 sets only the first. An index left out here would have no entry in
        // stopDriveFlags.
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
        flags.put(new Integer(9), new boolean[] {false,false, true});
        flags.put(new Integer(10), new boolean[] {false,false, true});
        flags.put(new Integer(11), new boolean[]{true, true, true});
        flags.put(new Integer(12), new boolean[] {false,true, true});
        flags.put(new Integer(13), new boolean[] {true,false, false});
        flags.put(new Integer(14), new boolean[] {true,true, true});
        flags.put(new Integer(15), new boolean[] {true,true, true});
        flags.put(new Integer(16), new boolean[] {true, true, true});
        
        this.stopDriveFlags = flags;

    }

    /**
     * 17 codes for stop rows 0 to 16. Together with the run list they cover P1.00 to P1.14 and
     * P1.17 to P1.22; P1.15 and P1.16 appear in neither list. A new stop row needs its code at the
     * same index as its label and flags.
     */
    @Override
    public Vector getStopParamValues() {
        
        Vector v = new Vector();
        v.add("P1.00");
        v.add("P1.03");
        v.add("P1.04");
        v.add("P1.07");
        v.add("P1.08");
        v.add("P1.09");
        v.add("P1.10");
        v.add("P1.11");
        v.add("P1.12");
        v.add("P1.13");
        v.add("P1.14");
        v.add("P1.17");
        v.add("P1.18");
        v.add("P1.19");
        v.add("P1.20");
        v.add("P1.21");
        v.add("P1.22");
        
        return v;
    }

    /**
     * Labels for stop rows in index order. For example, position 11, "Skip Freq Band", pairs with
     * code P1.17 and getSkipFreqBandWTag.
     */
    @Override
    public Vector getStopItemValues() {
        Vector v = new Vector();
        v.add("Stop Methods");
        v.add("Accel S-Curve");
        v.add("Decel S-Curve");
        v.add("Method to Use 2nd Accel/Decel");
        v.add("Accel 1 to 2 Freq Transition");
        v.add("Decel 1 to 2 Freq Transition");
        v.add("Skip Freq 1");
        v.add("Skip Freq 2");
        v.add("Skip Freq 3");
        v.add("Skip Freq 4");
        v.add("Skip Freq 5");
        v.add("Skip Freq Band");
        v.add("DC Injection Current Level");
        v.add("DC Injection Voltage Level");
        v.add("DC Injection During Startup");
        v.add("DC Injection During Stopping");
        v.add("Start Point For DC Injection");
        
        return v;
    }

    /**
     * Each setter writes through the base class at the same index its getter reads, here stop row
     * 0. The private field of the same name is not touched.
     */
    public void setStopMethodsWTag(AdcDataOperand stopMethodsWTag) {
        setStopOperandAt(0, stopMethodsWTag);
    }

    public void setAccelTime1WTag(AdcDataOperand accelTime1WTag) {
        setRunOperandAt(0, accelTime1WTag);
    }

    public void setDecelTime1WTag(AdcDataOperand decelTime1WTag) {
        setRunOperandAt(1, decelTime1WTag);
    }

    public void setAccelSCurveWTag(AdcDataOperand accelSCurveWTag) {
        setStopOperandAt(1, accelSCurveWTag);
    }

    public void setDecelSCurveWTag(AdcDataOperand decelSCurveWTag) {
        setStopOperandAt(2, decelSCurveWTag);
    }

    public void setAccelTime2WTag(AdcDataOperand accelTime2WTag) {
        setRunOperandAt(2, accelTime2WTag);
    }

    public void setDecelTime2WTag(AdcDataOperand decelTime2WTag) {
        setRunOperandAt(3, decelTime2WTag);
    }

    public void setDecelTime2SelWTag(AdcDataOperand decelTime2SelWTag) {
        setStopOperandAt(3, decelTime2SelWTag);
    }

    public void setAccelTransWTag(AdcDataOperand accelTransWTag) {
        setStopOperandAt(4, accelTransWTag);
    }

    public void setDecelTransWTag(AdcDataOperand decelTransWTag) {
        setStopOperandAt(5, decelTransWTag);
    }

    public void setSkipFrequency1WTag(AdcDataOperand skipFrequency1WTag) {
        setStopOperandAt(6, skipFrequency1WTag);
    }

    public void setSkipFrequency2WTag(AdcDataOperand skipFrequency2WTag) {
        setStopOperandAt(7, skipFrequency2WTag);
    }

    public void setSkipFrequency3WTag(AdcDataOperand skipFrequency3WTag) {
        setStopOperandAt(8, skipFrequency3WTag);
    }

    public void setSkipFrequency4WTag(AdcDataOperand skipFrequency4WTag) {
        setStopOperandAt(9, skipFrequency4WTag);
    }

    public void setSkipFrequency5WTag(AdcDataOperand skipFrequency5WTag) {
        setStopOperandAt(10, skipFrequency5WTag);
    }

    public void setSkipFreqBandWTag(AdcDataOperand skipFreqBandWTag) {
        setStopOperandAt(11, skipFreqBandWTag);
    }

    public void setDcInjAmperageWTag(AdcDataOperand dcInjAmperageWTag) {
        setStopOperandAt(12, dcInjAmperageWTag);
    }

    /**
     * Writes index 14, the same row as getDcInjStartSecWTag. The DC injection setters are not
     * declared in index order: the voltage setter comes last but writes index 13, so check the
     * number, not the position.
     */
    public void setDcInjStartSecWTag(AdcDataOperand dcInjStartSecWTag) {
        setStopOperandAt(14, dcInjStartSecWTag);
    }

    public void setDcInjStopSecWTag(AdcDataOperand dcInjStopSecWTag) {
        setStopOperandAt(15, dcInjStopSecWTag);
    }

    public void setDcInjStartHzWTag(AdcDataOperand dcInjStartHzWTag) {
        setStopOperandAt(16, dcInjStartHzWTag);
    }

    public void setDcInjVoltageWTag(AdcDataOperand dcInjVoltageWTag) {
        setStopOperandAt(13, dcInjVoltageWTag);
    }

    /**
     * Builds a new list of 21 operands: run rows 0 to 3, then stop rows 0 to 16, each in index
     * order. List position 4 plus k is therefore stop row k; for example, position 15 is stop row
     * 11, the skip band. ArrayList accepts nulls, so an empty row still keeps its slot.
     */
    @Override
    public List getDataOperands() {
        
        List dataOperands = new ArrayList();
        
        dataOperands.add(this.getAccelTime1WTag());
        dataOperands.add(this.getDecelTime1WTag());
        dataOperands.add(this.getAccelTime2WTag());
        dataOperands.add(this.getDecelTime2WTag());
        dataOperands.add(this.getStopMethodsWTag());
        dataOperands.add(this.getAccelSCurveWTag());
        dataOperands.add(this.getDecelSCurveWTag());
        dataOperands.add(this.getDecelTime2SelWTag());
        dataOperands.add(this.getAccelTransWTag());
        dataOperands.add(this.getDecelTransWTag());
        dataOperands.add(this.getSkipFrequency1WTag());
        dataOperands.add(this.getSkipFrequency2WTag());
        dataOperands.add(this.getSkipFrequency3WTag());
        dataOperands.add(this.getSkipFrequency4WTag());
        dataOperands.add(this.getSkipFrequency5WTag());
        dataOperands.add(this.getSkipFreqBandWTag());
        dataOperands.add(this.getDcInjAmperageWTag());
        dataOperands.add(this.getDcInjVoltageWTag());
        dataOperands.add(this.getDcInjStartSecWTag());
        dataOperands.add(this.getDcInjStopSecWTag());
        dataOperands.add(this.getDcInjStartHzWTag());
        
        return dataOperands;
    }

    /**
     * The new instance's constructor installs fresh flag maps, then copy fills it. The object
     * returned is whatever copy returns.
     */
    @Override
    public Object clone() {
        return this.copy(new AdcGsRampsWriteData(this.getDriveType()));
    }

    /**
     * Only a target of this class goes through the field-level step; any other target goes
     * straight to the base copy. Each non-null field is replaced on the target by a clone of this
     * object's operand, and a null field stays null. super.copy then finishes the target, and its
     * return value is passed on.
     */
    @Override
    public Object copy(Object to) {
        if (to instanceof AdcGsRampsWriteData){
            
            AdcGsRampsWriteData copy = ((AdcGsRampsWriteData)to);
            
            // The target gets the operand's clone rather than the same reference, so reassigning
            // one object's field leaves the other's alone.
            copy.stopMethodsWTag = (this.stopMethodsWTag != null)
                    ? (AdcDataOperand)this.stopMethodsWTag.clone() : null;
            copy.accelTime1WTag = (this.accelTime1WTag != null)
                    ? (AdcDataOperand)this.accelTime1WTag.clone() : null;
            copy.decelTime1WTag = (this.decelTime1WTag != null)
                    ? (AdcDataOperand)this.decelTime1WTag.clone() : null;
            copy.accelSCurveWTag = (this.accelSCurveWTag != null)
                    ? (AdcDataOperand)this.accelSCurveWTag.clone() : null;
            copy.decelSCurveWTag = (this.decelSCurveWTag != null)
                    ? (AdcDataOperand)this.decelSCurveWTag.clone() : null;
            copy.accelTime2WTag = (this.accelTime2WTag != null)
                    ? (AdcDataOperand)this.accelTime2WTag.clone() : null;
            copy.decelTime2WTag = (this.decelTime2WTag != null)
                    ? (AdcDataOperand)this.decelTime2WTag.clone() : null;
            copy.decelTime2SelWTag = (this.decelTime2SelWTag != null)
                    ? (AdcDataOperand)this.decelTime2SelWTag.clone() : null;
            copy.accelTransWTag = (this.accelTransWTag != null)
                    ? (AdcDataOperand)this.accelTransWTag.clone() : null;
            copy.decelTransWTag = (this.decelTransWTag != null)
                    ? (AdcDataOperand)this.decelTransWTag.clone() : null;
            copy.skipFrequency1WTag = (this.skipFrequency1WTag != null)
                    ? (AdcDataOperand)this.skipFrequency1WTag.clone() : null;
            copy.skipFrequency2WTag = (this.skipFrequency2WTag != null)
                    ? (AdcDataOperand)this.skipFrequency2WTag.clone() : null;
            copy.skipFrequency3WTag = (this.skipFrequency3WTag != null)
                    ? (AdcDataOperand)this.skipFrequency3WTag.clone() : null;
            copy.skipFrequency4WTag = (this.skipFrequency4WTag != null)
                    ? (AdcDataOperand)this.skipFrequency4WTag.clone() : null;
            copy.skipFrequency5WTag = (this.skipFrequency5WTag != null)
                    ? (AdcDataOperand)this.skipFrequency5WTag.clone() : null;
            copy.skipFreqBandWTag = (this.skipFreqBandWTag != null)
                    ? (AdcDataOperand)this.skipFreqBandWTag.clone() : null;
            copy.dcInjAmperageWTag = (this.dcInjAmperageWTag != null)
                    ? (AdcDataOperand)this.dcInjAmperageWTag.clone() : null;
            copy.dcInjStartSecWTag = (this.dcInjStartSecWTag != null)
                    ? (AdcDataOperand)this.dcInjStartSecWTag.clone() : null;
            copy.dcInjStopSecWTag = (this.dcInjStopSecWTag != null)
                    ? (AdcDataOperand)this.dcInjStopSecWTag.clone() : null;
            copy.dcInjStartHzWTag = (this.dcInjStartHzWTag != null)
                    ? (AdcDataOperand)this.dcInjStartHzWTag.clone() : null;
            copy.dcInjVoltageWTag = (this.dcInjVoltageWTag != null)
                    ? (AdcDataOperand)this.dcInjVoltageWTag.clone() : null;
            
        }
     
        // Runs after the subclass fields are set, on the same target, and its result is the value
        // of both copy and clone.
        return super.copy(to);
    }
    
}
