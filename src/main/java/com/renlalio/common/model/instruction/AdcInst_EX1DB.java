package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Boolean-array variant of AdcInst_EXTR. It inherits all fields, setters and the copy logic.
 */
public class AdcInst_EX1DB extends AdcInst_EXTR
{
    

    public AdcInst_EX1DB()
    {}


    /**
     * 
     * @param name
     */
    public AdcInst_EX1DB( String name  )
    {
        super(name);
    }
    

	/**
     * Factory method to create a default instance
     * of AdcInst_EX1DB
     * @return AdcInst_EXTR
     */    
    public static AdcInst_EXTR DefaultInstance()
    {
    	// The declared return type is AdcInst_EXTR, but the runtime class is AdcInst_EX1DB.
    	// Callers that need EX1DB members must cast.
    	return new AdcInst_EX1DB( "Extract 1D Boolean Array" );
    }
    
    /**
     * Clone this instance of this instruction.
     * @return Object 
     */
    @Override
    public Object clone()
    {
        // Passing an AdcInst_EX1DB keeps the runtime class. The inherited copy still fills all
        // fields because the instance is an AdcInst_EXTR.
        return copy( new AdcInst_EX1DB() );
    }
    
	/**
     * Gets the name of the instruction
     * @return String
     */
    @Override
    public String getInstructionName()
    {
        return "EX1DB";
    }
    
   /**
    * Generates a string that correctly translates from the RLL internal
    * function structure to an RLL source code instruction.     
    * @return String
    */
    @Override
    public String generateCode()
    {
        return "EX1DB";
    }

    
    /**
     * 
     * @return String
     */
    @Override
    public final String toString()
    {
        // Declared final here, so no subclass can replace it. The AdcInst_EXTR version is not
        // final, which is why this override is allowed.
        StringBuffer sb = new StringBuffer();
        sb.append( "\nAdcInst_EX1DB:" );
        sb.append( super.toString() );
        return sb.toString();
    }
    
	
	//-----------------------------MDS support package-------------------------------
	//
	
	/**
     * No current status is reported for this instruction.
     * @return Object - always null
     */
    @Override
    public Object getCurrentStatus()
    {
        return null;
    }     
    
    /**
     * Returns an array of the data operands used by this object.
     * @return AdcDataOperand[] - the array of data operands associated with
     * this instruction.
     */
    @Override
    public AdcDataOperand[] getStatusOperands( )
    {        
        return new AdcDataOperand[] 
                                 { 
                                    getExtractedValue() 
                                   }; 
        
    }  
    

    /**
     * @see com.renlalio.common.model.instruction.AdcFunctionBlock#getMonitorDisplayValues
     */
    @Override
    public Object getMonitorDisplayValues( )
    {
        // Null unless the extracted-value operand exists and holds a tag. In that case the tag's
        // current value is shown, not its name.
        Object displayValue = null;
        AdcDataOperand operand = this.getExtractedValue();
        if ( null != operand 
                && operand.getData() instanceof AdcAbstractTag)
        {
            // Get the value, not the name
            displayValue = getCurrentValue( (AdcAbstractTag)operand.getData() );
        }

        return displayValue;
    }
	
}
