package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Copyable;

/**
 * AdcDrumStepData is used to hold step instruction data.
 *
 */
public class AdcDrumStepData
        implements Copyable
{
    /**
     * Convenience drum step time value.
     */
    private AdcDataOperand stepTime = null;

    /**
     * Convenience drum step disable flag value.
     */
    private AdcDataOperand stepDisable = null;

    /**
     * List of outputs within this step
     *
     * @see com.renlalio.common.model.instruction.AdcDrumStepOutputData
     */
    private ArrayList outputs = new ArrayList(64);

    /**
     * Constructs a new <code>AdcDrumStepData</code> with no parameters. Typically this object would be used to read
     * from a file or to be copied into.
     */
    public AdcDrumStepData()
    {
    }

    /**
     * Returns convenience drum step time value.
     *
     * @return Drum step time value
     */
    public AdcDataOperand getStepTime()
    {
        return stepTime;
    }

    /**
     * Returns convenience drum disable flag value.
     *
     * @return Drum disable flag value
     */
    public AdcDataOperand getStepDisable()
    {
        return stepDisable;
    }

    /**
     * Returns list of outputs, each of type <code>AdcDrumStepOutputData</code>
     *
     * @return List of outputs, each of type <code>AdcDrumStepOutputData</code>
     */
    public ArrayList getOutputs()
    {
        return outputs;
    }

    /**
     * Sets the drum step time value.
     *
     * @param stepTime Drum step time value
     */
    public void setStepTime( AdcDataOperand stepTime )
    {
        this.stepTime = stepTime;
    }

    /**
     * Sets the drum disable flag value.
     *
     * @param stepDisable Drum disable flag value
     */
    public void setStepDisable( AdcDataOperand stepDisable )
    {
        this.stepDisable = stepDisable;
    }

    /**
     * Sets the drum step outputs list, each of type <code>AdcDrumStepOutputData</code>
     *
     * @param outputs List of outputs, each of type <code>AdcDrumStepOutputData</code>
     */
    public void setOutputs( ArrayList outputs )
    {
        // The caller's list is kept, and getOutputs returns that same live list.
        this.outputs = outputs;
    }

    /**
     * Convenience method to look-up drum output data reference for the specified output number.
     *
     * @param stepNum Output number (column), on a 1 to 64 scale
     * @return AdcDrumStepOutputData output value corresponding to the output number in the step, or null if out of range.
     */
    public AdcDrumStepOutputData getOutput( int stepNum )
    {
        int index;
        AdcDrumStepOutputData data = null;

        // Example: output 1 reads index 0 and output 64 reads index 63, while 0 or 65 gives null.
        // The initial capacity of 64 adds no elements, so get throws IndexOutOfBoundsException
        // unless the list already holds that many outputs.
        if ( ((index = stepNum - 1) >= 0) && (index < 64) )
        {
            data = ((AdcDrumStepOutputData) getOutputs().get( index ));
        }

        return data;
    }

    /**
     * Convenience method to set the drum output data for the specified output number.
     *
     * @param stepNum Output number (column), on a 1 to 64 scale
     * @param data    Data with which to set the output
     */
    public void setOutput( int stepNum, AdcDrumStepOutputData data )
    {
        int index;

        // Out-of-range numbers are ignored. ArrayList.set only replaces an existing entry, so the
        // list must already reach that index.
        if ( ((index = stepNum - 1) >= 0) && (index < 64) )
        {
            getOutputs().set( index, data );
        }
    }

    /**
     * Public method which will create a duplicate state of this object.
     *
     * @return cloned object
     */
    @Override
    public Object clone()
    {
        return (copy(new AdcDrumStepData()));
    }

    /**
     * Public method which will copy properties of this object into supplied object when possible.
     *
     * @param supplied target object
     * @return a reference to the same object that was supplied
     */
    public Object copy( Object supplied )
    {
        if ( supplied instanceof AdcDrumStepData )
        {
            AdcDrumStepData step = (AdcDrumStepData) supplied;

            // The step time and disable operands are cloned, but their tags are shared unless they
            // are AdcConstTag.
            step.stepTime = (AdcDataOperand) (stepTime != null ? stepTime.clone() : null);
            step.stepDisable = (AdcDataOperand) (stepDisable != null ? stepDisable.clone() : null);

            if ( outputs == null )
            {
                step.outputs = null;
            }
            else
            {
                // Outputs are cloned one by one, with nulls kept in place, so each output keeps
                // its column in the copy.
                step.outputs = new ArrayList();

                AdcDrumStepOutputData output = null;
                for ( Iterator it = outputs.iterator(); it.hasNext(); )
                {
                    output = (AdcDrumStepOutputData) it.next();
                    step.outputs.add( (output == null) ? null : (AdcDrumStepOutputData) output.clone() );
                }
            }
        }

        return supplied;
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
        sb.append( "\nAdcDrumStepData::" );
        sb.append( "stepTime=" );
        sb.append( getStepTime() );
        sb.append( ", outputs=" );
        sb.append( getOutputs() );

        return sb.toString();
    }
}
