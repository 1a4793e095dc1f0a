package com.renlalio.common.model.plc;

/**
 * AdcPeripheralSlaveModule.
 */
public class AdcPeripheralSlaveModule extends AdcModule {
    /**
     * default constructor.
     */
    public AdcPeripheralSlaveModule() {
    }
}
