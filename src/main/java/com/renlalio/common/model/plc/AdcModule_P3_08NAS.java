/*
 * Discrete input module that passes 8 to its superclass, sets its id and part number, and prefixes
 * its class name to the parent's toString text.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_08NAS extends AdcDiscreteInputModule {
    public AdcModule_P3_08NAS() {
        super(8);
        setModuleId(77594629);
        setPartNumber("P3-08NAS");
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer("AdcModule_P3_08NAS::");
        sb.append(super.toString());
        return sb.toString();
    }
}
