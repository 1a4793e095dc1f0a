/*
 * Holds three operands, an output plus a start step and an end step, and deep-copies them through
 * the Copyable clone/copy pair. clone makes an empty instance and hands it to copy, which fills it
 * from this one.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcDrumStepOutputData implements Copyable{
    private AdcDataOperand output = null;
    private AdcDataOperand startStep = null;
    private AdcDataOperand endStep = null;
    
    public AdcDrumStepOutputData(){
        
    }
    
    /**
     * Assigns through the setters, so a null argument simply leaves that field null.
     */
    public AdcDrumStepOutputData(AdcDataOperand output, AdcDataOperand startStep, AdcDataOperand endStep){
        setOutput(output);
        setStartStep(startStep);
        setEndStep(endStep);
    }
    
    public AdcDataOperand getOutput() {
        return output;
    }

    public AdcDataOperand getStartStep() {
        return startStep;
    }

    public AdcDataOperand getEndStep() {
        return endStep;
    }

    public void setOutput(AdcDataOperand output){
        this.output = output;
    }
    
    public void setStartStep(AdcDataOperand startStep){
        this.startStep = startStep;
    }
    
    public void setEndStep(AdcDataOperand endStep) {
        this.endStep = endStep;
    }
    
    @Override
    public Object clone(){
        AdcDrumStepOutputData drumOutputData = new AdcDrumStepOutputData();        
        return copy(drumOutputData);        
    }
    
    /**
     * Overwrites the target's three operands with clones of this object's operands, and a null
     * stays null. A target that is not an AdcDrumStepOutputData gets no changes, and the argument
     * is returned either way.
     */
    public Object copy(Object drumOutputData){
        if(drumOutputData instanceof AdcDrumStepOutputData){
            AdcDrumStepOutputData stepOutputData = (AdcDrumStepOutputData)drumOutputData;
            stepOutputData.endStep = (this.endStep!=null)?(AdcDataOperand)this.endStep.clone():null;
            stepOutputData.output = (this.output!=null)?(AdcDataOperand)this.output.clone():null;
            stepOutputData.startStep = (this.startStep!=null)?(AdcDataOperand)this.startStep.clone():null;
        }
        return drumOutputData;
    }
    
    @Override
    public final String toString(){
    	StringBuffer buf = new StringBuffer();
		buf.append("AdcDrumStepOutputData::");
		
		buf.append("output=");
		buf.append(this.getOutput());
    	
		buf.append(", startStep=");
		buf.append(this.getStartStep());
		
		buf.append(", endStep=");
		buf.append(this.getEndStep());
    	
		return buf.toString();
	
	}
}
