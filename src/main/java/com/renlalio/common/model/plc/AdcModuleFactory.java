/*
 * Creates an AdcModule by reflection. An id maps to a part number through AdcModuleDefine, each
 * '-' in the part number becomes '_', the result is appended to this package's AdcModule_ prefix,
 * and init is called on the new object.
 */
package com.renlalio.common.model.plc;

import unnamed.AppLogger;
import unnamed.ClassInstantiator;

/**
 * @AdcModuleFactory is a factory class responsible for create new instances of AdcModule objects.
 */

 
public class AdcModuleFactory {

	public static AdcModule NewInstance(int mid){
		AdcModule result = null;
		String  pn       = null;

		// An unknown id returns null without trying to instantiate anything.
		if ( (pn=GetPartNumberForId(mid)) != null ){
			result = NewInstance(pn);
		}
		return result;
	}

	public static AdcModule NewInstance(String pn){
		StringBuffer sb = new StringBuffer();
		sb.append("com.renlalio.common.model.plc.AdcModule_");
		sb.append(toClassSuffix(pn));

		// A null from ClassInstantiator skips init and is returned as it is.
		AdcModule result = (AdcModule)ClassInstantiator.newInstanceOf(sb.toString());
		if ( result != null ){
			result.init();
		}
		return result;
	}


	public static Class GetClass(String pn ){

		Class result=null;
		try{
			result = Class.forName( "com.renlalio.common.model.plc.AdcModule_" + toClassSuffix(pn) );
		}
		catch( Exception x ){
			AppLogger.logError( x );
		}

		return result;
	}

    public static String GetPartNumberForId(int mid){
        return(AdcModuleDefine.ModulePNMap.GetModulePN(mid));
    }

    private static String toClassSuffix(String pn){
    	// A null pn throws NullPointerException here; NewInstance lets it propagate, while
    	// GetClass logs it and returns null.
    	return( pn.replace('-','_'));
    }

}
