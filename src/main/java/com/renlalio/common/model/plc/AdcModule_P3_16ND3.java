/*
 * Models a sixteen-point discrete input module whose constructor fixes its id and part number;
 * toString prefixes the class name.
 */
package com.renlalio.common.model.plc;

/**
 * PLC P3-16ND3 module class.<p>
 * 
 */
public class AdcModule_P3_16ND3 extends AdcDiscreteInputModule {

	public AdcModule_P3_16ND3() {
		super(16);
		setModuleId(85983234);
		setPartNumber("P3-16ND3");
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_16ND3::");
		// The inherited description follows the class-name prefix.
		str.append(super.toString());
		return str.toString();
	}
}
