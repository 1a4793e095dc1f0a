/*
 * Abstract base for function-block instructions that always reports itself terminal and never
 * pre-processable. It exposes operand arrays for widgets and status, and its toString only defers
 * to the parent.
 */
package com.renlalio.common.model.instruction;

import java.util.Collection;
import java.util.HashMap;

public abstract class AdcFunctionBlock extends AdcInstruction {
	/**
	 * Kind of function block; DYREG and DYVEL set 2.
	 */
	private int instructionType = 0;

	public AdcFunctionBlock() 
	{ 
	}
	
	public AdcFunctionBlock(String comment)
	{
		super();
		setComment(comment);		
	}
	
	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();		
		buf.append(super.toString());
		return buf.toString();
	}
	
	public void setInstructionType(int instructionType)
	{
		this.instructionType = instructionType;
	}
	
	@Override
	public boolean isTerminal()
	{
		return true;
	}
        //widget
        public HashMap getWidgetOperands(){
            return new HashMap();
        }
        
        public AdcDataOperand[] getStatusOperand(){
            return super.getStatusOperands();
        }
        
        /**
         * Converts any collection into an AdcDataOperand array. An element of another type makes
         * toArray throw ArrayStoreException.
         */
        public AdcDataOperand[] getStatusOperands(Collection v){
            return (AdcDataOperand[])v.toArray(new AdcDataOperand[0]);
            
        }
        
	@Override
	public boolean preProcessable()
	{
		return false;
	}
}
