/*
 * Subclass of AdcGs1DriveModule whose name AdcModuleFactory derives from part number GS1-10P2;
 * toString adds an AdcModule_GS1_10P2:: prefix.
 */
package com.renlalio.common.model.plc;

public class AdcModule_GS1_10P2 extends AdcGs1DriveModule{

    @Override
    public final String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("AdcModule_GS1_10P2::");
        sb.append(super.toString());
        return(sb.toString());
    }

}
