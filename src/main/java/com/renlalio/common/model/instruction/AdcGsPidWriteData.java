/*
 * Models a group of PID parameter writes as two indexed operand tables inherited from the parent
 * class: a 16-row run table and an 8-row stop table. Each named getter and setter maps to one
 * fixed row in one table. The same row index selects the parameter code from getRunParamValues or
 * getStopParamValues, its display label from the matching item list, and its flag array from
 * runDriveFlags or stopDriveFlags. getDataOperands flattens both tables into one 24-entry list,
 * run rows first. clone builds a fresh instance for the same drive type and hands it to copy,
 * which clones the private operand fields and then delegates to the parent copy.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsPidWriteData extends AdcAbstractGSParameterWriteGroup {

	/**
	 * These private fields are assigned only by copy and their null initializers. The named
	 * getters and setters read and write the inherited run and stop tables by row index instead,
	 * so setting a value through a setter does not change these fields.
	 */
	private AdcDataOperand pidInputTerm = null;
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
	 * Passes 16 run rows and 8 stop rows to the parent, matching getRunRowCount and
	 * getStopRowCount. The flag maps are built only after the parent constructor has run.
	 */
	public AdcGsPidWriteData() {
		super(16, 8);
		initRunFlags();
		initStopFlags();
	}

	/**
	 * Uses the same row counts as the default constructor and also passes the drive type to the
	 * parent. clone uses this form with getDriveType() so a copy keeps its source's drive type.
	 */
	public AdcGsPidWriteData(int driveType) {
		super(driveType, 16, 8);
		initRunFlags();
		initStopFlags();
	}

	/**
	 * @see
	 * com.renlalio.common.model.instruction.AdcAbstractGSParameterWriteGroup#getRunRowCount()
	 */
	@Override
	protected final int getRunRowCount() {
		// Must stay equal to the 16 passed to super, the size of getRunParamValues and
		// getRunItemValues, and the highest run index (15) plus one. Adding a run parameter means
		// changing all of these together.
		return 16;
	}

	/**
	 * @see
	 * com.renlalio.common.model.instruction.AdcAbstractGSParameterWriteGroup#getStopRowCount()
	 */
	@Override
	protected final int getStopRowCount() {
		// Must likewise equal the 8 stop rows given to super, the sizes of getStopParamValues and
		// getStopItemValues, and the highest stop index (7) plus one.
		return 8;
	}

	/**
	 * @return Returns the pidFeedbackGainWTag.
	 */
	public AdcDataOperand getPidFeedbackGainWTag() {
		// Run row 0 pairs with "P7.03" and the label "PID Feedback Gain" at index 0 of
		// getRunParamValues and getRunItemValues.
		return getRunOperandAt(0);
	}

	/**
	 * @return Returns the pidSetpointOffsetPolarityWTag.
	 */
	public AdcDataOperand getPidSetpointOffsetPolarityWTag() {
		// Row 1 is the offset polarity and row 2 is the offset itself, the reverse of the field
		// declaration order. The setters use the same 1 and 2.
		return getRunOperandAt(1);
	}

	/**
	 * @return Returns the pidSetpointOffsetWTag.
	 */
	public AdcDataOperand getPidSetpointOffsetWTag() {
		return getRunOperandAt(2);
	}

	/**
	 * @return Returns the pidSetpointGainWTag.
	 */
	public AdcDataOperand getPidSetpointGainWTag() {
		return getRunOperandAt(3);
	}

	/**
	 * @return Returns the pidKeypadSetptWTag.
	 */
	public AdcDataOperand getPidKeypadSetptWTag() {
		return getRunOperandAt(4);
	}

	/**
	 * @return Returns the pidMultipleSetpt1WTag.
	 */
	public AdcDataOperand getPidMultipleSetpt1WTag() {
		// Multi-setpoints 1–7 occupy run rows 5–11, so setpoint n is at row n + 4. For example,
		// setpoint 3 is row 7, which pairs with "P7.13".
		return getRunOperandAt(5);
	}

	/**
	 * @return Returns the pidMultipleSetpt2WTag.
	 */
	public AdcDataOperand getPidMultipleSetpt2WTag() {
		return getRunOperandAt(6);
	}

	/**
	 * @return Returns the pidMultipleSetpt3WTag.
	 */
	public AdcDataOperand getPidMultipleSetpt3WTag() {
		return getRunOperandAt(7);
	}

	/**
	 * @return Returns the pidMultipleSetpt4WTag.
	 */
	public AdcDataOperand getPidMultipleSetpt4WTag() {
		return getRunOperandAt(8);
	}

	/**
	 * @return Returns the pidMultipleSetpt5WTag.
	 */
	public AdcDataOperand getPidMultipleSetpt5WTag() {
		return getRunOperandAt(9);
	}

	/**
	 * @return Returns the pidMultipleSetpt6WTag.
	 */
	public AdcDataOperand getPidMultipleSetpt6WTag() {
		return getRunOperandAt(10);
	}

	/**
	 * @return Returns the pidMultipleSetpt7WTag.
	 */
	public AdcDataOperand getPidMultipleSetpt7WTag() {
		return getRunOperandAt(11);
	}

	/**
	 * @return Returns the pidProportionalWTag.
	 */
	public AdcDataOperand getPidProportionalWTag() {
		// Proportional, integral and derivative occupy run rows 12–14, paired with "P7.20",
		// "P7.21" and "P7.22".
		return getRunOperandAt(12);
	}

	/**
	 * @return Returns the pidIntegralWTag.
	 */
	public AdcDataOperand getPidIntegralWTag() {
		return getRunOperandAt(13);
	}

	/**
	 * @return Returns the pidDerivativeWTag.
	 */
	public AdcDataOperand getPidDerivativeWTag() {
		return getRunOperandAt(14);
	}

	/**
	 * @return Returns the pidFbackLossPresetWTag.
	 */
	public AdcDataOperand getPidFbackLossPresetWTag() {
		// Row 15, the last run row, pairs with "P7.28", which follows the P7.20–P7.22 block in the
		// run list.
		return getRunOperandAt(15);
	}

	/**
	 * @return Returns the pidInputTermWTag.
	 */
	public AdcDataOperand getPidInputTermWTag() {
		// The stop table restarts at index 0, independent of run row 0. Stop row 0 pairs with
		// "P7.00" and "Input Terminal for PID Feedback".
		return getStopOperandAt(0);
	}

	/**
	 * @return Returns the pvPctValueWTag.
	 */
	public AdcDataOperand getPvPctValueWTag() {
		return getStopOperandAt(1);
	}

	/**
	 * @return Returns the pidSetpointSrcWTag.
	 */
	public AdcDataOperand getPidSetpointSrcWTag() {
		return getStopOperandAt(2);
	}

	/**
	 * @return Returns the intUpperLimitWTag.
	 */
	public AdcDataOperand getIntUpperLimitWTag() {
		// Stop rows 3–7 map to P7.23–P7.27, so stop row r here corresponds to P7.(20 + r). Row 3
		// is "P7.23".
		return getStopOperandAt(3);
	}

	/**
	 * @return Returns the dervFilterSecWTag.
	 */
	public AdcDataOperand getDervFilterSecWTag() {
		return getStopOperandAt(4);
	}

	/**
	 * @return Returns the pidFreqLimitWTag.
	 */
	public AdcDataOperand getPidFreqLimitWTag() {
		return getStopOperandAt(5);
	}

	/**
	 * @return Returns the fbackSigDetectWTag.
	 */
	public AdcDataOperand getFbackSigDetectWTag() {
		return getStopOperandAt(6);
	}

	/**
	 * @return Returns the pidFbackLossWTag.
	 */
	public AdcDataOperand getPidFbackLossWTag() {
		return getStopOperandAt(7);
	}

	/** 
	 * Initialize the run flags.
	 */
	private void initRunFlags() {
		// Each run row index maps to a three-element flag array, keyed by Integer values autoboxed
		// from the row indices used by getRunOperandAt. Rows 0–3 and 15 get {false, false, true},
		// and rows 4–14 get {false, true, true}.
		HashMap map = new HashMap();
		map.put(0, new boolean[]{false, false, true});
		map.put(1, new boolean[]{false, false, true});
		map.put(2, new boolean[]{false, false, true});
		map.put(3, new boolean[]{false, false, true});
		
		map.put(4, new boolean[]{false, true, true});
		map.put(5, new boolean[]{false, true, true});
		map.put(6, new boolean[]{false, true, true});
		map.put(7, new boolean[]{false, true, true});
		map.put(8, new boolean[]{false, true, true});
		map.put(9, new boolean[]{false, true, true});
		map.put(10, new boolean[]{false, true, true});
		map.put(11, new boolean[]{false, true, true});
		map.put(12, new boolean[]{false, true, true});
		map.put(13, new boolean[]{false, true, true});
		map.put(14, new boolean[]{false, true, true});
		
		map.put(15, new boolean[]{false, false, true});
		// Assigning replaces whatever run flag map the parent held, which is why this runs from
		// the constructors after super.
		this.runDriveFlags = map;		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterWriteGroup#
	 * getRunParamValues()
	 */
	@Override
	public Vector getRunParamValues() {

		// Order is significant because the code at position i belongs to run row i. For example,
		// position 4 is "P7.10", paired with "Keypad PID Setpoint" and getPidKeypadSetptWTag().
		// The run codes are P7.03–P7.06, P7.10–P7.17, P7.20–P7.22 and P7.28, while P7.00–P7.02 and
		// P7.23–P7.27 are in the stop list. A new Vector is built on every call.
		Vector vecParam = new Vector();
		vecParam.add("P7.03");
		vecParam.add("P7.04");
		vecParam.add("P7.05");
		vecParam.add("P7.06");
		vecParam.add("P7.10");
		vecParam.add("P7.11");
		vecParam.add("P7.12");
		vecParam.add("P7.13");
		vecParam.add("P7.14");
		vecParam.add("P7.15");
		vecParam.add("P7.16");
		vecParam.add("P7.17");
		vecParam.add("P7.20");
		vecParam.add("P7.21");
		vecParam.add("P7.22");
		vecParam.add("P7.28");

		return vecParam;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterWriteGroup#
	 * getRunItemValues()
	 */
	@Override
	public Vector getRunItemValues() {

		// Labels align by index with getRunParamValues, so "P7.20" at position 12 is shown as
		// "Proportional Control". Reordering one list without the other would mislabel parameters.
		Vector vecItem = new Vector();
		vecItem.add("PID Feedback Gain");
		vecItem.add("PID Setpoint Offset Polarity");
		vecItem.add("PID Setpoint Offset");
		vecItem.add("PID Setpoint Gain");
		vecItem.add("Keypad PID Setpoint");
		vecItem.add("PID Multi-setpoint 1");
		vecItem.add("PID Multi-setpoint 2");
		vecItem.add("PID Multi-setpoint 3");
		vecItem.add("PID Multi-setpoint 4");
		vecItem.add("PID Multi-setpoint 5");
		vecItem.add("PID Multi-setpoint 6");
		vecItem.add("PID Multi-setpoint 7");
		vecItem.add("Proportional Control");
		vecItem.add("Integral Control");
		vecItem.add("Derivative Control");
		vecItem.add("PID Feedback Loss Preset Speed");

		return vecItem;
	}

	/**
	 * Initialize the stop flags.
	 */
	private void initStopFlags() {
		// All eight stop rows share {false, true, true}, keyed 0–7 like getStopOperandAt.
		HashMap map = new HashMap();
		map.put(0, new boolean[]{false, true, true});
		map.put(1, new boolean[]{false, true, true});
		map.put(2, new boolean[]{false, true, true});
		map.put(3, new boolean[]{false, true, true});
		map.put(4, new boolean[]{false, true, true});
		map.put(5, new boolean[]{false, true, true});
		map.put(6, new boolean[]{false, true, true});
		map.put(7, new boolean[]{false, true, true});
		this.stopDriveFlags = map;		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterWriteGroup#
	 * getStopParamValues()
	 */
	@Override
	public Vector getStopParamValues() {

		// Stop row i pairs with position i here: positions 0–2 are P7.00–P7.02 and positions 3–7
		// are P7.23–P7.27. So getIntUpperLimitWTag (stop row 3) corresponds to "P7.23".
		Vector vecParam = new Vector();
		vecParam.add("P7.00");
		vecParam.add("P7.01");
		vecParam.add("P7.02");
		vecParam.add("P7.23");
		vecParam.add("P7.24");
		vecParam.add("P7.25");
		vecParam.add("P7.26");
		vecParam.add("P7.27");

		return vecParam;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterWriteGroup#
	 * getStopItemValues()
	 */
	@Override
	public Vector getStopItemValues() {

		// Labels align by index with getStopParamValues, so "P7.27" at position 7 is labelled "PID
		// Feedback Loss".
		Vector vecItem = new Vector();
		vecItem.add("Input Terminal for PID Feedback");
		vecItem.add("PV 100% Value");
		vecItem.add("PID Setpoint Source");
		vecItem.add("Upper Limit for Integral Control");
		vecItem.add("Derivative Filter Time Constant");
		vecItem.add("PID Output Freq Limit");
		vecItem.add("Feedback Signal Detection Time");
		vecItem.add("PID Feedback Loss");

		return vecItem;
	}

	/**
	 * @param pidInputTermWTag
	 *            The pidInputTermWTag to set.
	 */
	public void setPidInputTermWTag(AdcDataOperand pidInputTermWTag) {
		// The setters are listed out of index order, but each uses the same table and index as its
		// getter. When adding one, check that pairing rather than its position in the file.
		setStopOperandAt(0, pidInputTermWTag);
	}

	/**
	 * @param pvPctValueWTag
	 *            The pvPctValueWTag to set.
	 */
	public void setPvPctValueWTag(AdcDataOperand pvPctValueWTag) {
		setStopOperandAt(1, pvPctValueWTag);
	}

	/**
	 * @param pidSetpointSrcWTag
	 *            The pidSetpointSrcWTag to set.
	 */
	public void setPidSetpointSrcWTag(AdcDataOperand pidSetpointSrcWTag) {
		setStopOperandAt(2, pidSetpointSrcWTag);
	}

	/**
	 * @param pidFeedbackGainWTag
	 *            The pidFeedbackGainWTag to set.
	 */
	public void setPidFeedbackGainWTag(AdcDataOperand pidFeedbackGainWTag) {
		setRunOperandAt(0, pidFeedbackGainWTag);
	}

	/**
	 * @param pidSetpointOffsetWTag
	 *            The pidSetpointOffsetWTag to set.
	 */
	public void setPidSetpointOffsetWTag(AdcDataOperand pidSetpointOffsetWTag) {
		// The offset is run row 2, while the polarity setter below writes run row 1.
		setRunOperandAt(2, pidSetpointOffsetWTag);
	}

	/**
	 * @param pidSetpointOffsetPolarityWTag
	 *            The pidSetpointOffsetPolarityWTag to set.
	 */
	public void setPidSetpointOffsetPolarityWTag(
			AdcDataOperand pidSetpointOffsetPolarityWTag) {
		setRunOperandAt(1, pidSetpointOffsetPolarityWTag);
	}

	/**
	 * @param pidSetpointGainWTag
	 *            The pidSetpointGainWTag to set.
	 */
	public void setPidSetpointGainWTag(AdcDataOperand pidSetpointGainWTag) {
		setRunOperandAt(3, pidSetpointGainWTag);
	}

	/**
	 * @param pidKeypadSetptWTag
	 *            The pidKeypadSetptWTag to set.
	 */
	public void setPidKeypadSetptWTag(AdcDataOperand pidKeypadSetptWTag) {
		setRunOperandAt(4, pidKeypadSetptWTag);
	}

	/**
	 * @param pidMultipleSetpt1WTag
	 *            The pidMultipleSetpt1WTag to set.
	 */
	public void setPidMultipleSetpt1WTag(AdcDataOperand pidMultipleSetpt1WTag) {
		setRunOperandAt(5, pidMultipleSetpt1WTag);
	}

	/**
	 * @param pidMultipleSetpt2WTag
	 *            The pidMultipleSetpt2WTag to set.
	 */
	public void setPidMultipleSetpt2WTag(AdcDataOperand pidMultipleSetpt2WTag) {
		setRunOperandAt(6, pidMultipleSetpt2WTag);
	}

	/**
	 * @param pidMultipleSetpt3WTag
	 *            The pidMultipleSetpt3WTag to set.
	 */
	public void setPidMultipleSetpt3WTag(AdcDataOperand pidMultipleSetpt3WTag) {
		setRunOperandAt(7, pidMultipleSetpt3WTag);
	}

	/**
	 * @param pidMultipleSetpt4WTag
	 *            The pidMultipleSetpt4WTag to set.
	 */
	public void setPidMultipleSetpt4WTag(AdcDataOperand pidMultipleSetpt4WTag) {
		setRunOperandAt(8, pidMultipleSetpt4WTag);
	}

	/**
	 * @param pidMultipleSetpt5WTag
	 *            The pidMultipleSetpt5WTag to set.
	 */
	public void setPidMultipleSetpt5WTag(AdcDataOperand pidMultipleSetpt5WTag) {
		setRunOperandAt(9, pidMultipleSetpt5WTag);
	}

	/**
	 * @param pidMultipleSetpt6WTag
	 *            The pidMultipleSetpt6WTag to set.
	 */
	public void setPidMultipleSetpt6WTag(AdcDataOperand pidMultipleSetpt6WTag) {
		setRunOperandAt(10, pidMultipleSetpt6WTag);
	}

	/**
	 * @param pidMultipleSetpt7WTag
	 *            The pidMultipleSetpt7WTag to set.
	 */
	public void setPidMultipleSetpt7WTag(AdcDataOperand pidMultipleSetpt7WTag) {
		setRunOperandAt(11, pidMultipleSetpt7WTag);
	}

	/**
	 * @param pidProportionalWTag
	 *            The pidProportionalWTag to set.
	 */
	public void setPidProportionalWTag(AdcDataOperand pidProportionalWTag) {
		setRunOperandAt(12, pidProportionalWTag);
	}

	/**
	 * @param pidIntegralWTag
	 *            The pidIntegralWTag to set.
	 */
	public void setPidIntegralWTag(AdcDataOperand pidIntegralWTag) {
		setRunOperandAt(13, pidIntegralWTag);
	}

	/**
	 * @param pidDerivativeWTag
	 *            The pidDerivativeWTag to set.
	 */
	public void setPidDerivativeWTag(AdcDataOperand pidDerivativeWTag) {
		setRunOperandAt(14, pidDerivativeWTag);
	}

	/**
	 * @param intUpperLimitWTag
	 *            The intUpperLimitWTag to set.
	 */
	public void setIntUpperLimitWTag(AdcDataOperand intUpperLimitWTag) {
		setStopOperandAt(3, intUpperLimitWTag);
	}

	/**
	 * @param dervFilterSecWTag
	 *            The dervFilterSecWTag to set.
	 */
	public void setDervFilterSecWTag(AdcDataOperand dervFilterSecWTag) {
		setStopOperandAt(4, dervFilterSecWTag);
	}

	/**
	 * @param pidFreqLimitWTag
	 *            The pidFreqLimitWTag to set.
	 */
	public void setPidFreqLimitWTag(AdcDataOperand pidFreqLimitWTag) {
		setStopOperandAt(5, pidFreqLimitWTag);
	}

	/**
	 * @param fbackSigDetectWTag
	 *            The fbackSigDetectWTag to set.
	 */
	public void setFbackSigDetectWTag(AdcDataOperand fbackSigDetectWTag) {
		setStopOperandAt(6, fbackSigDetectWTag);
	}

	/**
	 * @param pidFbackLossWTag
	 *            The pidFbackLossWTag to set.
	 */
	public void setPidFbackLossWTag(AdcDataOperand pidFbackLossWTag) {
		setStopOperandAt(7, pidFbackLossWTag);
	}

	/**
	 * @param pidFbackLossPresetWTag
	 *            The pidFbackLossPresetWTag to set.
	 */
	public void setPidFbackLossPresetWTag(AdcDataOperand pidFbackLossPresetWTag) {
		// Although declared last, this setter writes run row 15. The other feedback-loss setting
		// lives in stop row 7.
		setRunOperandAt(15, pidFbackLossPresetWTag);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterWriteGroup#
	 * getDataOperands()
	 */
	@Override
	public List getDataOperands() {

		// The list holds 24 entries: positions 0–15 are run rows 0–15 in order, and positions
		// 16–23 are stop rows 0–7. Stop row r therefore sits at position 16 + r, so
		// getPidFbackLossWTag is at 23. Entries are whatever the getters return, with no
		// filtering.
		List list = new ArrayList();
		list.add(getPidFeedbackGainWTag());
		list.add(getPidSetpointOffsetPolarityWTag());
		list.add(getPidSetpointOffsetWTag());
		list.add(getPidSetpointGainWTag());
		list.add(getPidKeypadSetptWTag());
		list.add(getPidMultipleSetpt1WTag());
		list.add(getPidMultipleSetpt2WTag());
		list.add(getPidMultipleSetpt3WTag());
		list.add(getPidMultipleSetpt4WTag());
		list.add(getPidMultipleSetpt5WTag());
		list.add(getPidMultipleSetpt6WTag());
		list.add(getPidMultipleSetpt7WTag());
		list.add(getPidProportionalWTag());
		list.add(getPidIntegralWTag());
		list.add(getPidDerivativeWTag());
		list.add(getPidFbackLossPresetWTag());
		
		// Stop rows start here, at list position 16.
		list.add(getPidInputTermWTag());
		list.add(getPvPctValueWTag());
		list.add(getPidSetpointSrcWTag());
		list.add(getIntUpperLimitWTag());
		list.add(getDervFilterSecWTag());
		list.add(getPidFreqLimitWTag());
		list.add(getFbackSigDetectWTag());
		list.add(getPidFbackLossWTag());
		return list;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {

		// The drive-type constructor gives the clone the same row counts and its own freshly built
		// flag maps before copy fills it. The result is whatever copy returns for that new
		// instance.
		AdcGsPidWriteData clone = new AdcGsPidWriteData(this.getDriveType());
		return copy(clone);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterWriteGroup#
	 * copy(java.lang.Object)
	 */
	@Override
	public Object copy(Object o) {

		// For a target of any other type, the field cloning is skipped and only the parent copy
		// runs.
		if (o instanceof AdcGsPidWriteData) {
			AdcGsPidWriteData pidWData = (AdcGsPidWriteData) o;
			// Each non-null operand field is given to the target as a clone rather than as the
			// same reference, and a null field stays null. The cast is needed because clone
			// returns Object.
			pidWData.pidInputTerm =
				(AdcDataOperand) (this.pidInputTerm != null
					? this.pidInputTerm.clone()
					: null);
			pidWData.pvPctValue =
				(AdcDataOperand) (this.pvPctValue != null
					? this.pvPctValue.clone()
					: null);
			pidWData.pidSetpointSrc =
				(AdcDataOperand) (this.pidSetpointSrc != null
					? this.pidSetpointSrc.clone()
					: null);
			pidWData.pidFeedbackGain =
				(AdcDataOperand) (this.pidFeedbackGain != null
					? this.pidFeedbackGain.clone()
					: null);
			pidWData.pidSetpointOffset =
				(AdcDataOperand) (this.pidSetpointOffset != null
					? this.pidSetpointOffset.clone()
					: null);

			pidWData.pidSetpointOffsetPolarity =
				(AdcDataOperand) (this.pidSetpointOffsetPolarity != null
					? this.pidSetpointOffsetPolarity.clone()
					: null);

			pidWData.pidSetpointGain =
				(AdcDataOperand) (this.pidSetpointGain != null
					? this.pidSetpointGain.clone()
					: null);

			pidWData.pidKeypadSetpt =
				(AdcDataOperand) (this.pidKeypadSetpt != null
					? this.pidKeypadSetpt.clone()
					: null);
			pidWData.pidMultipleSetpt1 =
				(AdcDataOperand) (this.pidMultipleSetpt1 != null
					? this.pidMultipleSetpt1.clone()
					: null);

			pidWData.pidMultipleSetpt2 =
				(AdcDataOperand) (this.pidMultipleSetpt2 != null
					? this.pidMultipleSetpt2.clone()
					: null);

			pidWData.pidMultipleSetpt3 =
				(AdcDataOperand) (this.pidMultipleSetpt3 != null
					? this.pidMultipleSetpt3.clone()
					: null);
			pidWData.pidMultipleSetpt4 =
				(AdcDataOperand) (this.pidMultipleSetpt4 != null
					? this.pidMultipleSetpt4.clone()
					: null);
			pidWData.pidMultipleSetpt5 =
				(AdcDataOperand) (this.pidMultipleSetpt5 != null
					? this.pidMultipleSetpt5.clone()
					: null);
			pidWData.pidMultipleSetpt6 =
				(AdcDataOperand) (this.pidMultipleSetpt6 != null
					? this.pidMultipleSetpt6.clone()
					: null);
			pidWData.pidMultipleSetpt7 =
				(AdcDataOperand) (this.pidMultipleSetpt7 != null
					? this.pidMultipleSetpt7.clone()
					: null);

			pidWData.pidProportional =
				(AdcDataOperand) (this.pidProportional != null
					? this.pidProportional.clone()
					: null);
			pidWData.pidIntegral =
				(AdcDataOperand) (this.pidIntegral != null
					? this.pidIntegral.clone()
					: null);
			pidWData.pidDerivative =
				(AdcDataOperand) (this.pidDerivative != null
					? this.pidDerivative.clone()
					: null);

			pidWData.intUpperLimit =
				(AdcDataOperand) (this.intUpperLimit != null
					? this.intUpperLimit.clone()
					: null);
			pidWData.dervFilterSec =
				(AdcDataOperand) (this.dervFilterSec != null
					? this.dervFilterSec.clone()
					: null);

			pidWData.pidFreqLimit =
				(AdcDataOperand) (this.pidFreqLimit != null
					? this.pidFreqLimit.clone()
					: null);

			pidWData.fbackSigDetect =
				(AdcDataOperand) (this.fbackSigDetect != null
					? this.fbackSigDetect.clone()
					: null);

			pidWData.pidFbackLoss =
				(AdcDataOperand) (this.pidFbackLoss != null
					? this.pidFbackLoss.clone()
					: null);

			pidWData.pidFbackLossPreset =
				(AdcDataOperand) (this.pidFbackLossPreset != null
					? this.pidFbackLossPreset.clone()
					: null);
		}
		// The parent copy runs last for every target, after this class's fields are set. Its
		// return value is what both copy and clone return.
		return super.copy(o);
	}
}
