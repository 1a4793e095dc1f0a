/*
 * Subclasses AdcGs3DriveModule and only changes toString, prefixing "AdcModule_GS3_45P0::" to the
 * parent's text.
 */
package com.renlalio.common.model.plc;

public class AdcModule_GS3_45P0 extends AdcGs3DriveModule{
    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer("AdcModule_GS3_45P0::");
        sb.append(super.toString());
        return sb.toString();
    }
}
