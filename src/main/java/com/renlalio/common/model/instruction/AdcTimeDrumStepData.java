package com.renlalio.common.model.instruction;

import java.util.ArrayList;

/**
 * A class that represents a time operating mode drum step data interface.
 */
public class AdcTimeDrumStepData
	extends AdcDrumStepData {

	/**
	 * Constructor.
	 */
	public AdcTimeDrumStepData() {
		super();
	}

	/**
	 * Constructor with <code>elapsedTime</code>, <code>outputs</code>.
	 * 
	 * @param elapsedTime The time that has elapsed before the drum step changes
	 * 		  states.
	 * @param outputs The list of time operating mode step outputs that will occur
	 * 		  when the step is active.
	 */
	public AdcTimeDrumStepData(AdcDataOperand elapsedTime, ArrayList outputs) {
		// The superclass is initialised before the step time and outputs are set, so these values
		// are not overwritten.
		super();
		setStepTime(elapsedTime);
		setOutputs(outputs);
	}

    /**
     * Creates a duplicate copy of this object and returns it.
     * 
     * @note The result of this operation should yield a deep clone of the
     *       object being cloned in which any references contained in the
     *       object being cloned have been themselves deeply cloned so as to
     *       not contain any references to objects in the clone.
     * 
     * @return The clone.
     */
    public Object clone() {
    	// There are no fields of its own, so the inherited copy fills the step time and outputs.
    	return copy(new AdcTimeDrumStepData());
    }
}
