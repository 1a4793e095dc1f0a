package com.renlalio.common.model.plc;

import unnamed.ClassInstantiator;

public class AdcRsFactory {

	/**
	 * This method will return a RS (or subclass) based on the modelNumber.
	 * @param modelNumber the model number; its dashes are replaced with
	 *   underscores to form the class name.
	 */
	public static AdcRemoteSlaveModule NewInstance(String modelNumber) {
		StringBuffer result = new StringBuffer();
		result.append("com.renlalio.common.model.plc.AdcRs_");
		result.append(modelNumber.replace('-','_'));
		return (AdcRemoteSlaveModule)ClassInstantiator.newInstanceOf(result.toString());
	}
	
}
