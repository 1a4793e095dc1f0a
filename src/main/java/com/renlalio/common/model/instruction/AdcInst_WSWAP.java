package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * <B>Purpose:</B> AdcInst_WSWAP describes a WSWAP, Word Swap function block.
 */
public class AdcInst_WSWAP extends AdcInst_BSWAP {

    /**
     * Constructor for AdcInst_WSWAP
     */
    public AdcInst_WSWAP() {
        super();
    }

    /**
     * Constructor for AdcInst_WSWAP
     * 
     * @param name - java.lang.String
     */
    public AdcInst_WSWAP(String name) {
        super(name);
    }

    /**
     * Factory method that creates a default instance of the function block.
     * 
     * @return AdcInst_BSWAP
     */
    public static AdcInst_BSWAP DefaultInstance() {
        // The declared return type is AdcInst_BSWAP, so a caller needing the subclass type must
        // cast.
        return new AdcInst_WSWAP("Word Swap");
    }

    @Override
    public Object clone() {
        // An AdcInst_WSWAP target is required so that the copy keeps the WSWAP instruction name
        // and code; the field copying is inherited.
        return copy(new AdcInst_WSWAP());
    }

    @Override
    public String getInstructionName() {
        return "WSWAP";
    }

    /**
     * Gets the code for this instruction.
     * 
     * @return String
     */
    @Override
    public String generateCode() {
        return "WSWAP";
    }

    /**
     * Gets toString.
     * 
     * @return String
     */
    @Override
    public final String toString() {
        StringBuffer toStringBuffer = new StringBuffer();
        toStringBuffer.append("\nAdcInst_WSWAP::");
        toStringBuffer.append(super.toString());
        return toStringBuffer.toString();
    }

    /**
     * @return Object Get the current status for the function block.
     */
    @Override
    public Object getCurrentStatus() {

        // Always null; live data is read through getStatusOperands and getMonitorDisplayValues.
        return null;
    }

    /**
     * @return AdcDataOperand[]
     * 
     * This method returns the operands that will be used to access the
     * function block's current status data memory.
     */
    @Override
    public AdcDataOperand[] getStatusOperands() {
        // Only the inherited output operand is status data.
        return new AdcDataOperand[] { getOutput() };
    }

    
    /**
     * @return Object
     * 
     * This method returns a value that can be displayed. Null is returned when
     * the concept of a monitor value is not available.
     */
	@Override
	public Object getMonitorDisplayValues() {
		// Stays null when no output operand is set or when its data is not an AdcAbstractTag.
		Object return_value= null;
		
		AdcDataOperand op_out=getOutput();
		if ((op_out!=null)){
			Object obj_out = op_out.getData();
			if(obj_out instanceof AdcAbstractTag){
				AdcAbstractTag tag_result=(AdcAbstractTag)obj_out;
			  	return_value= getCurrentValue(tag_result);
			}
		}

		return return_value;
	}
}
