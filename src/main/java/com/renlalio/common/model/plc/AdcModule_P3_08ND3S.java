/*
 * Models an eight-point discrete input module whose constructor fixes its id and part number, with
 * a class-labelled string form.
 */
package com.renlalio.common.model.plc;

/**
 * PLC P3-08ND3S module class.<p>
 * 
 */
public class AdcModule_P3_08ND3S extends AdcDiscreteInputModule {

	// constructor
	public AdcModule_P3_08ND3S() {
		super(8);
		setModuleId(77594625);
		setPartNumber("P3-08ND3S");
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_08ND3S::");
		// The class-name prefix comes first, followed by the inherited description.
		str.append(super.toString());
		return str.toString();
	}
}
