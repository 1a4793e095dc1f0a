package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * GS Analog parameter write data object.
 * 
 */
public class AdcGsAnalogWriteData extends AdcAbstractGSParameterWriteGroup {
    /**
     * Source of Frequency Command.
     */
    private AdcDataOperand srcOfFreqCmd = null;

    /**
     * Frequency Offset Polarity.
     */
    private AdcDataOperand analogInputOffset = null;

    /**
     * Frequency Offset.
     */
    private AdcDataOperand analogInputOffsetPct = null;

    /**
     * Frequency Gain.
     */
    private AdcDataOperand analogInputGainPct = null;

    /**
     * 2nd Source of Frequency Command.
     */
    private AdcDataOperand srcOfFreqCmd2 = null;

    /**
     * 2nd Frequency offset Polarity.
     */
    private AdcDataOperand analogInputOffset2 = null;

    /**
     * 2nd Frequency offset.
     */
    private AdcDataOperand analogInputOffsetPct2 = null;

    /**
     * 2nd Frequency Gain.
     */
    private AdcDataOperand analogInputGainPct2 = null;

    /**
     * Frequency Command Reverse Motion Enable.
     */
    private AdcDataOperand analogInputReverseMotionEnable = null;

    /**
     * Loss of ACI Signal.
     */
    private AdcDataOperand lossOfACI = null;

    /**
     * Analog Output Signal.
     */
    private AdcDataOperand analogOutputSignal = null;

    /**
     * Analog Output Gain.
     */
    private AdcDataOperand analogOutputGain = null;

    /**
     * Trim Reference Frequency.
     */
    private AdcDataOperand timeRefFreq = null;

    /**
     * Trim Model Select.
     */
    private AdcDataOperand timeModeSelect = null;

    /**
     * GS Analog parameter write data constructor function.
     * 
     */
    public AdcGsAnalogWriteData() {
        // The run table has 9 rows and the stop table has 5. These counts must match
        // getRunRowCount, getStopRowCount, the flag maps and the parameter and item lists.
        super(9, 5);

        // The flag maps are built only after the superclass constructor has returned, so that
        // constructor runs before runWriteFlags and stopWriteFlags are set.
        initRunWriteFlags();
        initStopWriteFlags();
    }

    /**
     * GS Analog parameter write data constructor function.
     * 
     * @param driveType the drive type.
     */
    public AdcGsAnalogWriteData(int driveType) {
        // The drive type is passed up with the same 9 run and 5 stop row counts, so both
        // constructors build tables of the same shape.
        super(driveType, 9, 5);

        initRunWriteFlags();
        initStopWriteFlags();
    }

    /**
     * Get the run mode row count function.
     * 
     * @return the row count.
     */
    @Override
    protected final int getRunRowCount() {
        // This returns a literal rather than a field, so it gives 9 even if it is called before
        // this object's own fields are set. It must stay equal to the first count passed to super.
        return 9;
    }

    /**
     * Get the stop mode row count function.
     * 
     * @return the row count.
     */
    @Override
    protected final int getStopRowCount() {
        // This must stay equal to the second count passed to super and to the five entries in each
        // stop list.
        return 5;
    }

    /**
     * Get the Work Image value of Frequency Offset run parameter.
     * 
     * @return the run operand
     */
    public AdcDataOperand getAnalogInputOffsetPctWTag() {
        // Run row 0 lines up with "P4.02" and "Frequency Offset". Every run getter index must
        // match the position in getRunParamValues and getRunItemValues.
        return getRunOperandAt(0);
    }

    /**
     * Get the Work Image value of Frequency Gain run parameter.
     * 
     * @return the run operand
     */
    public AdcDataOperand getAnalogInputGainPctWTag() {
        return getRunOperandAt(1);
    }

    /**
     * Get the Work Image value of Analog Output Signal run parameter.
     * 
     * @return the run operand
     */
    public AdcDataOperand getAnalogOutputSignalWTag() {
        return getRunOperandAt(2);
    }

    /**
     * Get the Work Image value of Analog Output Gain run parameter.
     * 
     * @return the run operand
     */
    public AdcDataOperand getAnalogOutputGainWTag() {
        return getRunOperandAt(3);
    }

    /**
     * Get the Work Image value of 2nd Frequency Offset Polarity run parameter.
     * 
     * @return the run operand
     */
    public AdcDataOperand getAnalogInputOffset2WTag() {
        return getRunOperandAt(4);
    }

    /**
     * Get the Work Image value of 2nd Frequency offset run parameter.
     * 
     * @return the run operand
     */
    public AdcDataOperand getAnalogInputOffsetPct2WTag() {
        return getRunOperandAt(5);
    }

    /**
     * Get the Work Image value of 2nd Frequency Gain run parameter.
     * 
     * @return the run operand
     */
    public AdcDataOperand getAnalogInputGainPct2WTag() {
        return getRunOperandAt(6);
    }

    /**
     * Get the Work Image value of Trim Reference Frequency run parameter.
     * 
     * @return the run operand
     */
    public AdcDataOperand getTimeRefFreqWTag() {
        return getRunOperandAt(7);
    }

    /**
     * Get the Work Image value of Trim Model Select run parameter.
     * 
     * @return the run operand
     */
    public AdcDataOperand getTimeModeSelectWTag() {
        return getRunOperandAt(8);
    }

    /**
     * Get the Work Image value of Source of Frequency Command stop parameter.
     * 
     * @return the stop operand
     */
    public AdcDataOperand getSrcOfFreqCmdWTag() {
        // Stop row 0 lines up with "P4.00" and "Source of Freq Command". Stop indexes follow the
        // order of getStopParamValues.
        return getStopOperandAt(0);
    }

    /**
     * Get the Work Image value of Frequency Offset Polarity stop parameter.
     * 
     * @return the stop operand
     */
    public AdcDataOperand getAnalogInputOffsetWTag() {
        return getStopOperandAt(1);
    }

    /**
     * Get the Work Image value of Frequency Command Reverse Motion Enable stop parameter.
     * 
     * @return the stop operand
     */
    public AdcDataOperand getAnalogInputReverseMotionEnableWTag() {
        return getStopOperandAt(2);
    }

    /**
     * Get the Work Image value of Loss of ACI Signal stop parameter.
     * 
     * @return the stop operand
     */
    public AdcDataOperand getLossOfACIWTag() {
        return getStopOperandAt(3);
    }

    /**
     * Get the Work Image value of 2nd Source of Frequency Command stop parameter.
     * 
     * @return the stop operand
     */
    public AdcDataOperand getSrcOfFreqCmd2WTag() {
        // Stop row 4 is the last stop row and lines up with "P4.13". An index of 5 or more lies
        // past the five stop rows.
        return getStopOperandAt(4);
    }

    /**
     * Initialize the run mode write flags function.
     * 
     */
    private void initRunWriteFlags() {
        // The map is keyed by run row index 0 to 8, and each row holds three flags. The third flag
        // is true for every row. Rows 0 and 1 set all three flags, rows 2 and 3 set the last two,
        // and rows 4 to 8 set only the last.
        HashMap map = new HashMap();

        map.put(0, new boolean[]{true, true, true});
        map.put(1, new boolean[]{true, true, true});
        map.put(2, new boolean[]{false, true, true});
        map.put(3, new boolean[]{false, true, true});
        map.put(4, new boolean[]{false, false, true});
        map.put(5, new boolean[]{false, false, true});
        map.put(6, new boolean[]{false, false, true});
        map.put(7, new boolean[]{false, false, true});
        map.put(8, new boolean[]{false, false, true});
        runDriveFlags = map;
    }

    /**
     * Get the run parameter value list of run mode parameters function.
     * 
     * @return the run parameter value list.
     */
    @Override
    public Vector getRunParamValues() {
        // The position in this list is the run row index. For example, index 2 gives "P4.11", item
        // "Analog Output Signal" and getAnalogOutputSignalWTag. Inserting or reordering entries
        // shifts every later row.
        Vector ret = new Vector();

        ret.add("P4.02");
        ret.add("P4.03");
        ret.add("P4.11");
        ret.add("P4.12");
        ret.add("P4.14");
        ret.add("P4.15");
        ret.add("P4.16");
        ret.add("P4.17");
        ret.add("P4.18");

        return ret;
    }

    /**
     * Get the run item value list of run mode parameters function.
     * 
     * @return the run item value list.
     */
    @Override
    public Vector getRunItemValues() {
        // This list must keep the same length and order as getRunParamValues, so that each label
        // sits beside its parameter number.
        Vector ret = new Vector();

        ret.add("Frequency Offset");
        ret.add("Frequency Gain");
        ret.add("Analog Output Signal");
        ret.add("Analog Output Gain");
        ret.add("2nd Frequency Offset Polarity");
        ret.add("2nd Frequency Offset");
        ret.add("2nd Frequency Gain");
        ret.add("Trim Reference Frequency");
        ret.add("Trim Model Select");

        return ret;
    }

    /**
     * Initialize the stop mode write flags function.
     * 
     */
    private void initStopWriteFlags() {
        // The map is keyed by stop row index 0 to 4. Rows 0 to 3 set all three flags, and row 4
        // sets only the third.
        HashMap map = new HashMap();

        map.put(0, new boolean[]{true, true, true});
        map.put(1, new boolean[]{true, true, true});
        map.put(2, new boolean[]{true, true, true});
        map.put(3, new boolean[]{true, true, true});
        map.put(4, new boolean[]{false, false, true});
        stopDriveFlags = map;
    }

    /**
     * Get the stop parameter value list of stop mode parameters function.
     * 
     * @return the stop parameter value list.
     */
    @Override
    public Vector getStopParamValues() {
        // The position in this list is the stop row index. For example, index 3 gives "P4.05" and
        // item "Loss of AI2 Signal (4-20mA)", read by getLossOfACIWTag.
        Vector ret = new Vector();

        ret.add("P4.00");
        ret.add("P4.01");
        ret.add("P4.04");
        ret.add("P4.05");
        ret.add("P4.13");

        return ret;
    }

    /**
     * Get the stop item value list of stop mode parameters function.
     * 
     * @return the stop item value list.
     */
    @Override
    public Vector getStopItemValues() {
        // This list must keep the same length and order as getStopParamValues.
        Vector ret = new Vector();

        ret.add("Source of Freq Command");
        ret.add("Frequency Offset Polarity");
        ret.add("Frequence Command Reverse Motion Enable");
        ret.add("Loss of AI2 Signal (4-20mA)");
        ret.add("2nd Source of Freq Command");

        return ret;
    }

    /**
     * Set the Work Image value of Source of Frequency Command stop parameter function.
     * @param srcOfFreqCmd the Source of Frequency Command
     */
    public void setSrcOfFreqCmdWTag(AdcDataOperand srcOfFreqCmd) {
        setStopOperandAt(0, srcOfFreqCmd);
    }

    /**
     * Set the Work Image value of Frequency Offset Polarity stop parameter function.
     * @param analogInputOffset the Frequency Offset Polarity
     */
    public void setAnalogInputOffsetWTag(AdcDataOperand analogInputOffset) {
        setStopOperandAt(1, analogInputOffset);
    }

    /**
     * Set the Work Image value of Frequency Offset run parameter function.
     * @param analogInputOffsetPct the Frequency Offset
     */
    public void setAnalogInputOffsetPctWTag(AdcDataOperand analogInputOffsetPct) {
        setRunOperandAt(0, analogInputOffsetPct);
    }

    /**
     * Set the Work Image value of Frequency Gain run parameter function.
     * @param analogInputGainPct the Frequency Gain
     */
    public void setAnalogInputGainPctWTag(AdcDataOperand analogInputGainPct) {
        setRunOperandAt(1, analogInputGainPct);
    }

    /**
     * Set the Work Image value of 2nd Source of Frequency Command stop parameter function.
     * @param srcOfFreqCmd2 the 2nd Source of Frequency Command
     */
    public void setSrcOfFreqCmd2WTag(AdcDataOperand srcOfFreqCmd2) {
        setStopOperandAt(4, srcOfFreqCmd2);
    }

    /**
     * Set the Work Image value of 2nd Frequency Offset Polarity run parameter function.
     * @param analogInputOffset2 the 2nd Frequency Offset Polarity
     */
    public void setAnalogInputOffset2WTag(AdcDataOperand analogInputOffset2) {
        setRunOperandAt(4, analogInputOffset2);
    }

    /**
     * Set the Work Image value of 2nd Frequency offset run parameter function.
     * @param analogInputOffsetPct2 the 2nd Frequency offset
     */
    public void setAnalogInputOffsetPct2WTag(AdcDataOperand analogInputOffsetPct2) {
        setRunOperandAt(5, analogInputOffsetPct2);
    }

    /**
     * Set the Work Image value of 2nd Frequency Gain run parameter function.
     * @param analogInputGainPct2 the 2nd Frequency Gain
     */
    public void setAnalogInputGainPct2WTag(AdcDataOperand analogInputGainPct2) {
        setRunOperandAt(6, analogInputGainPct2);
    }

    /**
     * Set the Work Image value of Frequency Command Reverse Motion Enable stop parameter function.
     * @param analogInputReverseMotionEnable the Frequency Command Reverse Motion Enable
     */
    public void setAnalogInputReverseMotionEnableWTag(
            AdcDataOperand analogInputReverseMotionEnable) {
        setStopOperandAt(2, analogInputReverseMotionEnable);
    }

    /**
     * Set the Work Image value of Loss of ACI Signal stop parameter function.
     * @param lossOfACI the Loss of ACI Signal
     */
    public void setLossOfACIWTag(AdcDataOperand lossOfACI) {
        setStopOperandAt(3, lossOfACI);
    }

    /**
     * Set the Work Image value of Analog Output Signal run parameter function.
     * @param analogOutputSignal the Analog Output Signal
     */
    public void setAnalogOutputSignalWTag(AdcDataOperand analogOutputSignal) {
        setRunOperandAt(2, analogOutputSignal);
    }

    /**
     * Set the Work Image value of Analog Output Gain run parameter function.
     * @param analogOutputGain the Analog Output Gain
     */
    public void setAnalogOutputGainWTag(AdcDataOperand analogOutputGain) {
        setRunOperandAt(3, analogOutputGain);
    }

    /**
     * Set the Work Image value of Trim Reference Frequency run parameter function.
     * @param timeRefFreq the Trim Reference Frequency
     */
    public void setTimeRefFreqWTag(AdcDataOperand timeRefFreq) {
        setRunOperandAt(7, timeRefFreq);
    }

    /**
     * Set the Work Image value of Trim Model Select run parameter function.
     * @param timeModeSelect the Trim Model Select
     */
    public void setTimeModeSelectWTag(AdcDataOperand timeModeSelect) {
        setRunOperandAt(8, timeModeSelect);
    }

    /**
     * Get all data operands, run parameters first, then stop parameters.
     * @return the data operand list.
     */
    @Override
    public List getDataOperands() {
        // The list holds 14 entries: the 9 run rows in index order, then the 5 stop rows in index
        // order. Position 9 is therefore stop row 0.
        List ret = new ArrayList();

        ret.add(getAnalogInputOffsetPctWTag());
        ret.add(getAnalogInputGainPctWTag());

        ret.add(getAnalogOutputSignalWTag());
        ret.add(getAnalogOutputGainWTag());

        ret.add(getAnalogInputOffset2WTag());
        ret.add(getAnalogInputOffsetPct2WTag());
        ret.add(getAnalogInputGainPct2WTag());

        ret.add(getTimeRefFreqWTag());
        ret.add(getTimeModeSelectWTag());

        ret.add(getSrcOfFreqCmdWTag());
        ret.add(getAnalogInputOffsetWTag());
        ret.add(getAnalogInputReverseMotionEnableWTag());
        ret.add(getLossOfACIWTag());

        ret.add(getSrcOfFreqCmd2WTag());
        return ret;
    }

    /**
     * Clone function.
     * @return the clone object.
     */
    @Override
    public Object clone() {
        // The drive type is carried over so that the new object is built through the same
        // constructor path before its state is copied in.
        return copy(new AdcGsAnalogWriteData(getDriveType()));
    }

    /**
     * Copy function.
     * @param paramTmp the target object to copy into
     * @return the result of the superclass copy
     */
    @Override
    public Object copy(Object paramTmp) {
        // The operand fields are filled only when the target is an AdcGsAnalogWriteData. Any other
        // target gets only the superclass copy.
        if (paramTmp instanceof AdcGsAnalogWriteData) {
            AdcGsAnalogWriteData param = (AdcGsAnalogWriteData)paramTmp;

            // Each operand is cloned rather than shared, so that later edits to the copy do not
            // reach this object. A null field stays null in the target.
            param.srcOfFreqCmd =
                    (AdcDataOperand)(srcOfFreqCmd != null ? srcOfFreqCmd.clone() : null);
            param.analogInputOffset = (AdcDataOperand)(analogInputOffset != null ? analogInputOffset
                    .clone() : null);
            param.analogInputOffsetPct =
                    (AdcDataOperand)(analogInputOffsetPct != null ? analogInputOffsetPct.clone()
                                                                 : null);
            param.analogInputGainPct =
                    (AdcDataOperand)(analogInputGainPct != null ? analogInputGainPct.clone() : null);

            param.srcOfFreqCmd2 =
                    (AdcDataOperand)(srcOfFreqCmd2 != null ? srcOfFreqCmd2.clone() : null);
            param.analogInputOffset2 =
                    (AdcDataOperand)(analogInputOffset2 != null ? analogInputOffset2.clone() : null);
            param.analogInputOffsetPct2 =
                    (AdcDataOperand)(analogInputOffsetPct2 != null ? analogInputOffsetPct2.clone()
                                                                  : null);
            param.analogInputGainPct2 =
                    (AdcDataOperand)(analogInputGainPct2 != null ? analogInputGainPct2.clone() : null);
            param.analogInputReverseMotionEnable =
                    (AdcDataOperand)(analogInputReverseMotionEnable != null ? analogInputReverseMotionEnable.clone()
                                                                           : null);
            param.lossOfACI =
                    (AdcDataOperand)(lossOfACI != null ? lossOfACI.clone() : null);

            param.analogOutputSignal =
                    (AdcDataOperand)(analogOutputSignal != null ? analogOutputSignal.clone() : null);
            param.analogOutputGain =
                    (AdcDataOperand)(analogOutputGain != null ? analogOutputGain.clone() : null);

            param.timeRefFreq =
                    (AdcDataOperand)(timeRefFreq != null ? timeRefFreq.clone() : null);
            param.timeModeSelect =
                    (AdcDataOperand)(timeModeSelect != null ? timeModeSelect.clone() : null);
        }

        // The superclass copy runs last for every target, and its result is what this method
        // returns.
        return super.copy(paramTmp);
    }
}
