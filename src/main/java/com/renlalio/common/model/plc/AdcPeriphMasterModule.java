/*
 * Subclass of AdcModule that adds no fields or behaviour of its own.
 */
package com.renlalio.common.model.plc;

public class AdcPeriphMasterModule extends AdcModule {
}
