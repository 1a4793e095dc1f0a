/*
 * Models an AND-Word function block holding an enable flag and input1, input2, reset and output
 * operands. The getters return the raw fields without validateDataOperand. Monitoring goes through
 * the output alone: getStatusOperands lists only that operand, and getMonitorDisplayValues reads
 * its tag's current value. getCurrentStatus always returns null. clone creates an empty instance,
 * and copy fills it with the flag and a clone of each non-null operand.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_ANDW extends AdcFunctionBlock {

	private boolean enable;
	private AdcDataOperand input1;
	private AdcDataOperand input2;
	private AdcDataOperand reset;
	private AdcDataOperand output;
	
	public AdcInst_ANDW() {
		enable = false;
		input1 = null;
		input2 = null;
		reset = null;
		output = null; 
	}
	
	public AdcInst_ANDW(String title) {
		super(title);
		enable = false;
		input1 = null;
		input2 = null;
		reset = null;
		// This constructor does not call init(), unlike the title constructor of ANDB.
		output = null; 	
	}
	
	public static AdcInst_ANDW DefaultInstance() {
		String title = "AND Word";
		return new AdcInst_ANDW(title);
	}
	
	public boolean getEnable() {
		return enable;
	}
	
	public AdcDataOperand getInput1() {
		return input1;
	}
	
	public AdcDataOperand getInput2() {
		return input2;
	}
	
	public AdcDataOperand getReset() {
		return reset;
	}
	
	public AdcDataOperand getOutput() {
		return output;
	}	
	
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
	public void setInput1(AdcDataOperand tag) {
		this.input1 = tag;
	}
	
	public void setInput2(AdcDataOperand tag) {
		this.input2 = tag;
	}
	
	public void setReset(AdcDataOperand tag) {
		this.reset = tag;
	}	
	
	public void setOutput(AdcDataOperand tag) {
		this.output = tag;
	}

	public Object clone() {
		return copy(new AdcInst_ANDW());
	}
	
	public Object copy(Object obj) {
		if (obj instanceof AdcInst_ANDW) {
			AdcInst_ANDW ip = (AdcInst_ANDW) obj;			
			ip.enable = enable;
			// Operands are cloned so the copy and the original can be edited independently; null
			// operands stay null.
			ip.input1 = (AdcDataOperand) (input1!=null ? input1.clone() : null);
			ip.input2 = (AdcDataOperand) (input2!=null ? input2.clone() : null);
			ip.output = (AdcDataOperand) (output!=null ? output.clone() : null);	
			ip.reset = (AdcDataOperand) (reset!=null ? reset.clone() : null);
		}
		return super.copy(obj);
	}	

	public String getInstructionName() {
		return "ANDW";		
	}
	
	public String generateCode() {
		return "ANDW";
	}
	
	/**
	 * Converts this instruction to a String representation.
	 * 
	 * @return The String representation.
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		sb.append("AdcInst_ANDW"+"::");
		sb.append(super.toString());
		return sb.toString();
	}

	public Object getCurrentStatus() {
		// No on/off status is derived for this block; it reports its value through
		// getMonitorDisplayValues instead.
		return null;
	}

	public AdcDataOperand[] getStatusOperands() {
		AdcDataOperand[] rval = { getOutput() };
		return rval;
	}

	public Object getMonitorDisplayValues() {
		Object rval = null;
		AdcDataOperand op;
		
		op = getOutput();
		if (op != null) {
			if (op.getData() instanceof AdcAbstractTag) {
				// This uses the single-argument getCurrentValue, unlike ANDB, which passes false.
				// It yields null when the output is unset or is not a tag.
				rval = getCurrentValue((AdcAbstractTag)(op.getData()));
			}
		}
		return rval;
	}

}
