package com.renlalio.common.model.plc;

/**
* AdcCommunicationModule
*/
public abstract class AdcCommunicationModule
  extends AdcModule {

}
