/*
 * Holds two inputs, a mask, an enable flag and three result operands for greater, equal and less.
 * Getters return fields as stored, and clone fills a fresh instance through copy, which clones
 * each non-null operand before the superclass copy runs. getMonitorDisplayValues reads the three
 * result operands for display in the order getStatusOperands gives them.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_MEQ extends AdcFunctionBlock {

    private boolean enable = false;
    private AdcDataOperand input1 = null;
    private AdcDataOperand input2 = null;
    private AdcDataOperand mask = null;
    private AdcDataOperand gtOperand = null;
    private AdcDataOperand eqOperand = null;
    private AdcDataOperand ltOperand = null;

    public AdcInst_MEQ() {
    	super();
    }
    
    public AdcInst_MEQ(String name) {
    	super(name);
    }
    
    public static AdcInst_MEQ DefaultInstance(){
    	return new AdcInst_MEQ("Masked Equal Function Block");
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

	public AdcDataOperand getMask() {
		return mask;
	}

	public AdcDataOperand getGtOperand() {
		return gtOperand;
	}

	public AdcDataOperand getEqOperand() {
		return eqOperand;
	}

	public AdcDataOperand getLtOperand() {
		return ltOperand;
	}
	
	public Object getCurrentStatus(){
		return null;
	}	
	
	/**
	 * The order is greater, equal, less, and getMonitorDisplayValues keeps it in its result.
	 */
	public AdcDataOperand[] getStatusOperands() {
		return new AdcDataOperand[] { getGtOperand(), getEqOperand(),getLtOperand()};
	}
	
	/**
	 * One entry per status operand: the current value when the operand's data is a tag, otherwise
	 * an empty string, so a null or non-tag operand shows blank. With only eqOperand bound to a
	 * tag the result is {"", value, ""}.
	 */
	public Object getMonitorDisplayValues() {
	AdcDataOperand[] statusOperands = getStatusOperands();
	Object values[] = new Object[statusOperands.length];
	
	for(int i=0; i < values.length; i++) {
		if(statusOperands[i] != null){
			Object dat=statusOperands[i].getData(); 
	    	if (dat instanceof AdcAbstractTag)
	    		values[i] = getCurrentValue((AdcAbstractTag) dat);
	    	else
	    		values[i] = new String(); // blank string
		}else{
			values[i] = new String(); // blank string
		}
	}
	
	return values;
	}


	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setInput1(AdcDataOperand input1) {
		this.input1 = input1;
	}

	public void setInput2(AdcDataOperand input2) {
		this.input2 = input2;
	}

	public void setMask(AdcDataOperand mask) {
		this.mask = mask;
	}

	public void setGtOperand(AdcDataOperand gtOperand) {
		this.gtOperand = gtOperand;
	}

	public void setEqOperand(AdcDataOperand eqOperand) {
		this.eqOperand = eqOperand;
	}

	public void setLtOperand(AdcDataOperand ltOperand) {
		this.ltOperand = ltOperand;
	}
	
	public Object clone() {
		return copy(new AdcInst_MEQ());
	}

    /**
     * Each operand is cloned rather than shared, so editing the copy's operands leaves this
     * block's untouched; the superclass copy then runs on the same object and its result is
     * returned.
     */
    public Object copy(Object obj) {
        if (obj instanceof AdcInst_MEQ) {
        	AdcInst_MEQ copy = (AdcInst_MEQ)obj;
            copy.enable = this.enable;
            copy.eqOperand = (AdcDataOperand) ((this.eqOperand != null) ? eqOperand.clone() : null);
            copy.gtOperand = (AdcDataOperand) ((this.gtOperand != null) ? gtOperand.clone() : null);
            copy.input1 = (AdcDataOperand) ((this.input1 != null) ? input1.clone() : null);
            copy.input2 = (AdcDataOperand) ((this.input2 != null) ? input2.clone() : null);
            copy.ltOperand = (AdcDataOperand) ((this.ltOperand != null) ? ltOperand.clone() : null);
            copy.mask = (AdcDataOperand) ((this.mask != null) ? mask.clone() : null);
        }

        return super.copy(obj);
    }
	
	
    ////////////////////////////////////////////////////////////////////////////
    // String Method
    ////////////////////////////////////////////////////////////////////////////
    public String getInstructionName() {
        return "MEQ";
    }
    
    /**
     * The generated code is the same text as the instruction name.
     */
    public String generateCode(){
    	return "MEQ";
    }

    ////////////////////////////////////////////////////////////////////////////
    // toString() method of AdcInst_MEQ class
    ////////////////////////////////////////////////////////////////////////////
    public final String toString() {
        StringBuffer sBuff = new StringBuffer();
        sBuff.append("\n");
        sBuff.append("AdcInst_MEQ::");
        sBuff.append(super.toString());
        return sBuff.toString();
    }
    
    
}
