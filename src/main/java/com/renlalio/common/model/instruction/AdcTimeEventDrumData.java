package com.renlalio.common.model.instruction;

import java.util.ArrayList;

/**
 * A class that represents a time event operating mode drum data interface.
 */
public class AdcTimeEventDrumData
	extends AdcDrumData {
	
	/**
	 * Constructor.
	 */
	public AdcTimeEventDrumData() {
		super();
	}
	
	/**
	 * Constructor with <code>steps</code>.
	 * 
	 * @param steps The steps to be added to the drum data interface.
	 */
	public AdcTimeEventDrumData(ArrayList steps) {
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
    	return copy(new AdcTimeEventDrumData());
    }

	public AdcTimeEventDrumStepData getDrumStep(int index) {
		// Returns null when there is no step at index. A step of another drum-step type makes the
		// cast throw ClassCastException.
		return (getStep(index) != null ? (AdcTimeEventDrumStepData)getStep(index) : null);
	}

	public void setDrumStep(int index, AdcTimeEventDrumStepData step) {
		setStep(index, step);
	}

	/**
	 * Returns null when the step is missing or has no event action.
	 */
	public AdcDrumStepActionData getStepEventAction(int index) {
		AdcTimeEventDrumStepData thisStep = getDrumStep(index);
		return (thisStep != null ? thisStep.getEventAction() : null);
	}
	
	/**
	 * Does nothing when no step exists at index.
	 */
	public void setStepEventAction(int index, AdcDrumStepActionData action) {
		AdcTimeEventDrumStepData thisStep = getDrumStep(index);
		if (thisStep != null) {
			thisStep.setEventAction(action);
		}
	}

	public AdcDrumStepOutputData getStepOutput(int stepNum, int outputNum) {
		AdcDrumStepData step = getDrumStep(stepNum);
		return (step != null ? step.getOutput(outputNum) : null);
	}
	
	/**
	 * Does nothing when no step exists at stepNum.
	 */
	public void setStepOutput(int stepNum, int outputNum, AdcDrumStepOutputData out) {
		AdcDrumStepData step = getDrumStep(stepNum);
		if (step != null) {
			step.setOutput(outputNum, out);
		}
	}

}
