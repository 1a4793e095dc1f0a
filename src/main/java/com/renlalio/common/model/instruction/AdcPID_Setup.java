package com.renlalio.common.model.instruction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.Copyable;

/**
 * PID loop settings. Operand fields are read back through validOperand, so an operand whose tag is
 * null or deleted reads as null even though the field still holds it.
 */
public class AdcPID_Setup implements Copyable, Serializable {
	private String  loopName       = null;
	private int 	pidType        = 0;
	private AdcDataOperand	cycleTime 		= null;
	/**
	 * Default 2 is the first entry of cycleUnitValues, which cycleUnitNames shows as "Sec".
	 * setCycleUnit does not check the value against that table.
	 */
	private int 	cycleUnit 	   = 2;
	private AdcDataOperand	setpoint  		= null;
	private AdcDataOperand	processVariable	= null;
	private AdcDataOperand	output			= null;
	private AdcDataOperand	pvMax			= null;
	private AdcDataOperand	pvMin			= null;
	private AdcDataOperand	outputMax		= null;
	private AdcDataOperand	outputMin		= null;
	private AdcDataOperand	upperLimit		= null;
	private AdcDataOperand	lowerLimit		= null;
	private AdcDataOperand 	proportionalGain = null;
	private AdcDataOperand 	integralGain	 = null;
	private AdcDataOperand 	derivativeGain	 = null;
	/**
	 * Default 2 maps to "Sec" through resetUnitValues and resetUnitNames. setResetUnit does not
	 * check the value against that table.
	 */
	private int             resetUnit        = 2;

	/**
	 * Parallel arrays: the value at index i is shown with the name at index i. For example, 3 sits
	 * at index 1 and is shown as "Min".
	 */
	public static final Integer[] cycleUnitValues = {2, 3};
	public static final String[]  cycleUnitNames  = {"Sec", "Min"};

	/**
	 * Parallel arrays like the cycle unit pair. Here 1 is "mSec", 2 is "Sec" and 3 is "Min".
	 */
	public static final Integer[] resetUnitValues = {1, 2, 3};
	public static final String[]  resetUnitNames  = {"mSec", "Sec", "Min"};
	
	/**
	 * Constructor.
	 */
	public AdcPID_Setup() {
	}

	/**
	 * Returns the stored name as is. The name is not checked like the operands are.
	 */
	public String getLoopName() {
		return this.loopName;
	}
	
	public int getPidType() {
		return pidType;
	}
	public int getResetUnit() {
		return resetUnit;
	}
	public int getCycleUnit() {
		return cycleUnit;
	}
	/**
	 * This and the operand getters below return null for a missing operand, a missing tag or a
	 * deleted tag. Callers must test every result for null.
	 */
	public AdcDataOperand getSetpoint() {
		return validOperand(setpoint);
	}
	public AdcDataOperand getProcessVariable() {
		return validOperand(processVariable);
	}
	public AdcDataOperand getOutput() {
		return validOperand(output);
	}
	public AdcDataOperand getOutputMax() {
		return validOperand(outputMax);
	}
	public AdcDataOperand getOutputMin() {
		return validOperand(outputMin);
	}
	public AdcDataOperand getPVMax() {
		return validOperand(pvMax);
	}
	public AdcDataOperand getPVMin() {
		return validOperand(pvMin);
	}
	public AdcDataOperand getProportionalGain() {
		return validOperand(proportionalGain);
	}
	public AdcDataOperand getIntegralGain() {
		return validOperand(integralGain);
	}
	public AdcDataOperand getDerivativeGain() {
		return validOperand(derivativeGain);
	}
	public AdcDataOperand getCycleTime() {
		return validOperand(cycleTime);
	}
	public AdcDataOperand getUpperLimit() {
		return validOperand(upperLimit);
	}
	public AdcDataOperand getLowerLimit() {
		return validOperand(lowerLimit);
	}

	/**
	 * Validate the specified <code>operand</code>. Nulls out operands
	 * with null or deleted tags.
	 * 
	 * @param operand The operand to validate.
	 * @return
	 * The operand if valid, null if not.
	 */
	private static AdcDataOperand validOperand(AdcDataOperand operand) {
		AdcDataOperand validatedOperand = null;
		// The order of the checks matters: getTag is called only on a non-null operand, and
		// isDeleted only on a non-null tag.
		if ((operand != null)
		&&  (operand.getTag() != null)
		&&  (!operand.getTag().isDeleted())) {
			validatedOperand = operand;
		}
		return validatedOperand;
	}

	/**
	 * @param name The loopName to set.
	 */
	public void setLoopName(String name) {
		this.loopName = name;
	}
	
	/**
	 * @param pidType The pidType to set.
	 */
	public void setPidType(int pidType) {
		this.pidType = pidType;
	}
	
	/**
	 * @param resetUnit The reset unit to set.
	 */
	public void setResetUnit(int resetUnit) {
		this.resetUnit = resetUnit;
	}

	/**
	 * @param cycleUnit The cycle unit to set.
	 */
	public void setCycleUnit(int cycleUnit) {
		this.cycleUnit = cycleUnit;
	}

	/**
	 * @param setpoint The setpoint to set.
	 */
	public void setSetpoint(AdcDataOperand setpoint) {
		this.setpoint = setpoint;
	}
	
	/**
	 * @param processVar The processVariable to set.
	 */
	public void setProcessVariable(AdcDataOperand processVar) {
		this.processVariable = processVar;
	}

	/**
	 * @param output The output to set.
	 */
	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}

	/**
	 * @param outputMax The outputMax to set.
	 */
	public void setOutputMax(AdcDataOperand outputMax) {
		this.outputMax = outputMax;
	}
	
	/**
	 * @param outputMin The outputMin to set.
	 */
	public void setOutputMin(AdcDataOperand outputMin) {
		this.outputMin = outputMin;
	}

	/**
	 * @param pvMax The pvMax to set.
	 */
	public void setPVMax(AdcDataOperand pvMax) {
		this.pvMax = pvMax;
	}
	
	/**
	 * @param pvMin The pvMin to set.
	 */
	public void setPVMin(AdcDataOperand pvMin) {
		this.pvMin = pvMin;
	}

	/**
	 * @param integralGain The integralGain to set.
	 */
	public void setIntegralGain(AdcDataOperand integralGain) {
		this.integralGain = integralGain;
	}

	/**
	 * @param proportionalGain The proportionalGain to set.
	 */
	public void setProportionalGain(AdcDataOperand proportionalGain) {
		this.proportionalGain = proportionalGain;
	}
	
	/**
	 * @param derivativeGain The derivativeGain to set.
	 */
	public void setDerivativeGain(AdcDataOperand derivativeGain) {
		this.derivativeGain = derivativeGain;
	}
	
	/**
	 * @param cycleTime The cycleTime to set.
	 */
	public void setCycleTime(AdcDataOperand cycleTime) {
		this.cycleTime = cycleTime;
	}
	
	/**
	 * @param upperLimit The upperLimit to set.
	 */
	public void setUpperLimit(AdcDataOperand upperLimit) {
		this.upperLimit = upperLimit;
	}

	/**
	 * @param lowerLimit The lowerLimit to set.
	 */
	public void setLowerLimit(AdcDataOperand lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	/**
	 * Always returns 13 entries in this fixed order, from setpoint through lowerLimit. Invalid
	 * operands appear as null entries rather than being dropped, so callers must skip nulls.
	 * pidType, loopName and the unit fields are not included.
	 */
	public List getDataOperands() {
		List list = new ArrayList();
		list.add(getSetpoint());
		list.add(getProcessVariable());
		list.add(getOutput());
		list.add(getOutputMax());
		list.add(getOutputMin());
		list.add(getPVMax());
		list.add(getPVMin());
		list.add(getProportionalGain());
		list.add(getIntegralGain());
		list.add(getDerivativeGain());
		list.add(getCycleTime());
		list.add(getUpperLimit());
		list.add(getLowerLimit());
		return list;
	}

	/**
	 * Make an exact copy of this object and return it.
	 * 
	 * @return The clone.
	 */
	public Object clone() {
		// Fills a fresh instance, so every field of the result comes from copy.
		return copy(new AdcPID_Setup());
	}

	/**
	 * Copy the contents of this object into the provided copyObject object.
	 * 
	 * @note The result of this operation should yield a deep clone of the
	 *       object being copied in which any references contained in the
	 *       object being copied have been themselves deeply cloned so as to
	 *       not contain any references to objects in the clone.
	 * 
	 * @param copyObject This object is destroyed and overwritten by this
	 *                   operation.
	 * @return The newly overwritten object.
	 */
	public Object copy(Object copyObject) {
		// A copyObject of another type is returned untouched.
		Object obj = copyObject;
		if (copyObject instanceof AdcPID_Setup) {
			AdcPID_Setup pidSetup = (AdcPID_Setup) copyObject;
			pidSetup.loopName         = this.loopName;
			pidSetup.resetUnit        = this.resetUnit;
			pidSetup.cycleUnit        = this.cycleUnit;
			// Reads the fields rather than the getters, so operands with deleted tags are cloned
			// as well. Each operand is cloned so the copy shares no operand object with this one.
			pidSetup.pvMin            = (this.pvMin           != null ? (AdcDataOperand)this.pvMin.clone()           : null);
			pidSetup.pvMax            = (this.pvMax           != null ? (AdcDataOperand)this.pvMax.clone()           : null);
			pidSetup.outputMin        = (this.outputMin       != null ? (AdcDataOperand)this.outputMin.clone()       : null);
			pidSetup.outputMax        = (this.outputMax       != null ? (AdcDataOperand)this.outputMax.clone()       : null);
			pidSetup.proportionalGain = (this.proportionalGain!= null ? (AdcDataOperand)this.proportionalGain.clone(): null);
			pidSetup.output           = (this.output          != null ? (AdcDataOperand)this.output.clone()          : null);
			pidSetup.pidType          = this.pidType;
			pidSetup.processVariable  = (this.processVariable != null ? (AdcDataOperand)this.processVariable.clone() : null);
			pidSetup.integralGain     = (this.integralGain    != null ? (AdcDataOperand)this.integralGain.clone()    : null);
			pidSetup.derivativeGain   = (this.derivativeGain  != null ? (AdcDataOperand)this.derivativeGain.clone()  : null);
			pidSetup.setpoint         = (this.setpoint        != null ? (AdcDataOperand)this.setpoint.clone()        : null);
			pidSetup.cycleTime        = (this.cycleTime       != null ? (AdcDataOperand)this.cycleTime.clone()       : null);
			pidSetup.upperLimit       = (this.upperLimit      != null ? (AdcDataOperand)this.upperLimit.clone()      : null);
			pidSetup.lowerLimit       = (this.lowerLimit      != null ? (AdcDataOperand)this.lowerLimit.clone()      : null);
		}
		return obj;
	}

}
