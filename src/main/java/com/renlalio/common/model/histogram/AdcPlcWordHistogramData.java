/*
 * Histogram settings for word data with three tag slots, plus a minimum and a maximum amplitude;
 * toString puts the WORD type before the shared settings.
 */
package com.renlalio.common.model.histogram;

public class AdcPlcWordHistogramData extends AdcPlcHistogramData {

    /**
     * The amplitude range defaults to 0 through 4095; this class only stores the two bounds.
     */
    private int maxAmplitude = 4095;
    private int minAmplitude = 0;

    public AdcPlcWordHistogramData() {
        super(3);
    }

    public int getMaxAmplitude() {
        return maxAmplitude;
    }

    public int getMinAmplitude() {
        return minAmplitude;
    }

    public void setMaxAmplitude(int maxAmplitude) {
        this.maxAmplitude = maxAmplitude;
    }

    public void setMinAmplitude(int minAmplitude) {
        this.minAmplitude = minAmplitude;
    }

    public int getMaxTags() {
        return 3;
    }

    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("dataType=WORD, ");
        sb.append(super.toString());
        return sb.toString();
    }
}
