package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Copyable;

/**
 * AdcDrumData is used to hold drum instruction data.
 * 
 */
public class AdcDrumData
    implements Copyable
{
    /**
     * List of the steps of type <code>AdcDrumStepData</code> that make up the drum
     */
    private ArrayList steps = new ArrayList(256);

    /**
     * Constructs a new <code>AdcDrumData</code> with no parameters. Typically this object would be used to read
     * from a file or to be copied into.
     */
    public AdcDrumData()
    {
    }

    /**
     * Constructs a new <code>AdcDrumData</code> using the specified steps.
     * @param steps Drum steps data
     */
    public AdcDrumData(ArrayList steps)
    {
        // The caller's list itself is kept, not a copy.
        setSteps(steps);
    }

    /**
     * Returns list of the steps of type <code>AdcDrumStepData</code> that make up the drum
     * @return Steps that make up the drum
     */
    public ArrayList getSteps()
    {
        return steps;
    }

    /**
     * Sets the list of the steps of type <code>AdcDrumStepData</code> that make up the drum
     * @param steps Drum steps
     */
    public void setSteps(ArrayList steps)
    {
        this.steps = steps;
    }

    /**
     * Public method which will create a duplicate state of this object.
     *
     * @return cloned object
     */
    @Override
    public Object clone()
    {
        return (copy(new AdcDrumData()));
    }

    /**
     * Public method which will copy properties of this object into supplied object when possible.
     *
     * @param supplied target object
     * @return a reference to the same object that was supplied
     */
    public Object copy(Object supplied)
    {
        if ( supplied instanceof AdcDrumData )
        {
            AdcDrumData drum = (AdcDrumData) supplied;

            if ( steps == null )
            {
                drum.steps = null;
            }
            else
            {
                // Each step is cloned, and null entries stay null so that step numbers keep their
                // positions.
                drum.steps = new ArrayList();

                AdcDrumStepData step = null;
                for ( Iterator it = steps.iterator(); it.hasNext(); )
                {
                    step = (AdcDrumStepData) it.next();
                    drum.steps.add( (step == null) ? null : step.clone() );
                }
            }
        }

        return supplied;
    }

    /**
     * Convenience method to resolve the drum step for the specified step number.
     * 
     * @param stepNum   Step number, on a 1 to 256 scale
     * @return          AdcDrumStepData step value corresponding to the step number in the drum, or null if out of range.
     */
    public AdcDrumStepData getStep(int stepNum)
    {
        int index;
        AdcDrumStepData data = null;

        // Example: step 1 reads index 0 and step 256 reads index 255, while 0 or 257 gives null.
        // The initial capacity of 256 creates no elements, so get throws IndexOutOfBoundsException
        // unless the list already holds stepNum entries.
        if ( ((index = stepNum - 1) >= 0) && (index < 256) )
        {
            data = ((AdcDrumStepData) getSteps().get( index ));
        }

        return data;
    }
    
    /**
     * Convenience method to set the drum step data for the specified step number.
     * 
     * @param stepNum Step number, on a 1 to 256 scale
     * @param data    Data with which to set the step
     */
    public void setStep( int stepNum, AdcDrumStepData data )
    {
        int index;

        // Out-of-range step numbers are ignored. ArrayList.set only replaces, so the list must
        // already hold an entry at that index.
        if ( ((index = stepNum - 1) >= 0) && (index < 256) )
        {
            getSteps().set( index, data );
        }
    }

    /**
     * Indicates this object's state info.
     *
     * @return a string representation of this object's state info
     */
    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append( "\nAdcDrumData::" );
        sb.append( "steps=" );
        sb.append( getSteps() );

        return sb.toString();
    }
}
