/*
 * Rung-filling instruction with a position field that defaults to 1 and is carried across by copy.
 * preProcessable returns false. Beyond naming and code text, the class declares no run-time
 * behaviour of its own.
 */
package com.renlalio.common.model.instruction;

/**
 * place holder for NULL
 */
public class AdcInst_NULL
extends AdcInstruction
{
    private int position=1;

    public AdcInst_NULL( )
    {
        super();
    }

    /**
     * The argument is only passed to initRungPlacements. The position field is not set here and
     * stays 1 until setPosition is called.
     */
    public AdcInst_NULL( int position )
    {
        super();
        initRungPlacements(position);
    }
    
    public static AdcInst_NULL DefaultInstance()
    {        
        return new AdcInst_NULL();
    }
    
    public int getPosition()
    {
        return this.position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }
    
    public Object clone() 
    {
        return(copy(new AdcInst_NULL()));
    }

    public Object copy(Object anObject)
    {
        if ( anObject instanceof AdcInst_NULL )
        {
            AdcInst_NULL object = (AdcInst_NULL)anObject;
            object.position  = this.position;
        }

        return(super.copy(anObject));
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NULL::");
        // Prints the class tag and the position only, with no superclass text.
        buffer.append(", position ="); buffer.append(getPosition());
        return(buffer.toString());
    }

    //Do not pre process this.
    public boolean preProcessable()
    {
        return false;
    }

    public String getInstructionName()
    {
        return "";
    }

    public String generateCode()
    {
        return "<Not Impemented>";
    }
}
