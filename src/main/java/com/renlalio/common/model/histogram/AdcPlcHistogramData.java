/*
 * Stores the acquisition settings for a histogram: a tag array, a start/stop option and tag, a
 * buffer-full option, a sample rate and two sample counts. Subclasses fix the tag count by the
 * array size they pass to the constructor and by their getMaxTags override. getTag, setTag and
 * toString rely on that override, because the base getMaxTags returns 0. copy fills another
 * instance field by field, and clone calls copy on a new base instance.
 */
package com.renlalio.common.model.histogram;

import com.renlalio.common.model.tag.AdcAbstractTag;

import unnamed.Copyable;

public class AdcPlcHistogramData implements Copyable {

    private AdcAbstractTag[] tags = null;
    private int startStopOption = 0;
    private AdcAbstractTag startStopTag = null;
    private int bufferFullOption = 0;
    private int sampleRate = 1;
    private int numSamples = 0;
    private int numPlcSamples = 0;

    public AdcPlcHistogramData() {
    }

    /**
     * Allocates an empty tag array of the given size; each subclass passes the same count that its
     * getMaxTags returns.
     */
    public AdcPlcHistogramData(int maxTags) {
        setTags(new AdcAbstractTag[maxTags]);
    }

    public AdcAbstractTag[] getTags() {
        return tags;
    }

    public int getStartStopOption() {
        return startStopOption;
    }

    public AdcAbstractTag getStartStopTag() {
        return startStopTag;
    }

    public int getBufferFullOption() {
        return bufferFullOption;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getNumSamples() {
        return numSamples;
    }

    public int getNumPlcSamples() {
        return numPlcSamples;
    }

    public void setTags(AdcAbstractTag[] tags) {
        this.tags = tags;
    }

    public void setStartStopOption(int startStopOption) {
        this.startStopOption = startStopOption;
    }

    public void setStartStopTag(AdcAbstractTag tag) {
        this.startStopTag = tag;
    }

    public void setBufferFullOption(int bufferFullOption) {
        this.bufferFullOption = bufferFullOption;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setNumSamples(int numSamples) {
        this.numSamples = numSamples;
    }

    public void setNumPlcSamples(int numSamples) {
        this.numPlcSamples = numSamples;
    }

    public int getMaxTags() {
        return 0;
    }

    /**
     * Returns null rather than throwing when the index fails the checks or the tag array is null.
     */
    public AdcAbstractTag getTag(int tagIndex) {
        AdcAbstractTag[] tags = getTags();
        if ((tagIndex <= getMaxTags()) && (tags != null) && (tags.length > tagIndex)) {
            return tags[tagIndex];
        }
        else {
            return null;
        }
    }

    /**
     * Writes nothing when the index fails the checks or the tag array is null.
     */
    public void setTag(int tagIndex, AdcAbstractTag tag) {
        AdcAbstractTag[] tags = getTags();
        if ((tagIndex <= getMaxTags()) && (tags != null) && (tags.length > tagIndex)) {
            tags[tagIndex] = tag;
        }
    }

    public Object clone() {
        return copy(new AdcPlcHistogramData());
    }

    /**
     * Fills the given object and returns it; an object that is not an AdcPlcHistogramData is
     * returned untouched. The copy gets a new tag array that holds the same tag objects, while the
     * start/stop tag is replaced by its own clone.
     */
    public Object copy(Object object) {
        if (object instanceof AdcPlcHistogramData) {
            AdcPlcHistogramData data = (AdcPlcHistogramData)object;

            data.tags = (tags != null ? tags.clone() : null);
            data.startStopOption = startStopOption;
            data.startStopTag = (AdcAbstractTag)(startStopTag != null ? startStopTag.clone() : null);
            data.bufferFullOption = bufferFullOption;
            data.sampleRate = sampleRate;
            data.numSamples = numSamples;
            data.numPlcSamples = numPlcSamples;
        }
        return object;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("startStopOption=");
        sb.append(getStartStopOption());
        sb.append(", bufferFullOption=");
        sb.append(getBufferFullOption());
        sb.append(", sampleRate=");
        sb.append(getSampleRate());
        sb.append(", numSamples=");
        sb.append(getNumSamples());
        sb.append(", startStopTag=");
        sb.append(getStartStopTag());
        sb.append(" ,tags=[");
        // Prints getMaxTags entries, so the base class prints an empty list and the two subclasses
        // print six or three.
        for (int i = 0; i < getMaxTags(); i++) {
            sb.append(getTag(i) + ", ");
        }
        sb.append("]");
        return sb.toString();
    }
}
