/*
 * Histogram settings for bit data with six tag slots; toString puts the BIT type before the shared
 * settings.
 */
package com.renlalio.common.model.histogram;

public class AdcPlcBitHistogramData extends AdcPlcHistogramData {

    public AdcPlcBitHistogramData() {
        super(6);
    }

    public int getMaxTags() {
        return 6;
    }

    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("dataType=BIT, ");
        sb.append(super.toString());
        return sb.toString();
    }
}
