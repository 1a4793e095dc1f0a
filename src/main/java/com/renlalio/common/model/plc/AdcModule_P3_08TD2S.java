/*
 * Models an eight-point discrete output module whose constructor fixes its id and part number;
 * toString prefixes the class name.
 */
package com.renlalio.common.model.plc;

/**
 * PLC P3-08TD2S module class.<p>
 * 
 */
public class AdcModule_P3_08TD2S extends AdcDiscreteOutputModule {

	// constructor
	public AdcModule_P3_08TD2S() {
		// The point count must go to the superclass call, which Java requires first.
		super(8);
		setModuleId(335872002);
		setPartNumber("P3-08TD2S");
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_08TD2S::");
		str.append(super.toString());
		return str.toString();
	}
}
