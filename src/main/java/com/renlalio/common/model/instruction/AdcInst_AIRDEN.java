/*
 * Models an air-density function block as a holder of settings: an enable flag, barometer,
 * temperature and output operands, and an integer temperature-unit code. Each operand getter
 * passes its field through the inherited validateDataOperand, and the status and tunable lists are
 * built from those getters rather than from the raw fields. clone makes a blank instance and fills
 * it through copy, which deep-clones the non-null operands and then hands off to the superclass
 * copy.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class AdcInst_AIRDEN extends AdcFunctionBlock {

	private boolean enable;
	private AdcDataOperand barometer;
	private AdcDataOperand temperature;
	private AdcDataOperand outputValue;
	/**
	 * Temperature unit code read by getTempTxt: 0 means Celsius and any other value means
	 * Fahrenheit; both constructors start it at 1.
	 */
	private int tempF;

	public AdcInst_AIRDEN() {
		enable = false;
		barometer = null;
		temperature = null;
		outputValue = null;
		tempF = 1;
	}
	
	public AdcInst_AIRDEN(String title) {
		super(title);
		enable = false;
		barometer = null;
		temperature = null;
		outputValue = null;
		tempF = 1;
	}
	
	public static AdcInst_AIRDEN DefaultInstance() {
		String title = "Air Density";
		return new AdcInst_AIRDEN(title);
	}
	
	public boolean getEnable() {
		return enable;
	}

	public AdcDataOperand getBarometer() {
		return validateDataOperand(barometer);
	}

	public AdcDataOperand getTemperature() {
		return validateDataOperand(temperature);
	}
	
	public AdcDataOperand getOutputValue() {
		return validateDataOperand(outputValue);
	}
	
	public int getTempF() {
		return tempF;
	}

	public String getTempTxt() {
		String txt = "Fahrenheit";
		// Only exactly 0 selects Celsius, so tempF 2 or -1 still reports Fahrenheit.
		if (getTempF() == 0)
			txt = "Celsius";
		return txt;
	}

	public AdcDataOperand[] getStatusOperands() {
		return new AdcDataOperand[] {
			getBarometer(), getTemperature(), getOutputValue()
		};
	}
	
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setBarometer(AdcDataOperand barometer) {
		this.barometer = barometer;
	}
	
	public void setOutputValue(AdcDataOperand outputValue) {
		this.outputValue = outputValue;
	}

	public void setTemperature(AdcDataOperand temperature) {
		this.temperature = temperature;
	}
	
	public void setTempF(int tempF) {
		this.tempF = tempF;
	}
	
	public Object clone() {
		return copy(new AdcInst_AIRDEN());
	}
	
	public Object copy(Object obj) {
		if (obj instanceof AdcInst_AIRDEN) {
			AdcInst_AIRDEN ip = (AdcInst_AIRDEN) obj;			
			// Operands are cloned rather than shared, so later edits to the copy's operands don't
			// reach this instance; a null operand stays null.
			ip.barometer = (AdcDataOperand) (barometer!=null ? barometer.clone() : null);
			ip.enable = this.enable;
			ip.outputValue = (AdcDataOperand) (outputValue!=null ? outputValue.clone() : null);
			ip.temperature = (AdcDataOperand) (temperature!=null ? temperature.clone() : null);
			ip.tempF = this.tempF; 
		}
		// The superclass copy runs after the subclass fields are set, and its return value is what
		// clone returns.
		return super.copy(obj);
	}

	public Vector getTunableOperands() {
		// There are two tags in AIRDEN that can be tuned
		List tuneStrID = Arrays.asList(new String[] { "Barometer", "Temperature" });
		// The operand order must match the label order above, Barometer then Temperature, because
		// both lists go to pairConstTags side by side.
		List ops = Arrays.asList(new AdcDataOperand[] { getBarometer(), getTemperature() });
		return pairConstTags(tuneStrID, ops);
	}

	public String getInstructionName() {
		return "AIRDEN";
	}
	
	/**
	 * Converts this instruction to a String representation.
	 * 
	 * @return The String representation.
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		sb.append("AdcRllInst_AIRDEN"+"::");
		sb.append(super.toString());
		return sb.toString();
	}

	public String generateCode() {
		return "AIRDEN";
	}

}
