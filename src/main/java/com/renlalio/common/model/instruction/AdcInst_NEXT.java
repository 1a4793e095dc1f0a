/*
 * Program-flow block named NEXT that stores an enable flag and a loop-name string; clone and copy
 * carry both over to the new object. It reports nothing at run time: getCurrentStatus and
 * getMonitorDisplayValues return null, and getStatusOperands returns an empty array.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_NEXT 
extends AdcFunctionBlock
{
    private boolean enable=false;
    private String loopName=null;

    public AdcInst_NEXT( )
    {
        super();
    }

    public AdcInst_NEXT( String id )
    {
        super(id);
    }

    public static AdcInst_NEXT DefaultInstance()
    {        
        return new AdcInst_NEXT("Next Block");
    }
    
    public boolean getEnable()
    {
        return(this.enable);
    }
    
    public String getLoopName()
    {
	return (loopName);
    }

    public void setEnable(boolean flag)
    {
        this.enable = flag;
    }
    
    public void setLoopName( String loopName )
    {
	this.loopName = loopName;
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NEXT()));
    }

    public Object copy(Object anObject)
    {
        if ( anObject instanceof AdcInst_NEXT )
        {
            AdcInst_NEXT object = (AdcInst_NEXT)anObject;
            object.enable = this.enable;
            // new String gives the copy its own String object holding the same text, and a null
            // name stays null.
            object.loopName = (this.loopName!=null)?new String(this.loopName):null;
        }

        return(super.copy(anObject));
    }

    public String getInstructionName()
    {
        return "NEXT";
    }

    public String generateCode()
    {
        return "NEXT";
    }
    
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NEXT::");
        buffer.append(super.toString());
        return(buffer.toString());
    }

    public Object getCurrentStatus() {
        return null;
    }
    
    /**
     * Returns an empty array rather than null, so a caller can loop over it without a null check.
     */
    public AdcDataOperand[] getStatusOperands() {
        return new AdcDataOperand[] { };
    }

    public Object getMonitorDisplayValues() {
        return null;
    }

}
