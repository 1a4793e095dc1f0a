package com.renlalio.common.model.instruction;

/**
 * Program-control instruction with no fields of its own. Copying is inherited entirely from the
 * base class.
 */
public class AdcInst_END extends AdcProgramControl
{

    public AdcInst_END()
    {
    }


    public AdcInst_END( String name )
    {
        super( name );
    }

	
	/**
     *  Factory method to create a default instance of
     *  AdcInst_END.
     *  
     * @return AdcInst_END
     */
    public static AdcInst_END DefaultInstance()
    {
    	return new AdcInst_END( "End of RLL Program" );
    }
    
    /**
     * Clone this instance of this instruction.
     * @return Object 
     */
    @Override
    public Object clone()
    {
        // No copy override is needed because END adds no state beyond the base class.
        return copy( new AdcInst_END() );
    }

    
    /**
     * Gets the name of the instruction
     * @return String
     */
    @Override
    public String getInstructionName()
    {
        return "END";
    }
    
    
    /**
     * Generates a string that correctly translates from the RLL internal
     * function structure to an RLL source code instruction.     
     * @return String
     */
    public String generateCode()
    {
        // Same text as getInstructionName.
        return "END";         
    }
    
    
    /**
     * 
     * @return String
     */
    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append( "\nAdcInst_END::" );
        sb.append( super.toString() );
        return sb.toString();
    }
    
   
}
