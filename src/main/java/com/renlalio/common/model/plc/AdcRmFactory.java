package com.renlalio.common.model.plc;

import unnamed.ClassInstantiator;

public class AdcRmFactory {

	/**
	 * This method will return a RM (or subclass) based on the modelNumber.
	 * @param modelNumber the model number; its dashes are replaced with
	 *   underscores to form the class name.
	 */
	public static AdcRemoteMasterModule NewInstance(String modelNumber) {
		StringBuffer result = new StringBuffer();
		result.append("com.renlalio.common.model.plc.AdcRm_");
		result.append(modelNumber.replace('-','_'));
		return (AdcRemoteMasterModule)ClassInstantiator.newInstanceOf(result.toString());
	}
}
