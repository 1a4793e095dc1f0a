/*
 * Subclass of AdcGs2DriveModule whose name AdcModuleFactory derives from part number GS2-47P5;
 * toString adds an AdcModule_GS2_47P5:: prefix.
 */
package com.renlalio.common.model.plc;

public class AdcModule_GS2_47P5 extends AdcGs2DriveModule{

    @Override
    public final String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("AdcModule_GS2_47P5::");
        sb.append(super.toString());
        return(sb.toString());
    }

}
