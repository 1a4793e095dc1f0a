package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Copy Character Instruction
 */
public class AdcInst_CPC extends AdcFunctionBlock {
    private boolean enable = false;
    /**
     * copyType 0 means String to Integer Array; every other value means Integer Array to String,
     * as getCopyTypeText maps it.
     */
    private int copyType = 0;
    private AdcDataOperand sourceTag = null;
    private AdcDataOperand destTag = null;

    public AdcInst_CPC() {}

    /**
     * @param description a brief description of the instruction
     */
    public AdcInst_CPC(String description) {
        super(description);
    }

    /**
     * Create a standard "empty" instance of this instruction.
     * @return an empty instruction.
     */
    public static AdcInst_CPC DefaultInstance() {
        return new AdcInst_CPC("Copy Character");
    }

    // GET methods .........................................................................

    /** @return the CPC parameters */
    public boolean getEnable() 			{ return enable; }
    public int getCopyType() 			{ return copyType; }
    public AdcDataOperand getSourceTag()		{ return validateDataOperand(sourceTag); }	
    public AdcDataOperand getDestTag()			{ return validateDataOperand(destTag); }		

    /**
     * Get text representation for copy type option
     */
    public String getCopyTypeText(int type) {
        // Only 0 selects the String to Integer Array text; any other value, including a negative
        // one, keeps this default. The type comes from the argument, not from copyType.
        String typetext = "Integer Array to String";
        if (type == 0)
            typetext = "String to Integer Array";
        return typetext;
    }
    
    // SET methods .........................................................................

    /**
     * Set the state of the enable DI
     * @param newVal	the state
     */
    public void setEnable(boolean newVal) 	{ enable = newVal; }
    public void setCopyType(int newval) 	{ copyType = newval; }
    public void setSourceTag(AdcDataOperand newval) 	{ sourceTag = newval; }
    public void setDestTag(AdcDataOperand newval) 	{ destTag = newval; }

    // Data operand functions ............................................................

    @Override
    public List getDataOperands() {
        // Source comes first, then destination, each as its validating getter returns it.
        List operands = new ArrayList();
        operands.add(getSourceTag());
        operands.add(getDestTag());
        return operands;
    }
    
    /**
     * Only the source is offered as tunable. Labels and operands are paired by position, so both
     * lists must keep the same length and order.
     */
    @Override
    public Vector getTunableOperands() {
        // Constant/Tag name pairs.
        return pairConstTags(
                Arrays.asList(new String[] {
                    "Source"
                }),
                Arrays.asList(new AdcDataOperand[] {
                    getSourceTag()
                }));   
    }

    /**
     * @return a cloned copy of this instruction.
     */
    @Override
    public Object clone() {
        return copy(new AdcInst_CPC());
    }

    /**
     * @param other the object to copy to.
     * @return a copy of this object.
     */
    @Override
    public Object copy(Object other) {
        if (other instanceof AdcInst_CPC) {
            AdcInst_CPC tother = (AdcInst_CPC)other;
            // Operands are cloned so the copy does not share them with this instance; a null
            // operand stays null.
            tother.destTag = destTag == null ? null : (AdcDataOperand)destTag.clone();
            tother.enable = enable;
            tother.sourceTag = sourceTag == null ? null : (AdcDataOperand)sourceTag.clone();
            tother.copyType = copyType;
        }
        // Subclass fields are set first. The superclass then copies its own state, and its result
        // is what clone returns.
        return super.copy(other);
    }

    // Utilities .........................................................................
    /**
     * @return instruction name.
     */
    @Override
    public String getInstructionName() {
        return "CPC";
    }

    /**
     * @return the code representing this instance
     */
    public String generateCode() {
        return "CPC";
    }

    @Override
    public final String toString() {
        StringBuffer result = new StringBuffer();
        // Only the class prefix and the inherited text are printed; copyType, enable and the tags
        // do not appear.
        result.append("\nAdcInst_CPC::");
        result.append(super.toString());
        return result.toString();
    }

    /**
     * @return vector of status operands.
     */
    @Override
    public AdcDataOperand[] getStatusOperands() {
    AdcDataOperand[] retOps = null;

        List opList = new LinkedList();
        // The string side comes first: the source when copyType is 0 (String to Integer Array),
        // otherwise the destination.
        opList.add(getCopyType() == 0 ? getSourceTag() : getDestTag());
        
        // Array status operands of the other tag, depending on the copy direction.
        AdcDataOperand[] arrayStatusOperands = getArrayStatusOperands(getCopyType() == 0 ? getDestTag() : getSourceTag());
        opList.addAll(Arrays.asList(arrayStatusOperands));
        
        // Copies the list into an array in insertion order, keeping any null entries.
        int addedOperands = opList.size();
        retOps = new AdcDataOperand[addedOperands];
        int cnt = 0;
        for (Iterator it = opList.iterator(); it.hasNext(); cnt++) {
            retOps[cnt] = (AdcDataOperand) it.next();
        }
        
        return retOps;
    }
}
