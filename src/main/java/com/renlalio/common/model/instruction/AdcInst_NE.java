/*
 * Comparative contact that tests two values for inequality, under the instruction name and code
 * "NE". The compare target can be passed to a constructor, which stores it through
 * setCompareTarget, or it can be set later. copy clones the target into the new object, and
 * toString prints it before the superclass text.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_NE
extends AdcCompareContact
{
    public AdcInst_NE( )
    {
        super();
    }
    
    public AdcInst_NE( String name )
    {
        super(name);
    }

    public AdcInst_NE( String name, AdcDataOperand source )
    {
        super(name);
        setCompareTarget(source);
    }

    public AdcInst_NE(String name, String description)
    {
        super(name, description);
    }

    public AdcInst_NE(String name, String description, AdcDataOperand source)
    {
        super(name, description);
        setCompareTarget(source);
    }

    public static AdcInst_NE DefaultInstance()
    {        
        return new AdcInst_NE("NE", "Not Equal To Comparative Contact");
    }
    
    /**
     * Returns 1 when both values are Numbers whose values differ, and 0 when they match.
     * Returns null if either is not a Number, including null.
     */
    public Object getCompareStatus(Object data, Object data2)
    {
        Integer status = null;
        if (data instanceof Number && data2 instanceof Number) {
            // Both sides are widened to double, so mixed Number types compare by value. Integer 5
            // against Double 5.0 gives 0, and 5 against 5.5 gives 1. NaN is never equal to itself,
            // so two NaN values give 1.
            double d1 = ((Number)data).doubleValue();
            double d2 = ((Number)data2).doubleValue();
            if (d1 != d2)
                status = new Integer(1);
            else
                status = new Integer(0);
        }
        return(status);
    }
    
    public Object clone() 
    {
        return(copy(new AdcInst_NE()));
    }

    public Object copy(Object anObject)
    {
        if ( anObject instanceof AdcInst_NE )
        {
            AdcInst_NE object = (AdcInst_NE)anObject;
            // Reads the inherited compareTarget field directly. A non-null target is replaced by
            // its clone() result and a null one stays null.
            object.compareTarget = (AdcDataOperand)(((compareTarget != null) ? compareTarget.clone() : null));
        }
        return(super.copy(anObject));
    }

    public String getInstructionName()
    {
        return "NE";
    }

    public String generateCode()
    {
        return "NE";
    }
 
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NE::");
        buffer.append("compareTarget="); buffer.append(getCompareTarget()); buffer.append(", ");
        buffer.append(super.toString());
        return(buffer.toString());
    }
}
