package com.renlalio.common.model.plc;

import unnamed.ClassInstantiator;

public class AdcDiFactory
{
	public static AdcDiscreteInputModule NewInstance(String sysId)
	{
		StringBuilder sb = new StringBuilder();				
		// Hyphens are not legal in Java class names, so they become underscores: sysId "X-1" loads
		// com.renlalio.common.model.plc.AdcDi_X_1. A null sysId throws NullPointerException here.
		sb.append("com.renlalio.common.model.plc.AdcDi_").append(sysId.replace('-', '_'));
				
		// The loaded class must extend AdcDiscreteInputModule or this cast throws
		// ClassCastException.
		return (AdcDiscreteInputModule) 
			ClassInstantiator.newInstanceOf(sb.toString());					
	}
}
