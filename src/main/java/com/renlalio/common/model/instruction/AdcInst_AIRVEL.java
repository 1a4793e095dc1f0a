/*
 * Models an air-velocity function block that holds an enable flag plus air-density, input-velocity
 * and output-velocity operands. Each operand getter passes its field through the inherited
 * validateDataOperand, and the status and tunable lists are assembled from those getters. clone
 * creates an empty instance and fills it through copy, which clones each non-null operand before
 * deferring to the superclass copy.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class AdcInst_AIRVEL extends AdcFunctionBlock {

	private boolean enable;
	private AdcDataOperand airDensity;
	private AdcDataOperand inputVelocity;
	private AdcDataOperand outputVelocity;

	/**
	 * This no-argument constructor is the one clone uses; it does not pass a title to the
	 * superclass.
	 */
	public AdcInst_AIRVEL() {
		enable = false;
		airDensity = null;
		inputVelocity = null;
		outputVelocity = null;
	}
	
	public AdcInst_AIRVEL(String title) {
		super(title);
		enable = false;
		airDensity = null;
		inputVelocity = null;
		outputVelocity = null;
	}
	
	public static AdcInst_AIRVEL DefaultInstance() {
		String title = "Air Velocity";
		return new AdcInst_AIRVEL(title);
	}
	
	public boolean getEnable() {
		return enable;
	}

	public AdcDataOperand getAirDensity() {
		return validateDataOperand(airDensity);
	}

	public AdcDataOperand getInputVelocity() {
		return validateDataOperand(inputVelocity);
	}
	
	public AdcDataOperand getOutputVelocity() {
		return validateDataOperand(outputVelocity);
	}
	
	public AdcDataOperand[] getStatusOperands() {
		return new AdcDataOperand[] {
			getAirDensity(), getInputVelocity(), getOutputVelocity()
		};
	}
	
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setAirDensity(AdcDataOperand airDensity) {
		this.airDensity = airDensity;
	}
	
	public void setOutputVelocity(AdcDataOperand outputVelocity) {
		this.outputVelocity = outputVelocity;
	}

	public void setInputVelocity(AdcDataOperand inputVelocity) {
		this.inputVelocity = inputVelocity;
	}
	
	public Object clone() {
		return copy(new AdcInst_AIRVEL());
	}
	
	public Object copy(Object obj) {
		if (obj instanceof AdcInst_AIRVEL) {
			AdcInst_AIRVEL ip = (AdcInst_AIRVEL) obj;			
			// Each non-null operand is cloned so the copy does not share operand objects with this
			// instance.
			ip.airDensity = (AdcDataOperand) (airDensity!=null ? airDensity.clone() : null);
			ip.enable = this.enable;
			ip.inputVelocity = (AdcDataOperand) (inputVelocity!=null ? inputVelocity.clone() : null);
			ip.outputVelocity = (AdcDataOperand) (outputVelocity!=null ? outputVelocity.clone() : null);
		}
		return super.copy(obj);
	}

	public Vector getTunableOperands() {
		// There are two tags in AIRVEL that can be tuned
		List tuneStrID = Arrays.asList(new String[] { "Air Density", "Velocity Pressure" });
		// The order must line up with the labels above, because pairConstTags receives both lists
		// together.
		List ops = Arrays.asList(new AdcDataOperand[] { getAirDensity(), getInputVelocity() });
		return pairConstTags(tuneStrID, ops);
	}

	public String getInstructionName() {
		return "AIRVEL";
	}
	
	/**
	 * Converts this instruction to a String representation.
	 * 
	 * @return The String representation.
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		sb.append("AdcRllInst_AIRVEL"+"::");
		sb.append(super.toString());
		return sb.toString();
	}

	public String generateCode() {
		return "AIRVEL";
	}

}
