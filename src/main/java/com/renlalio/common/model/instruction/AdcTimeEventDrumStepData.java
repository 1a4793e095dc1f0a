package com.renlalio.common.model.instruction;

import java.util.ArrayList;

/**
 * A class that represents a time event operating mode drum step data interface.
 */
public class AdcTimeEventDrumStepData
	extends AdcDrumStepData {

	/**
	 * Null until an action is set, so getEventAction can return null.
	 */
	private AdcDrumStepActionData eventAction = null;

	/**
	 * Constructor.
	 */
	public AdcTimeEventDrumStepData() {
		super();
	}

	/**
	 * Constructor with <code>elapsedTime</code>, <code>eventAction</code>, <code>outputs</code>.
	 * 
	 * @param elapsedTime The time that has elapsed before the drum step changes
	 * 		  states.
	 * @param eventAction The event action for this drum step.
	 * @param outputs The list of time event operating mode step outputs that will
	 * 		  occur when the step is active.
	 */
	public AdcTimeEventDrumStepData(AdcDataOperand elapsedTime,
							   		AdcDrumStepActionData eventAction,
							   		ArrayList outputs) {
		// The superclass is initialised first, and then the step time, event action and outputs
		// are set on top.
		super();
		setStepTime(elapsedTime);
		setEventAction(eventAction);
		setOutputs(outputs);
	}

	/**
	 * Get the event action of this drum step.
	 * 
	 * @return The event action of this drum step.
	 */
	public AdcDrumStepActionData getEventAction() {
		return (this.eventAction);
	}

	/**
	 * Set the event action for this drum step.
	 * 
	 * @param eventAction The event action for this drum step.
	 */
	public void setEventAction(AdcDrumStepActionData eventAction) {
		this.eventAction = eventAction;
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
    	// Goes through this class's copy, so the event action is cloned along with the inherited
    	// fields.
    	return copy(new AdcTimeEventDrumStepData());
    }

    /**
     * Copy the contents of this object into the provided copyObject object.
     * 
     * @note The result of this operation should yield a deep clone of the
     *       object being copied in which any references contained in the
     *       object being copied have been themselves deeply cloned so as to
     *       not contain any references to objects in the clone.
     * 
     * @param copyObject This object is destroyed and overwritten by this operation.
     * @return The newly overwritten object.
     */
    public Object copy(Object copyObject) {
    	Object obj = copyObject;
    	if (copyObject instanceof AdcTimeEventDrumStepData) {
    		AdcTimeEventDrumStepData copy = (AdcTimeEventDrumStepData)copyObject;
    		// The event action is cloned before super.copy fills the inherited step time and
    		// outputs.
    		copy.eventAction = (AdcDrumStepActionData)(this.eventAction != null ? this.eventAction.clone() : null);
    	}
    	return super.copy(obj);
    }

}
