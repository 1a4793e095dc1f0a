/*
 * Models an eight-point discrete output module whose constructor fixes its id and part number;
 * toString prefixes the class name.
 */
package com.renlalio.common.model.plc;

/**
 * PLC P3-08TRS-1 module class.<p>
 * 
 */
public class AdcModule_P3_08TRS_1 extends AdcDiscreteOutputModule {

	// constructor
	public AdcModule_P3_08TRS_1() {
		super(8);
		setModuleId(335872016);
		setPartNumber("P3-08TRS-1");
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_08TRS_1::");
		// The inherited description follows the class-name prefix.
		str.append(super.toString());
		return str.toString();
	}
}
