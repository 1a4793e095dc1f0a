/*
 * Models an alarm function block with one input operand, four threshold level operands (high-high,
 * high, low, low-low), and four alarm bit operands, one for each level. Getters pass every operand
 * through validateDataOperand, and isBitOn reads a bit operand's live value to decide whether that
 * alarm is set. The bit can be a plain tag or an element of a 1D or 2D array tag that is indexed
 * by other tags. clone and copy deep-clone all nine operands before delegating to the superclass
 * copy.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class AdcInst_ALRM extends AdcFunctionBlock {

	private boolean enable;
	private AdcDataOperand input;
	private AdcDataOperand hhLevel;
	private AdcDataOperand hLevel;
	private AdcDataOperand lLevel;
	private AdcDataOperand llLevel;
	private AdcDataOperand hhBit;
	private AdcDataOperand hBit;
	private AdcDataOperand lBit;
	private AdcDataOperand llBit;

	public AdcInst_ALRM() {
		enable = false;
		input = null;
		hhLevel = null;
		hLevel = null;
		lLevel = null;
		llLevel = null;
		hhBit = null;
		hBit = null;
		lBit = null;
		llBit = null;
	}
	
	public AdcInst_ALRM(String title) {
		super(title);
		enable = false;
		input = null;
		hhLevel = null;
		hLevel = null;
		lLevel = null;
		llLevel = null;
		hhBit = null;
		hBit = null;
		lBit = null;
		llBit = null;	
	}
	
	public static AdcInst_ALRM DefaultInstance() {
		String title = "Alarm";
		return new AdcInst_ALRM(title);
	}
	
	public boolean getEnable() {
		return enable;
	}

	public AdcDataOperand getHLevel() {
		return validateDataOperand(hLevel);
	}

	public AdcDataOperand getHhLevel() {
		return validateDataOperand(hhLevel);
	}
	
	public AdcDataOperand getLLevel() {
		return validateDataOperand(lLevel);
	}

	public AdcDataOperand getLlLevel() {
		return validateDataOperand(llLevel);
	}

	public AdcDataOperand getHBit() {
		return validateDataOperand(hBit);
	}

	public AdcDataOperand getHhBit() {
		return validateDataOperand(hhBit);
	}

	public AdcDataOperand getLBit() {
		return validateDataOperand(lBit);
	}

	public AdcDataOperand getLlBit() {
		return validateDataOperand(llBit);
	}

	public AdcDataOperand getInput() {
		return validateDataOperand(input);
	}

	/**
	 * check if the given alarm bit is true/on/set
	 * @param alrmBit - AdcTag or AdcArrayTag alarm bit to be checked
	 * @return true if the alarm bit is enabled/set
	 */
	public boolean isBitOn(Object alrmBit) {
		/*
		 *  Tags:
		 *  y is bit
		 */
		if (alrmBit instanceof AdcTag) { 
			// A plain tag counts as on only when its current value's intValue is exactly 1.
			AdcDataType dataValue = ((AdcTag)alrmBit).getCurnValue();
			// A null value, 0, or any other number such as 2 falls through and the method returns
			// false.
			if (dataValue != null && (dataValue).intValue() == 1)
				// y=1
				return true;
		} 
		/*
		 *  Array Tags:
		 *  y is bit
		 *  Hxx:y[n] is 1D array with len > n
		 *  Hxx:y[n,m] is 2D array with cols > n & rows > m
		 */
		else if (alrmBit instanceof AdcArrayTag) { 
			// For array tags, the array itself and its index tags come from separate operand
			// references.
			AdcArrayTag arrayTag= (AdcArrayTag)alrmBit;
			AdcDataOperand arrayRef = arrayTag.getArrayTagRef();
			AdcDataOperand colRef = arrayTag.getColTagRef(); // 2D arr[col:row]
			AdcDataOperand rowRef = arrayTag.getRowTagRef();
			// A missing array reference leaves tag null, which fails the instanceof test below, so
			// the method returns false.
			Object tag = (arrayRef==null) ? null : arrayRef.getData();
			if (tag instanceof AdcTag) {
				AdcDataType curnValue = ((AdcTag) tag).getCurnValue();
				// For a 1D array only the column reference supplies the index, and the row
				// reference is ignored.
				if (curnValue instanceof AdcArray1D) { // 1D array
					if (colRef != null && colRef.getData() instanceof AdcAbstractTag) {
						// The index tag's current value must be a Number; if it is not, the lookup
						// is skipped and the result is false. For example, a column tag holding 3
						// reads element 3.
						Object curnVarTagVal = getCurrentValue((AdcAbstractTag) colRef.getData(), false);
						if (curnVarTagVal instanceof Number) {
							AdcDataType element = ((AdcArray1D)curnValue).get(((Number)curnVarTagVal).intValue());
							if (element != null && (element.intValue() == 1))
								return true;
						}
					}
				} else if (curnValue instanceof AdcArray2D
						&& colRef != null && colRef.getData() instanceof AdcAbstractTag
						&& rowRef != null && rowRef.getData() instanceof AdcAbstractTag) { // 2D array
					// The 2D branch is taken only when both the column and row references point at
					// tags; otherwise the result stays false.
					AdcArray2D array = (AdcArray2D) (curnValue);
					Object curnColVal = getCurrentValue((AdcAbstractTag) colRef.getData(), false);
					Object curnRowVal = getCurrentValue((AdcAbstractTag) rowRef.getData(), false);
					if (curnColVal instanceof Number && curnRowVal instanceof Number) {
						// AdcArray2D.get takes the row first and the column second, so column 2
						// and row 5 read get(5, 2).
						AdcDataType element = array.get(((Number)curnRowVal).intValue(), ((Number)curnColVal).intValue());
						if (element != null && (element.intValue() == 1))
							return true;
					}
				} 
			}
		}
		// Reached for objects that are not tags, null or non-numeric indexes, null elements, and
		// any element whose value is not 1.
		return false;
	}

	public AdcDataOperand[] getStatusOperands() {
		// The order here is input, then the bits (H, HH, L, LL), then the levels (H, HH, L, LL);
		// callers that read by position depend on it.
		List op_list = new ArrayList();
		op_list.add(getInput());
		op_list.add(getHBit());
		op_list.add(getHhBit());
		op_list.add(getLBit());
		op_list.add(getLlBit());
		op_list.add(getHLevel());
		op_list.add(getHhLevel());
		op_list.add(getLLevel());
		op_list.add(getLlLevel());
		return (AdcDataOperand[]) op_list.toArray(new AdcDataOperand[] {});
	}

	/**
	* Sets the enable state for this alarm function.
	* 
	* @param enable <CODE>true</CODE> if enabled,
	* otherwise <CODE>false</CODE>.
	*/
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setHLevel(AdcDataOperand hLevel) {
		this.hLevel = hLevel;
	}
	
	public void setHhLevel(AdcDataOperand hhLevel) {
		this.hhLevel = hhLevel;
	}
	
	public void setLLevel(AdcDataOperand lLevel) {
		this.lLevel = lLevel;
	}

	public void setLlLevel(AdcDataOperand llLevel) {
		this.llLevel = llLevel;
	}
	
	public void setHBit(AdcDataOperand hBit) {
		this.hBit = hBit;
	}
	
	public void setHhBit(AdcDataOperand hhBit) {
		this.hhBit = hhBit;
	}
	
	public void setLBit(AdcDataOperand lBit) {
		this.lBit = lBit;
	}

	/**
	 * The parameter is named lBit, but it sets llBit, the low-low bit.
	 */
	public void setLlBit(AdcDataOperand lBit) {
		this.llBit = lBit;
	}

	public void setInput(AdcDataOperand inputTag) {
		this.input = inputTag;
	}

	public Object clone() {
		return copy(new AdcInst_ALRM());
	}
	
	public Object copy(Object obj) {
		if (obj instanceof AdcInst_ALRM) {
			AdcInst_ALRM ip = (AdcInst_ALRM) obj;			
			ip.enable = enable;			
			ip.hBit = (AdcDataOperand) (hBit!=null ? hBit.clone() : null);
			ip.hhBit = (AdcDataOperand) (hhBit!=null ? hhBit.clone() : null);
			ip.hhLevel = (AdcDataOperand) (hhLevel!=null ? hhLevel.clone() : null);
			ip.hLevel = (AdcDataOperand) (hLevel!=null ? hLevel.clone() : null);
			ip.input = (AdcDataOperand) (input!=null ? input.clone() : null);
			ip.lBit = (AdcDataOperand) (lBit!=null ? lBit.clone() : null);
			ip.llBit = (AdcDataOperand) (llBit!=null ? llBit.clone() : null);
			ip.lLevel = (AdcDataOperand) (lLevel!=null ? lLevel.clone() : null);
			ip.llLevel = (AdcDataOperand) (llLevel!=null ? llLevel.clone() : null);
		}
		return super.copy(obj);
	}

	public Vector getTunableOperands() {
		// There are five tags in ALRM that can be tuned
		List tuneStrID = Arrays.asList(new String[] { "Input", "High High",
													  "High", 
													  "Low", "Low Low" });
		// Only the input and the four levels are tunable. The order matches the labels above, and
		// the alarm bits are excluded.
		List ops = Arrays.asList(new AdcDataOperand[] { getInput(), getHhLevel(), getHLevel(), getLLevel(), getLlLevel() });
		return pairConstTags(tuneStrID, ops);
	}

	public String getInstructionName() {
		return "ALRM";
	}
	
	/**
	 * Converts this instruction to a String representation.
	 * 
	 * @return The String representation.
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		sb.append("AdcInst_ALRM"+"::");
		sb.append(super.toString());
		return sb.toString();
	}

	public String generateCode() {
		return "ALRM";
	}
}
