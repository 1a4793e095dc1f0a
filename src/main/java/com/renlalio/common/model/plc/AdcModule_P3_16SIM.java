/*
 * Models a sixteen-point discrete input module whose constructor fixes its id and part number;
 * toString prefixes the class name.
 */
package com.renlalio.common.model.plc;

/**
 * PLC P3-16SIM module class.<p>
 * 
 */
public class AdcModule_P3_16SIM extends AdcDiscreteInputModule {

	public AdcModule_P3_16SIM() {
		// Sixteen points are passed up before the id and part number are set.
		super(16);
		setModuleId(85983239);
		setPartNumber("P3-16SIM");
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_16SIM::");
		str.append(super.toString());
		return str.toString();
	}
}
