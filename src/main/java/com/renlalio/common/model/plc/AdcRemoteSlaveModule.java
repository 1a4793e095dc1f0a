package com.renlalio.common.model.plc;

/**
 * This is the abstract class of a remote slave communication module.
 */


public abstract class AdcRemoteSlaveModule extends AdcCommunicationModule implements AdcConfigurableModule, AdcHubModule {
	
}
