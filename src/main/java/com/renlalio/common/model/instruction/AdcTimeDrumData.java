package com.renlalio.common.model.instruction;

import java.util.ArrayList;

/**
 * A class that represents a time operating mode drum data interface.
 */
public class AdcTimeDrumData
	extends AdcDrumData {
	
	/**
	 * Constructor.
	 */
	public AdcTimeDrumData() {
		super();
	}

	/**
	 * Constructor with <code>steps</code>.
	 * 
	 * @param steps The steps to be added to the drum data interface.
	 */
	public AdcTimeDrumData(ArrayList steps) {
		super(steps);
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
    	// The fields are filled by the inherited copy method.
    	return copy(new AdcTimeDrumData());
    }

	public AdcTimeDrumStepData getDrumStep(int index) {
		// Returns null when there is no step at index. A step of another drum-step type makes the
		// cast throw ClassCastException.
		return (getStep(index) != null ? (AdcTimeDrumStepData)getStep(index) : null);
	}

	public void setDrumStep(int index, AdcTimeDrumStepData step) {
		setStep(index, step);
	}

	/**
	 * Returns null when the step is missing. Whether outputNum is in range is decided by the step.
	 */
	public AdcDrumStepOutputData getStepOutput(int stepNum, int outputNum) {
		AdcDrumStepData step = getDrumStep(stepNum);
		return (step != null ? step.getOutput(outputNum) : null);
	}
	
	/**
	 * Does nothing when no step exists at stepNum.
	 */
	public void setStepOutput(int stepNum, int outputNum, AdcDrumStepOutputData out) {
		AdcTimeDrumStepData step = getDrumStep(stepNum);
		if (step != null) {
			step.setOutput(outputNum, out);
		}
	}
}
