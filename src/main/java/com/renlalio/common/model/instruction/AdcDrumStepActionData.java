package com.renlalio.common.model.instruction;

import unnamed.Copyable;

/**
 * AdcDrumStepActionData is used to hold a drum action data.
 * 
 */
public class AdcDrumStepActionData
    implements Copyable
{
    /**
     * Convenience drum step action event tag
     */
    private AdcDataOperand event = null;

    /**
     * Convenience drum step action operator
     */
    private int operator = 0;

    /**
     * Convenience drum step action event tag operand
     */
    private AdcDataOperand operand = null;

    /**
     * Constructs a new <code>AdcDrumStepActionData</code> with no parameters. Typically this object would be used to read
     * from a file or to be copied into.
     */
    public AdcDrumStepActionData()
    {
    }

    /**
     * Constructs a new <code>AdcDrumStepActionData</code> using the specified parameters.
     * @param event     Event tag
     * @param op        Operator
     * @param operand   Event tag operand
     */
    public AdcDrumStepActionData( AdcDataOperand event, int op, AdcDataOperand operand )
    {
        setEvent(event);
        setOperator(op);
        setOperand(operand);
    }

    /**
     * Returns convenience drum step action event tag
     * @return Drum step action event tag
     */
    public AdcDataOperand getEvent()
    {
        return event;
    }

    /**
     * Returns convenience drum step action operator
     * @return Drum step action operator
     */
    public int getOperator()
    {
        return operator;
    }

    /**
     * Returns convenience drum step action event operand
     * @return Drum step action event operand
     */
    public AdcDataOperand getOperand()
    {
        return operand;
    }

    /**
     * Specifies convenience drum step action event tag
     * @param event Drum step action event tag
     */
    public void setEvent(AdcDataOperand event)
    {
        this.event = event;
    }

    /**
     * Specifies convenience drum step action operator
     * @param op Drum step action operator
     */
    public void setOperator(int op)
    {
        operator = op;
    }

    /**
     * Specifies convenience drum step action event operand
     * @param operand Drum step action event operand
     */
    public void setOperand(AdcDataOperand operand)
    {
        this.operand = operand;
    }

    /**
     * Public method which will create a duplicate state of this object.
     *
     * @return cloned object
     */
    @Override
    public Object clone()
    {
        return (copy(new AdcDrumStepActionData()));
    }

    /**
     * Public method which will copy properties of this object into supplied object when possible.
     *
     * @param supplied target object
     * @return a reference to the same object that was supplied
     */
    public Object copy(Object supplied)
    {
        if ( supplied instanceof AdcDrumStepActionData )
        {
            AdcDrumStepActionData actionData = (AdcDrumStepActionData) supplied;

            // Both operands are cloned, but AdcDataOperand.clone shares any tag that is not an
            // AdcConstTag, so the copy still points at the original tag objects.
            actionData.event = (AdcDataOperand) ( event != null ? event.clone() : null );
            actionData.operand = (AdcDataOperand) ( operand != null ? operand.clone() : null );
            actionData.operator = operator;
        }

        return supplied;
    }

    /**
     * Provides an implementation for this class of the equals(Object) method. Two AdcDrumStepActionData
     * objects are equal if all members are equal.
     *
     * @param o The Object to test for equality with this one
     * @return true if the parameter has the same state of this object
     */
    @Override
    public final boolean equals(Object o)
    {
    	if ( !(o instanceof AdcDrumStepActionData) )
    	{
    		return false;
    	}

        AdcDrumStepActionData actionData = (AdcDrumStepActionData) o;

        // Two null operands match. Otherwise AdcDataOperand.equals decides, and it is true only
        // when both hold tags. Actions whose event or operand holds a String or Integer are never
        // equal, not even to themselves.
        if ( 
        	 ((event == null && actionData.event == null) || (event != null && event.equals( actionData.event ) == true)) &&
             operator == actionData.operator &&
        	 ((operand == null && actionData.operand == null) || (operand != null && operand.equals( actionData.operand ) == true)) )
        {
            return true;
        }

        return false;
    }
}
