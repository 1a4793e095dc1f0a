package com.renlalio.common.model.instruction;

public class AdcInst_EQ extends AdcCompareContact
{

    

    public AdcInst_EQ()
    {
    }


    public AdcInst_EQ( String name )
    {
        super( name );
    }


    
    /**
     * The compare target is set after base construction and is not given to the superclass
     * constructor.
     */
    public AdcInst_EQ( String name, AdcDataOperand input )
    {
        super( name );
        setCompareTarget( input );
    }



    public AdcInst_EQ( String instruction, String comment )
    {
        super( instruction, comment );
    }



    public AdcInst_EQ( String instruction, String comment, AdcDataOperand input )
    {
        super( instruction, comment );
        setCompareTarget( input );
    }



	/**
     *  Factory method to create a default instance of
     *  AdcInst_EQ.
     *  
     * @return AdcInst_EQ
     */
    public static AdcInst_EQ DefaultInstance()
    {
    	return new AdcInst_EQ( "EQ", "Equal To Comparative Contact" );
    }

    
    
    /**
     * Returns Integer 1 or 0 only when both operands are Numbers, and null otherwise.
     * Operands are compared by numeric value, so Integer 5 and Long 5 give 1, and so do
     * Integer 1 and Double 1.0.
     */
    @Override
    public Object getCompareStatus( Object operand1, Object operand2 )
    {
        Number operand1Num;
        Number operand2Num;
        Integer retValue = null;
        
        if ( operand1 instanceof Number && operand2 instanceof Number )
        {
            operand1Num = ( Number ) operand1;
            operand2Num = ( Number ) operand2;
            if ( operand1Num.equals( operand2Num ) || sameValue( operand1Num, operand2Num ) )
            {
                retValue = new Integer( 1 );
            }
            else
            {
                retValue = new Integer( 0 );
            }

        }

        return retValue;
    }

    static boolean sameValue( Number a, Number b )
    {
        if ( isIntegral( a ) && isIntegral( b ) )
        {
            return a.longValue() == b.longValue();
        }
        return a.doubleValue() == b.doubleValue();
    }

    private static boolean isIntegral( Number n )
    {
        return n instanceof Byte || n instanceof Short || n instanceof Integer || n instanceof Long;
    }
    
    
    /**
     * Clone this instance of this instruction.
     * 
     * @return Object
     */
    @Override
    public Object clone()
    {
        return copy( new AdcInst_EQ() );
    }

	/**
     * Method copy copies existing instance to the new one.
     * 
     * @param Object to copy from
     * @return Object (new instance)
     */
    @Override
    public Object copy( Object obj )
    {
        if ( obj instanceof AdcInst_EQ )
        {
            AdcInst_EQ instance = ( AdcInst_EQ ) obj;
            // The field is assigned directly and cloned when non-null, so the copy has its own
            // target object.
            instance.compareTarget = this.compareTarget != null ? (AdcDataOperand)this.compareTarget.clone() : null;
        }
        return super.copy( obj );
    }

	/**
     * Gets the name of the instruction
     * @return String
     */
    @Override
    public String getInstructionName()
    {
        return "EQ";
    }
    
    
    /** 
     * Generates a string that correctly translates from the RLL internal
     * function structure to an RLL source code instruction.     
     * @return String
     */
    public String generateCode()
    {
        return "EQ";
    }
    
    
    /**
     * 
     * @return String
     */
    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append( "\nAdcInst_EQ::" );
        // The compare target is printed before the base-class text.
        sb.append( "compareTarget=" );
        sb.append( this.getCompareTarget() );
        sb.append( ", " );
        sb.append( super.toString() );
        return sb.toString();
    }
    
}
