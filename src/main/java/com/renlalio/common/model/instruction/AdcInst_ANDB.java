/*
 * Models an AND-Boolean function block with two boolean input flags and one output operand. Unlike
 * the other blocks here, getOutput returns the raw field without validation. The block reports a
 * two-rung layout through initNumRungs. getCurrentStatus reads the output tag's live value and
 * reduces it to Integer 1 or 0, while getMonitorDisplayValues returns nothing. clone builds an
 * empty instance and copies the flags and a cloned output into it.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_ANDB extends AdcFunctionBlock {

	private boolean input1;
	private boolean input2;
	private AdcDataOperand output;
	
	public AdcInst_ANDB() {
		input1 = false;
		input2 = false;
		output = null; 
	}
	
	public AdcInst_ANDB(String title) {
		super(title);
		input1 = false;
		input2 = false;
		output = null; 
		// Only the title constructor calls init(); the no-argument constructor that clone uses
		// does not.
		init();
	}
	
	public static AdcInst_ANDB DefaultInstance() {
		String title = "AND Boolean";
		return new AdcInst_ANDB(title);
	}
	
	public boolean getInput1() {
		return input1;
	}
	
	public boolean getInput2() {
		return input2;
	}	
	
	public AdcDataOperand getOutput() {
		return output;
	}	
	
	public void setInput1(boolean tag) {
		input1 = tag;
	}
	
	public void setInput2(boolean tag) {
		input2 = tag;
	}	
	
	public void setOutput(AdcDataOperand tag) {
		output = tag;
	}

	public void initNumRungs() {
		int numRungs = 2;
		// The block takes two rungs, matching its two inputs.
		initRungPlacements(numRungs);
	}
	
	public Object clone() {
		return copy(new AdcInst_ANDB());
	}
	
	public Object copy(Object obj) {
		if (obj instanceof AdcInst_ANDB) {
			AdcInst_ANDB ip = (AdcInst_ANDB) obj;			
			ip.input1 = input1;
			ip.input2 = input2;
			ip.output = (AdcDataOperand) (output!=null ? output.clone() : null);
		}
		return super.copy(obj);
	}	

	public String getInstructionName() {
		return "ANDB";		
	}
	
	public String generateCode() {
		return "ANDB";
	}
	
	/**
	 * Converts this instruction to a String representation.
	 * 
	 * @return The String representation.
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		sb.append("AdcInst_ANDB"+"::");
		sb.append(super.toString());
		return sb.toString();
	}

	public Object getCurrentStatus() {
		AdcDataOperand op;
		Object val;
		// Starting at 0 means a missing output operand, or one whose data is not a tag, reports
		// off.
		Object rval = new Integer(0);
		op = getOutput();
		if (op != null && op.getData() instanceof AdcAbstractTag) {
			val = getCurrentValue((AdcAbstractTag) (op.getData()), false);
			//check is on means the tag value is not null, and the tag value is not zero
			if (isValueOn(val)) rval = new Integer(1);
		}
		return rval;
	}

	public AdcDataOperand[] getStatusOperands() {
		// The output is the only operand that is monitored.
		AdcDataOperand[] rval = { getOutput() };
		return rval;
	}

	public Object getMonitorDisplayValues() {
		return null;
	}

}
