/*
 * Models a stage block call as an enable flag and an ordered vector of target stage names. Names
 * are added at the end or at an index and removed by index or by value, all through
 * getTargetStageNames, so a vector passed to setTargetStageNames is the one edited in place. copy
 * gives the target its own vector holding the same strings.
 */
package com.renlalio.common.model.instruction;

import java.util.Vector;

public class AdcInst_SGBCALL extends AdcStageInstruction {
    
    private boolean enable = false;
    
    /**
     * Created by both constructors. After setTargetStageNames(null) the add and remove methods
     * throw NullPointerException.
     */
    private Vector targetStageNames = null;
    
    public AdcInst_SGBCALL() {
        targetStageNames = new Vector();
    }
    
    /**
     * @param name
     */
    public AdcInst_SGBCALL(String name) {
        super(name);
        targetStageNames = new Vector();
    }
    
    public boolean getEnable() {
        return enable;
    }
    
    /**
     * @return Returns the targetStageNames.
     */
    public Vector getTargetStageNames() {
        return targetStageNames;
    }
    
    public void setEnable(boolean boo) {
        enable = boo;
    }
    
    /**
     * @param targetStageNames The targetStageNames to set.
     */
    public void setTargetStageNames(Vector targetStageNames) {
        this.targetStageNames = targetStageNames;
    }
    
    public static AdcInst_SGBCALL DefaultInstance() {
        return new AdcInst_SGBCALL("Stage Block Call");
    }
    
    public void addStageName(String name) {
        getTargetStageNames().add(name);
    }
    
    public void addStageName(int index, String name) {
        getTargetStageNames().add(index, name);
    }

    /**
     * @return String Target stage name
     */
    public String removeStageName(int index) {
        // Returns the removed name. An index outside 0..size-1 makes Vector.remove throw
        // ArrayIndexOutOfBoundsException.
        return (String) getTargetStageNames().remove(index);
    }
    
    public void removeStageName(String name) {
        // Removes every equal name, not only the first. After a removal, i is stepped back so the
        // element shifted into slot i is checked; for ["A","B","B","C"] and "B", index 1 is
        // removed twice, leaving ["A","C"].
        for (int i = 0; i < getTargetStageNames().size(); i++) {
            final String targetStageName = (String) getTargetStageNames().get(
                    i);
            // compareTo needs both the stored entry and name to be non-null, or it throws
            // NullPointerException.
            if (targetStageName.compareTo(name) == 0) {
                getTargetStageNames().remove(i);
                i--;
            }
        }
    }
    
    public Object clone() {
        return copy(new AdcInst_SGBCALL());
    }

    public Object copy(Object target) {

        if (target instanceof AdcInst_SGBCALL) {
            final AdcInst_SGBCALL copy = (AdcInst_SGBCALL) target;
            
            copy.enable = this.enable;
            
            // Strings are immutable, so a shallow Vector clone lets each instruction add or remove
            // names without affecting the other.
            copy.targetStageNames = (this.targetStageNames != null) ? (Vector)this.targetStageNames.clone() : null;
        }

        return super.copy(target);
    }

    /**
     * @return Returns the iNSTRUCTION_NAME.
     */
    public String getInstructionName() {
        return "SGBCALL";
    }

    public String generateCode() {
        return "SGBCALL";
    }

    public final String toString() {
        StringBuffer result = new StringBuffer();

        result.append("\nAAdcInst_SGBCALL::");
        result.append(super.toString());
        result.append(", targetStageNames=");
        // Appends the vector's own toString, which lists the names in brackets.
        result.append(this.getTargetStageNames());
        
        return result.toString();
    }
}
