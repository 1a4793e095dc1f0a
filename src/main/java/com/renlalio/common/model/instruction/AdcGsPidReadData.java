package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * AdcGsPidReadData is the data container to hold the GS PID read data
 * drive parameters.
 */
public class AdcGsPidReadData extends AdcAbstractGSParameterGroup {

    /*
     * data members
     */
    private AdcDataOperand pidInputTerm = null;

    /**
     * Each field stays null, as the setters store into the base-class rows. It is read only by
     * copy, which clones it into the target.
     */
    private AdcDataOperand pvPctValue = null;

    private AdcDataOperand pidSetpointSrc = null;

    private AdcDataOperand pidFeedbackGain = null;

    private AdcDataOperand pidSetpointOffset = null;

    private AdcDataOperand pidSetpointOffsetPolarity = null;

    private AdcDataOperand pidSetpointGain = null;

    private AdcDataOperand pidKeypadSetpt = null;

    private AdcDataOperand pidMultipleSetpt1 = null;

    private AdcDataOperand pidMultipleSetpt2 = null;

    private AdcDataOperand pidMultipleSetpt3 = null;

    private AdcDataOperand pidMultipleSetpt4 = null;

    private AdcDataOperand pidMultipleSetpt5 = null;

    private AdcDataOperand pidMultipleSetpt6 = null;

    private AdcDataOperand pidMultipleSetpt7 = null;

    private AdcDataOperand pidProportional = null;

    private AdcDataOperand pidIntegral = null;

    private AdcDataOperand pidDerivative = null;

    private AdcDataOperand intUpperLimit = null;

    private AdcDataOperand dervFilterSec = null;

    private AdcDataOperand pidFreqLimit = null;

    private AdcDataOperand fbackSigDetect = null;

    private AdcDataOperand pidFbackLoss = null;

    private AdcDataOperand pidFbackLossPreset = null;

    /**
     * Constructor.
     */
    public AdcGsPidReadData() {
        // The row count passed here, getRowCount, the 24 keys in initFlags, the 24 entries in each
        // Vector and the 24 entries in getDataOperands must all agree. Adding or removing a row
        // means changing every one of them.
        super(24);
        // Runs after super returns, so the map it builds replaces whatever driveFlags held once
        // base-class construction finished.
        initFlags();
    }

    /**
     * Constructor.
     * 
     * @param driveType
     *            int indicating the drive type
     */
    public AdcGsPidReadData(int driveType) {
        // Uses the same row count as the no-argument constructor and rebuilds the same flags.
        // clone relies on this constructor to create a copy that keeps the drive type.
        super(driveType, 24);
        initFlags();
    }

    /**
     * read accessor method.
     * 
     * @return the number of rows in this parameter grouping.
     */
    @Override
    protected final int getRowCount() {
        // Fixed at 24 to match the count passed to super in both constructors.
        return 24;
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidInputTermRTag() {
        // Getters read row storage in the base class by index, not the fields of this class; the
        // setters store into the same rows. Index i is the row described by entry i of
        // getParamValues and getItemValues.
        return getOperandAt(0);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPvPctValueRTag() {
        return getOperandAt(1);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidSetpointSrcRTag() {
        return getOperandAt(2);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidFeedbackGainRTag() {
        return getOperandAt(3);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidSetpointOffsetPolarityRTag() {
        // Index 4 is the polarity row and index 5 the offset row, following P7.04 then P7.05. This
        // is the reverse of the order in which the two fields are declared, so follow the row
        // order, not the field order, when editing.
        return getOperandAt(4);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidSetpointOffsetRTag() {
        return getOperandAt(5);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidSetpointGainRTag() {
        return getOperandAt(6);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidKeypadSetptRTag() {
        return getOperandAt(7);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidMultipleSetpt1RTag() {
        return getOperandAt(8);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidMultipleSetpt2RTag() {
        return getOperandAt(9);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidMultipleSetpt3RTag() {
        return getOperandAt(10);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidMultipleSetpt4RTag() {
        return getOperandAt(11);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidMultipleSetpt5RTag() {
        return getOperandAt(12);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidMultipleSetpt6RTag() {
        return getOperandAt(13);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidMultipleSetpt7RTag() {
        return getOperandAt(14);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidProportionalRTag() {
        return getOperandAt(15);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidIntegralRTag() {
        return getOperandAt(16);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidDerivativeRTag() {
        return getOperandAt(17);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getIntUpperLimitRTag() {
        return getOperandAt(18);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getDervFilterSecRTag() {
        return getOperandAt(19);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidFreqLimitRTag() {
        return getOperandAt(20);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getFbackSigDetectRTag() {
        return getOperandAt(21);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidFbackLossRTag() {
        return getOperandAt(22);
    }

    /**
     * read accessor method.
     * 
     * @return the AdcDataOperand reference pointing to the RTag.
     */
    public AdcDataOperand getPidFbackLossPresetRTag() {
        return getOperandAt(23);
    }

    /**
     * initializes the flags kept for each row of this parameter group.
     */
    private void initFlags() {

        // Raw map keyed by boxed row index. It is assigned to driveFlags only after all 24 rows
        // are filled.
        HashMap inFlags = new HashMap();

        // Keys are row indexes 0 to 23 in the same order as getParamValues, so key 0 is P7.00 and
        // key 7 is P7.10. Each value holds three flags per row that the base class reads through
        // driveFlags. The first flag is false for every row and the last is true for every row.
        // The middle flag is false only for rows 3 to 6 (P7.03 to P7.06) and row 23 (P7.28).
        inFlags.put(new Integer(0), new boolean[] {
                false, true, true
            });
        // Input Terminal for PID Feedback
        inFlags.put(new Integer(1), new boolean[] {
                false, true, true
            });
        // PV 100% Value
        inFlags.put(new Integer(2), new boolean[] {
                false, true, true
            });
        // PID Setpoint Source
        inFlags.put(new Integer(3), new boolean[] {
                false, false, true
            });
        // PID Feedback Gain
        inFlags.put(new Integer(4), new boolean[] {
                false, false, true
            });
        // PID Setpoint Offset Polarity
        inFlags.put(new Integer(5), new boolean[] {
                false, false, true
            });
        // PID Setpoint Offset
        inFlags.put(new Integer(6), new boolean[] {
                false, false, true
            });
        // PID Setpoint Gain
        inFlags.put(new Integer(7), new boolean[] {
                false, true, true
            });
        // Keypad PID Setpoint
        inFlags.put(new Integer(8), new boolean[] {
                false, true, true
            });
        // PID Multi-setpoint 1
        inFlags.put(new Integer(9), new boolean[] {
                false, true, true
            });
        // PID Multi-setpoint 2
        inFlags.put(new Integer(10), new boolean[] {
                false, true, true
            });
        // PID Multi-setpoint 3
        inFlags.put(new Integer(11), new boolean[] {
                false, true, true
            });
        // PID Multi-setpoint 4
        inFlags.put(new Integer(12), new boolean[] {
                false, true, true
            });
        // PID Multi-setpoint 5
        inFlags.put(new Integer(13), new boolean[] {
                false, true, true
            });
        // PID Multi-setpoint 6
        inFlags.put(new Integer(14), new boolean[] {
                false, true, true
            });
        // PID Multi-setpoint 7
        inFlags.put(new Integer(15), new boolean[] {
                false, true, true
            });
        // Proportional Control
        inFlags.put(new Integer(16), new boolean[] {
                false, true, true
            });
        // Integral Control
        inFlags.put(new Integer(17), new boolean[] {
                false, true, true
            });
        // Derivative Control
        inFlags.put(new Integer(18), new boolean[] {
                false, true, true
            });
        // Upper Limit for Integral Control
        inFlags.put(new Integer(19), new boolean[] {
                false, true, true
            });
        // Derivative Filter Time Constant
        inFlags.put(new Integer(20), new boolean[] {
                false, true, true
            });
        // PID Output Freq Limit
        inFlags.put(new Integer(21), new boolean[] {
                false, true, true
            });
        // Feedback Signal Detection Time
        inFlags.put(new Integer(22), new boolean[] {
                false, true, true
            });
        // PID Feedback Loss
        inFlags.put(new Integer(23), new boolean[] {
                false, false, true
            });
        // PID Feedback Loss Preset Speed

        driveFlags = inFlags;
    }

    /**
     * accessor to the parameter numbers of the read data.
     * 
     * @return the parameter numbers of the read data as a Vector of Strings
     */
    @Override
    public Vector getParamValues() {

        // Entry i is the parameter number of row i. The numbers are not contiguous: P7.07 to P7.09
        // and P7.18 to P7.19 are not listed, so index 7 is P7.10 and index 15 is P7.20. A new
        // Vector is built on every call, so a caller can change it without affecting later calls.
        Vector paramValues = new Vector();

        paramValues.add("P7.00"); // Input Terminal for PID Feedback
        paramValues.add("P7.01"); // PV 100% Value
        paramValues.add("P7.02"); // PID Setpoint Source
        paramValues.add("P7.03"); // PID Feedback Gain
        paramValues.add("P7.04"); // PID Setpoint Offset Polarity
        paramValues.add("P7.05"); // PID Setpoint Offset
        paramValues.add("P7.06"); // PID Setpoint Gain
        paramValues.add("P7.10"); // Keypad PID Setpoint
        paramValues.add("P7.11"); // PID Multi-setpoint 1
        paramValues.add("P7.12"); // PID Multi-setpoint 2
        paramValues.add("P7.13"); // PID Multi-setpoint 3
        paramValues.add("P7.14"); // PID Multi-setpoint 4
        paramValues.add("P7.15"); // PID Multi-setpoint 5
        paramValues.add("P7.16"); // PID Multi-setpoint 6
        paramValues.add("P7.17"); // PID Multi-setpoint 7
        paramValues.add("P7.20"); // Proportional Control
        paramValues.add("P7.21"); // Integral Control
        paramValues.add("P7.22"); // Derivative Control
        paramValues.add("P7.23"); // Upper Limit for Integral Control
        paramValues.add("P7.24"); // Derivative Filter Time Constant
        paramValues.add("P7.25"); // PID Output Freq Limit
        paramValues.add("P7.26"); // Feedback Signal Detection Time
        paramValues.add("P7.27"); // PID Feedback Loss
        paramValues.add("P7.28"); // PID Feedback Loss Preset Speed

        return paramValues;
    }

    /**
     * accessor to the item descriptions of the read data.
     * 
     * @return the item descriptions of the read data as a Vector of Strings
     */
    @Override
    public Vector getItemValues() {

        // Must keep the same length and order as getParamValues, since entry i here describes the
        // same row as entry i there.
        Vector itemValues = new Vector();

        itemValues.add("Input Terminal for PID Feedback"); // P7.00
        itemValues.add("PV 100% Value"); // P7.01
        itemValues.add("PID Setpoint Source"); // P7.02
        itemValues.add("PID Feedback Gain"); // P7.03
        itemValues.add("PID Setpoint Offset Polarity"); // P7.04
        itemValues.add("PID Setpoint Offset"); // P7.05
        itemValues.add("PID Setpoint Gain"); // P7.06
        itemValues.add("Keypad PID Setpoint"); // P7.10
        itemValues.add("PID Multi-setpoint 1"); // P7.11
        itemValues.add("PID Multi-setpoint 2"); // P7.12
        itemValues.add("PID Multi-setpoint 3"); // P7.13
        itemValues.add("PID Multi-setpoint 4"); // P7.14
        itemValues.add("PID Multi-setpoint 5"); // P7.15
        itemValues.add("PID Multi-setpoint 6"); // P7.16
        itemValues.add("PID Multi-setpoint 7"); // P7.17
        itemValues.add("Proportional Control"); // P7.20
        itemValues.add("Integral Control"); // P7.21
        itemValues.add("Derivative Control"); // P7.22
        itemValues.add("Upper Limit for Integral Control"); // P7.23
        itemValues.add("Derivative Filter Time Constant"); // P7.24
        itemValues.add("PID Output Freq Limit"); // P7.25
        itemValues.add("Feedback Signal Detection Time"); // P7.26
        itemValues.add("PID Feedback Loss"); // P7.27
        itemValues.add("PID Feedback Loss Preset Speed"); // P7.28

        return itemValues;
    }

    /*
     * write access methods.
     */

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidInputTermRTag(AdcDataOperand inVal) {

        // Stores the reference in the base-class row that the matching getter reads.
        setOperandAt(0, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPvPctValueRTag(AdcDataOperand inVal) {

        setOperandAt(1, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidSetpointSrcRTag(AdcDataOperand inVal) {

        setOperandAt(2, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidFeedbackGainRTag(AdcDataOperand inVal) {

        setOperandAt(3, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidSetpointOffsetRTag(AdcDataOperand inVal) {

        setOperandAt(5, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidSetpointOffsetPolarityRTag(AdcDataOperand inVal) {

        setOperandAt(4, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidSetpointGainRTag(AdcDataOperand inVal) {

        setOperandAt(6, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidKeypadSetptRTag(AdcDataOperand inVal) {

        setOperandAt(7, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidMultipleSetpt1RTag(AdcDataOperand inVal) {

        setOperandAt(8, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidMultipleSetpt2RTag(AdcDataOperand inVal) {

        setOperandAt(9, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidMultipleSetpt3RTag(AdcDataOperand inVal) {

        setOperandAt(10, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidMultipleSetpt4RTag(AdcDataOperand inVal) {

        setOperandAt(11, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidMultipleSetpt5RTag(AdcDataOperand inVal) {

        setOperandAt(12, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidMultipleSetpt6RTag(AdcDataOperand inVal) {

        setOperandAt(13, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidMultipleSetpt7RTag(AdcDataOperand inVal) {

        setOperandAt(14, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidProportionalRTag(AdcDataOperand inVal) {

        setOperandAt(15, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidIntegralRTag(AdcDataOperand inVal) {

        setOperandAt(16, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidDerivativeRTag(AdcDataOperand inVal) {

        setOperandAt(17, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setIntUpperLimitRTag(AdcDataOperand inVal) {

        setOperandAt(18, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setDervFilterSecRTag(AdcDataOperand inVal) {

        setOperandAt(19, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidFreqLimitRTag(AdcDataOperand inVal) {

        setOperandAt(20, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setFbackSigDetectRTag(AdcDataOperand inVal) {

        setOperandAt(21, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidFbackLossRTag(AdcDataOperand inVal) {

        setOperandAt(22, inVal);
    }

    /**
     * write accessor method.
     * 
     * @param inVal
     *            the AdcDataOperand reference pointing to the RTag value.
     */
    public void setPidFbackLossPresetRTag(AdcDataOperand inVal) {

        setOperandAt(23, inVal);
    }

    /**
     * method to simplify requests for the AdcDataOperand items inside of this
     * data container.
     * 
     * @return the List of AdcDataOperand objects contained in this data
     *         container.
     */
    @Override
    public List getDataOperands() {

        // build the list
        List operandList = new ArrayList();

        // Built in row order 0 to 23 to match getParamValues, so list position i is row i. The
        // contents come from the getters, that is from base-class rows, not from the fields.
        operandList.add(getPidInputTermRTag());
        operandList.add(getPvPctValueRTag());
        operandList.add(getPidSetpointSrcRTag());
        operandList.add(getPidFeedbackGainRTag());
        operandList.add(getPidSetpointOffsetPolarityRTag());
        operandList.add(getPidSetpointOffsetRTag());
        operandList.add(getPidSetpointGainRTag());
        operandList.add(getPidKeypadSetptRTag());
        operandList.add(getPidMultipleSetpt1RTag());
        operandList.add(getPidMultipleSetpt2RTag());
        operandList.add(getPidMultipleSetpt3RTag());
        operandList.add(getPidMultipleSetpt4RTag());
        operandList.add(getPidMultipleSetpt5RTag());
        operandList.add(getPidMultipleSetpt6RTag());
        operandList.add(getPidMultipleSetpt7RTag());
        operandList.add(getPidProportionalRTag());
        operandList.add(getPidIntegralRTag());
        operandList.add(getPidDerivativeRTag());
        operandList.add(getIntUpperLimitRTag());
        operandList.add(getDervFilterSecRTag());
        operandList.add(getPidFreqLimitRTag());
        operandList.add(getFbackSigDetectRTag());
        operandList.add(getPidFbackLossRTag());
        operandList.add(getPidFbackLossPresetRTag());

        // The list always has 24 entries, one per row, because every getter is added regardless of
        // what it returns.
        return operandList;
    }

    /**
     * deep clone copy method for these objects.
     * 
     * @return Object reference to the copy.
     */
    @Override
    public Object clone() {

        // create a copy instance of myself
        return this.copy(new AdcGsPidReadData(this.getDriveType()));
    }

    /**
     * Deep copy method for the objects in this class.
     * 
     * @param copyObj
     *            the Object 'template' supporting the copy back through the
     *            object clone method.
     * @return Object reference to the copy.
     */
    @Override
    public Object copy(Object copyObj) {

        // only copy the members when the target is of this type
        if (copyObj instanceof AdcGsPidReadData) {
            // cast the object
            AdcGsPidReadData copy = (AdcGsPidReadData) copyObj;

            // members may be null, so check before cloning each one.

            copy.pidInputTerm = (AdcDataOperand) (pidInputTerm != null ? pidInputTerm
                    .clone()
                    : null); // RTag
            // Like the line above, each field is cloned only when it is non-null, so an unset
            // field stays null in the copy. These assignments run only when the target is an
            // AdcGsPidReadData; for any other target only super.copy runs. Either way, the base
            // class copies its own state afterwards.
            copy.pvPctValue = (AdcDataOperand) (pvPctValue != null ? pvPctValue
                    .clone() : null); // RTag
            copy.pidSetpointSrc = (AdcDataOperand) (pidSetpointSrc != null ? pidSetpointSrc
                    .clone()
                    : null); // RTag
            copy.pidFeedbackGain = (AdcDataOperand) (pidFeedbackGain != null ? pidFeedbackGain
                    .clone()
                    : null); // RTag
            copy.pidSetpointOffset = (AdcDataOperand) (pidSetpointOffset != null ? pidSetpointOffset
                    .clone()
                    : null); // RTag
            copy.pidSetpointOffsetPolarity = (AdcDataOperand) (pidSetpointOffsetPolarity != null ? pidSetpointOffsetPolarity
                    .clone()
                    : null); // RTag
            copy.pidSetpointGain = (AdcDataOperand) (pidSetpointGain != null ? pidSetpointGain
                    .clone()
                    : null); // RTag
            copy.pidKeypadSetpt = (AdcDataOperand) (pidKeypadSetpt != null ? pidKeypadSetpt
                    .clone()
                    : null); // RTag
            copy.pidMultipleSetpt1 = (AdcDataOperand) (pidMultipleSetpt1 != null ? pidMultipleSetpt1
                    .clone()
                    : null); // RTag
            copy.pidMultipleSetpt2 = (AdcDataOperand) (pidMultipleSetpt2 != null ? pidMultipleSetpt2
                    .clone()
                    : null); // RTag
            copy.pidMultipleSetpt3 = (AdcDataOperand) (pidMultipleSetpt3 != null ? pidMultipleSetpt3
                    .clone()
                    : null); // RTag
            copy.pidMultipleSetpt4 = (AdcDataOperand) (pidMultipleSetpt4 != null ? pidMultipleSetpt4
                    .clone()
                    : null); // RTag
            copy.pidMultipleSetpt5 = (AdcDataOperand) (pidMultipleSetpt5 != null ? pidMultipleSetpt5
                    .clone()
                    : null); // RTag
            copy.pidMultipleSetpt6 = (AdcDataOperand) (pidMultipleSetpt6 != null ? pidMultipleSetpt6
                    .clone()
                    : null); // RTag
            copy.pidMultipleSetpt7 = (AdcDataOperand) (pidMultipleSetpt7 != null ? pidMultipleSetpt7
                    .clone()
                    : null); // RTag
            copy.pidProportional = (AdcDataOperand) (pidProportional != null ? pidProportional
                    .clone()
                    : null); // RTag
            copy.pidIntegral = (AdcDataOperand) (pidIntegral != null ? pidIntegral
                    .clone()
                    : null); // RTag
            copy.pidDerivative = (AdcDataOperand) (pidDerivative != null ? pidDerivative
                    .clone()
                    : null); // RTag
            copy.intUpperLimit = (AdcDataOperand) (intUpperLimit != null ? intUpperLimit
                    .clone()
                    : null); // RTag
            copy.dervFilterSec = (AdcDataOperand) (dervFilterSec != null ? dervFilterSec
                    .clone()
                    : null); // RTag
            copy.pidFreqLimit = (AdcDataOperand) (pidFreqLimit != null ? pidFreqLimit
                    .clone()
                    : null); // RTag
            copy.fbackSigDetect = (AdcDataOperand) (fbackSigDetect != null ? fbackSigDetect
                    .clone()
                    : null); // RTag
            copy.pidFbackLoss = (AdcDataOperand) (pidFbackLoss != null ? pidFbackLoss
                    .clone()
                    : null); // RTag
            copy.pidFbackLossPreset = (AdcDataOperand) (pidFbackLossPreset != null ? pidFbackLossPreset
                    .clone()
                    : null); // RTag
        }

        // send it back up to the base class.
        return super.copy(copyObj);
    }

}
