/*
 * Holds sixteen preset parameter operands in a single indexed table inherited from the parent
 * class. Row 0 is the jog entry and rows 1–15 are multi-speed 1–15, so multi-speed n lives at row
 * n. The same row index selects the operand through getOperandAt, the code from getParamValues,
 * the label from getItemValues and the flag array from driveFlags. getDataOperands returns all
 * sixteen rows in index order. clone passes a fresh instance of the same drive type to copy, which
 * clones the private operand fields and then runs the parent copy.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Read data for the jog and multi-speed presets (P5.00 - P5.15).
 */
public class AdcGsPresetsReadData extends AdcAbstractGSParameterGroup {

	/**
	 * These private fields are assigned only by copy and their null initializers. The named
	 * getters and setters work on the inherited table through getOperandAt and setOperandAt, so a
	 * setter does not change them.
	 */
	private AdcDataOperand jogFreqR = null;
	private AdcDataOperand multiSpeed1R = null;
	private AdcDataOperand multiSpeed2R = null;
	private AdcDataOperand multiSpeed3R = null;
	private AdcDataOperand multiSpeed4R = null;
	private AdcDataOperand multiSpeed5R = null;
	private AdcDataOperand multiSpeed6R = null;
	private AdcDataOperand multiSpeed7R = null;
	private AdcDataOperand multiSpeed8R = null;
	private AdcDataOperand multiSpeed9R = null;
	private AdcDataOperand multiSpeed10R = null;
	private AdcDataOperand multiSpeed11R = null;
	private AdcDataOperand multiSpeed12R = null;
	private AdcDataOperand multiSpeed13R = null;
	private AdcDataOperand multiSpeed14R = null;
	private AdcDataOperand multiSpeed15R = null;
	
	/**
	 * Construct a presets data instance.
	 */
	public AdcGsPresetsReadData() {
		// The 16 passed to the parent must match getRowCount and the sixteen entries of each list.
		// The flag map is built only after the parent constructor has run.
		super(16);
		initParamFlags();
	}
	
	/**
	 * @param driveType drive type.
	 */
	public AdcGsPresetsReadData(int driveType) {
		// clone uses this constructor with getDriveType() so a copy keeps the drive type of its
		// source.
		super(driveType, 16);
		initParamFlags();
	}

	/**
	 * Must also equal the highest row index used by the accessors (15) plus one, and the sizes of
	 * getParamValues, getItemValues and getDataOperands.
	 */
	@Override
	protected final int getRowCount() {
		return 16;
	}

	/**
	 * @return Returns the jogFreqRTag.
	 */
	public AdcDataOperand getJogFreqRTag() {
		// Row 0 pairs with "P5.00" and the label "Jog"; the multi-speed rows start at 1.
		return getOperandAt(0);
	}
	/**
	 * @return Returns the multiSpeed1RTag.
	 */
	public AdcDataOperand getMultiSpeed1RTag() {
		// Multi-speed n is at row n, so "Multi-speed 1" here pairs with "P5.01".
		return getOperandAt(1);
	}
	/**
	 * @return Returns the multiSpeed2RTag.
	 */
	public AdcDataOperand getMultiSpeed2RTag() {
		return getOperandAt(2);
	}
	/**
	 * @return Returns the multiSpeed3RTag.
	 */
	public AdcDataOperand getMultiSpeed3RTag() {
		return getOperandAt(3);
	}
	/**
	 * @return Returns the multiSpeed4RTag.
	 */
	public AdcDataOperand getMultiSpeed4RTag() {
		return getOperandAt(4);
	}
	/**
	 * @return Returns the multiSpeed5RTag.
	 */
	public AdcDataOperand getMultiSpeed5RTag() {
		return getOperandAt(5);
	}
	/**
	 * @return Returns the multiSpeed6RTag.
	 */
	public AdcDataOperand getMultiSpeed6RTag() {
		return getOperandAt(6);
	}
	/**
	 * @return Returns the multiSpeed7RTag.
	 */
	public AdcDataOperand getMultiSpeed7RTag() {
		return getOperandAt(7);
	}
	/**
	 * @return Returns the multiSpeed8RTag.
	 */
	public AdcDataOperand getMultiSpeed8RTag() {
		return getOperandAt(8);
	}
	/**
	 * @return Returns the multiSpeed9RTag.
	 */
	public AdcDataOperand getMultiSpeed9RTag() {
		return getOperandAt(9);
	}
	/**
	 * @return Returns the multiSpeed10RTag.
	 */
	public AdcDataOperand getMultiSpeed10RTag() {
		return getOperandAt(10);
	}
	/**
	 * @return Returns the multiSpeed11RTag.
	 */
	public AdcDataOperand getMultiSpeed11RTag() {
		return getOperandAt(11);
	}
	/**
	 * @return Returns the multiSpeed12RTag.
	 */
	public AdcDataOperand getMultiSpeed12RTag() {
		return getOperandAt(12);
	}
	/**
	 * @return Returns the multiSpeed13RTag.
	 */
	public AdcDataOperand getMultiSpeed13RTag() {
		return getOperandAt(13);
	}
	/**
	 * @return Returns the multiSpeed14RTag.
	 */
	public AdcDataOperand getMultiSpeed14RTag() {
		return getOperandAt(14);
	}
	/**
	 * @return Returns the multiSpeed15RTag.
	 */
	public AdcDataOperand getMultiSpeed15RTag() {
		return getOperandAt(15);
	}
	/**
	 * Initialize the flags.
	 */
	private void initParamFlags() {
		// Rows fall into three bands: rows 0–3 get {true, true, true}, rows 4–7 get {false, true,
		// true} and rows 8–15 get {false, false, true}. Keys are Integer values autoboxed from the
		// row indices used by getOperandAt.
		HashMap flagsMap = new HashMap();
		flagsMap.put(0, new boolean[]{true, true, true});
		flagsMap.put(1, new boolean[]{true, true, true});
		flagsMap.put(2, new boolean[]{true, true, true});
		flagsMap.put(3, new boolean[]{true, true, true});
	
		flagsMap.put(4, new boolean[]{false, true, true});
		flagsMap.put(5, new boolean[]{false, true, true});
		flagsMap.put(6, new boolean[]{false, true, true});
		flagsMap.put(7, new boolean[]{false, true, true});

		flagsMap.put(8, new boolean[]{false, false, true});
		flagsMap.put(9, new boolean[]{false, false, true});
		flagsMap.put(10, new boolean[]{false, false, true});
		flagsMap.put(11, new boolean[]{false, false, true});
		flagsMap.put(12, new boolean[]{false, false, true});
		flagsMap.put(13, new boolean[]{false, false, true});
		flagsMap.put(14, new boolean[]{false, false, true});
		flagsMap.put(15, new boolean[]{false, false, true});

		// Assigning replaces any flag map the parent held, which is why this runs from the
		// constructors after super.
		this.driveFlags = flagsMap;
	}

	/*
	 *  (non-Javadoc)
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterGroup#getParamValues()
	 */
	@Override
	public Vector getParamValues() {

		// Position i holds "P5." followed by i as two digits. For example, position 10 is "P5.10",
		// which pairs with "Multi-speed 10" and getMultiSpeed10RTag(). A new Vector is built on
		// every call.
		Vector vecParam = new Vector();
		vecParam.add("P5.00");
		vecParam.add("P5.01");
		vecParam.add("P5.02");
		vecParam.add("P5.03");
		vecParam.add("P5.04");
		vecParam.add("P5.05");
		vecParam.add("P5.06");
		vecParam.add("P5.07");
		vecParam.add("P5.08");
		vecParam.add("P5.09");
		vecParam.add("P5.10");
		vecParam.add("P5.11");
		vecParam.add("P5.12");
		vecParam.add("P5.13");
		vecParam.add("P5.14");
		vecParam.add("P5.15");

		return vecParam;
	}
	/*
	 *  (non-Javadoc)
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterGroup#getItemValues()
	 */
	@Override
	public Vector getItemValues() {

		// Labels align by index with getParamValues; only position 0 breaks the "Multi-speed n"
		// pattern.
		Vector vecItem = new Vector();
		vecItem.add("Jog");
		vecItem.add("Multi-speed 1");
		vecItem.add("Multi-speed 2");
		vecItem.add("Multi-speed 3");
		vecItem.add("Multi-speed 4");
		vecItem.add("Multi-speed 5");
		vecItem.add("Multi-speed 6");
		vecItem.add("Multi-speed 7");
		vecItem.add("Multi-speed 8");
		vecItem.add("Multi-speed 9");
		vecItem.add("Multi-speed 10");
		vecItem.add("Multi-speed 11");
		vecItem.add("Multi-speed 12");
		vecItem.add("Multi-speed 13");
		vecItem.add("Multi-speed 14");
		vecItem.add("Multi-speed 15");

		return vecItem;
	}
	/**
	 * @param jogFreqRTag The jogFreqRTag to set.
	 */
	public void setJogFreqRTag(AdcDataOperand jogFreqRTag) {
		// Each setter writes the same row its getter reads, and the index is the only link between
		// them.
		setOperandAt(0, jogFreqRTag);
	}
	/**
	 * @param multiSpeed1RTag The multiSpeed1RTag to set.
	 */
	public void setMultiSpeed1RTag(AdcDataOperand multiSpeed1RTag) {
		setOperandAt(1, multiSpeed1RTag);
	}
	/**
	 * @param multiSpeed2RTag The multiSpeed2RTag to set.
	 */
	public void setMultiSpeed2RTag(AdcDataOperand multiSpeed2RTag) {
		setOperandAt(2, multiSpeed2RTag);
	}
	/**
	 * @param multiSpeed3RTag The multiSpeed3RTag to set.
	 */
	public void setMultiSpeed3RTag(AdcDataOperand multiSpeed3RTag) {
		setOperandAt(3, multiSpeed3RTag);
	}
	/**
	 * @param multiSpeed4RTag The multiSpeed4RTag to set.
	 */
	public void setMultiSpeed4RTag(AdcDataOperand multiSpeed4RTag) {
		setOperandAt(4, multiSpeed4RTag);
	}
	/**
	 * @param multiSpeed5RTag The multiSpeed5RTag to set.
	 */
	public void setMultiSpeed5RTag(AdcDataOperand multiSpeed5RTag) {
		setOperandAt(5, multiSpeed5RTag);
	}
	/**
	 * @param multiSpeed6RTag The multiSpeed6RTag to set.
	 */
	public void setMultiSpeed6RTag(AdcDataOperand multiSpeed6RTag) {
		setOperandAt(6, multiSpeed6RTag);
	}
	/**
	 * @param multiSpeed7RTag The multiSpeed7RTag to set.
	 */
	public void setMultiSpeed7RTag(AdcDataOperand multiSpeed7RTag) {
		setOperandAt(7, multiSpeed7RTag);
	}
	/**
	 * @param multiSpeed8RTag The multiSpeed8RTag to set.
	 */
	public void setMultiSpeed8RTag(AdcDataOperand multiSpeed8RTag) {
		setOperandAt(8, multiSpeed8RTag);
	}
	/**
	 * @param multiSpeed9RTag The multiSpeed9RTag to set.
	 */
	public void setMultiSpeed9RTag(AdcDataOperand multiSpeed9RTag) {
		setOperandAt(9, multiSpeed9RTag);
	}
	/**
	 * @param multiSpeed10RTag The multiSpeed10RTag to set.
	 */
	public void setMultiSpeed10RTag(AdcDataOperand multiSpeed10RTag) {
		setOperandAt(10, multiSpeed10RTag);
	}
	/**
	 * @param multiSpeed11RTag The multiSpeed11RTag to set.
	 */
	public void setMultiSpeed11RTag(AdcDataOperand multiSpeed11RTag) {
		setOperandAt(11, multiSpeed11RTag);
	}
	/**
	 * @param multiSpeed12RTag The multiSpeed12RTag to set.
	 */
	public void setMultiSpeed12RTag(AdcDataOperand multiSpeed12RTag) {
		setOperandAt(12, multiSpeed12RTag);
	}
	/**
	 * @param multiSpeed13RTag The multiSpeed13RTag to set.
	 */
	public void setMultiSpeed13RTag(AdcDataOperand multiSpeed13RTag) {
		setOperandAt(13, multiSpeed13RTag);
	}
	/**
	 * @param multiSpeed14RTag The multiSpeed14RTag to set.
	 */
	public void setMultiSpeed14RTag(AdcDataOperand multiSpeed14RTag) {
		setOperandAt(14, multiSpeed14RTag);
	}
	/**
	 * @param multiSpeed15RTag The multiSpeed15RTag to set.
	 */
	public void setMultiSpeed15RTag(AdcDataOperand multiSpeed15RTag) {
		setOperandAt(15, multiSpeed15RTag);
	}
	/* (non-Javadoc)
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterGroup#getDataOperands()
	 */
	@Override
	public List getDataOperands() {

		// Entries appear in row order 0–15, so each list position equals the row index and matches
		// getParamValues position for position.
		List list = new ArrayList();
		list.add(getJogFreqRTag());
		list.add(getMultiSpeed1RTag());
		list.add(getMultiSpeed2RTag());
		list.add(getMultiSpeed3RTag());
		list.add(getMultiSpeed4RTag());
		list.add(getMultiSpeed5RTag());
		list.add(getMultiSpeed6RTag());
		list.add(getMultiSpeed7RTag());
		list.add(getMultiSpeed8RTag());
		list.add(getMultiSpeed9RTag());
		list.add(getMultiSpeed10RTag());
		list.add(getMultiSpeed11RTag());
		list.add(getMultiSpeed12RTag());
		list.add(getMultiSpeed13RTag());
		list.add(getMultiSpeed14RTag());
		list.add(getMultiSpeed15RTag());

		return list;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		
		// The drive-type constructor builds the new instance's own flag map before copy runs on
		// it.
		AdcGsPresetsReadData clone = new AdcGsPresetsReadData(this.getDriveType());
		return copy(clone);
	}

	/* (non-Javadoc)
	 * @see com.renlalio.common.model.instruction.AdcAbstractGSParameterGroup#copy(java.lang.Object)
	 */
	@Override
	public Object copy(Object o) {
		
		// Targets of another type skip the field cloning and get only the parent copy.
		if (o instanceof AdcGsPresetsReadData) {
			AdcGsPresetsReadData presetsRData = (AdcGsPresetsReadData)o;
			// A non-null field is given to the target as its clone rather than shared by
			// reference, and a null field stays null. The cast is needed because clone returns
			// Object.
			presetsRData.jogFreqR 		= (AdcDataOperand)(jogFreqR != null ? jogFreqR.clone() : null);
			presetsRData.multiSpeed1R 	= (AdcDataOperand)(multiSpeed1R != null ? multiSpeed1R.clone() : null);
			presetsRData.multiSpeed2R 	= (AdcDataOperand)(multiSpeed2R != null ? multiSpeed2R.clone() : null);
			presetsRData.multiSpeed3R 	= (AdcDataOperand)(multiSpeed3R != null ? multiSpeed3R.clone() : null);
			presetsRData.multiSpeed4R 	= (AdcDataOperand)(multiSpeed4R != null ? multiSpeed4R.clone() : null);
			presetsRData.multiSpeed5R 	= (AdcDataOperand)(multiSpeed5R != null ? multiSpeed5R.clone() : null);
			presetsRData.multiSpeed6R 	= (AdcDataOperand)(multiSpeed6R != null ? multiSpeed6R.clone() : null);
			presetsRData.multiSpeed7R 	= (AdcDataOperand)(multiSpeed7R != null ? multiSpeed7R.clone() : null);
			presetsRData.multiSpeed8R 	= (AdcDataOperand)(multiSpeed8R != null ? multiSpeed8R.clone() : null);
			presetsRData.multiSpeed9R 	= (AdcDataOperand)(multiSpeed9R != null ? multiSpeed9R.clone() : null);
			presetsRData.multiSpeed10R 	= (AdcDataOperand)(multiSpeed10R != null ? multiSpeed10R.clone() : null);
			presetsRData.multiSpeed11R 	= (AdcDataOperand)(multiSpeed11R != null ? multiSpeed11R.clone() : null);
			presetsRData.multiSpeed12R 	= (AdcDataOperand)(multiSpeed12R != null ? multiSpeed12R.clone() : null);
			presetsRData.multiSpeed13R 	= (AdcDataOperand)(multiSpeed13R != null ? multiSpeed13R.clone() : null);
			presetsRData.multiSpeed14R 	= (AdcDataOperand)(multiSpeed14R != null ? multiSpeed14R.clone() : null);
			presetsRData.multiSpeed15R 	= (AdcDataOperand)(multiSpeed15R != null ? multiSpeed15R.clone() : null);
		}
		// The parent copy runs for every target after the fields are set. Its result is what both
		// copy and clone return.
		return super.copy(o);
	}
	
}
