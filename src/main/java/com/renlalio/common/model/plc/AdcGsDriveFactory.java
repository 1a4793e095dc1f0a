package com.renlalio.common.model.plc;

import unnamed.ClassInstantiator;

public class AdcGsDriveFactory {

	/**
	 * Uses node number 0.
	 */
	public static AdcGsDriveModule NewInstance(int moduleId) {
		return NewInstance(0, moduleId);
	}

	public static AdcGsDriveModule NewInstance(int nodeNumber, int moduleId) {
		// get the drives part number
		String partNumber = AdcModuleFactory.GetPartNumberForId(moduleId);
		AdcGsDriveModule gsModule = NewInstance(partNumber);
		// A null instance is returned as is, without calling init.
		if (gsModule == null)
			return gsModule;
		gsModule.init(nodeNumber, moduleId);
		return gsModule;
	}

	public static AdcGsDriveModule NewInstance(String name) {
		StringBuffer sb = new StringBuffer();

		// the module class is named after the part number, with '-' replaced by '_'
		sb.append("com.renlalio.common.model.plc.AdcModule_");
		sb.append(name.replace('-', '_'));

		// The cast throws ClassCastException if the named class is not an AdcGsDriveModule.
		return (AdcGsDriveModule) ClassInstantiator.newInstanceOf(sb.toString());
	}
}
