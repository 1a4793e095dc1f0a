package com.renlalio.common.model.plc;

/**
 * Adds nothing; it is a separately typed AdcCommunicationModule.
 */
public class AdcExpansionModule extends AdcCommunicationModule 
{
	//All necessary components exist in the superclass
}
