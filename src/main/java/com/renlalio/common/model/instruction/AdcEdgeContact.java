/*
 * Abstract contact that adds an integer edge type to AdcContact. Every constructor resets it to 0,
 * and setEdgeType stores any value without a range check.
 */
package com.renlalio.common.model.instruction;

public abstract class AdcEdgeContact extends AdcContact {
    private int edgeType;
    
    public AdcEdgeContact(){
        edgeType = 0;
    }
    
    public AdcEdgeContact(String operand){
        super(operand);
        edgeType = 0;
    }
    
    public AdcEdgeContact(String operand, String comment){
        super(operand, comment);
        edgeType = 0;
    }
    
    public int getEdgeType(){
        return edgeType;
    }
    
    public void setEdgeType(int edgeType){
        this.edgeType = edgeType;
        
    }
    
}
