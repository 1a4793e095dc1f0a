/*
 * Holds the tags and a table of up to 2000 sample records for a histogram, with index-checked
 * access to a whole record or to one value inside it. Every read and write goes through
 * getSampleRecord, which returns null for an index outside 0..1999 or past the current array, so
 * out-of-range access does not throw. The record array starts full of nulls, so a value can only
 * be set in a slot that already holds a record.
 */
package com.renlalio.common.model.histogram;

import com.renlalio.common.model.tag.AdcAbstractTag;

import unnamed.Copyable;

public class AdcHistogramData implements Copyable {

    private AdcAbstractTag[] tags = new AdcAbstractTag[6];
    private AdcHistogramRecord[] samples = new AdcHistogramRecord[2000];

    public AdcHistogramData() {
    }

    public AdcHistogramData(AdcAbstractTag[] tags) {
        setTags(tags);
    }

    public AdcAbstractTag[] getTags() {
        return tags;
    }

    public AdcHistogramRecord[] getSamples() {
        return samples;
    }

    public void setTags(AdcAbstractTag[] tags) {
        this.tags = tags;
    }

    public void setSamples(AdcHistogramRecord[] samples) {
        this.samples = samples;
    }

    /**
     * The index must pass both the fixed 2000 limit and the actual array length, because
     * setSamples may install a shorter array or null.
     */
    public AdcHistogramRecord getSampleRecord(int recordIndex) {
        if ((recordIndex >= 0) && (recordIndex < 2000)) {
            AdcHistogramRecord[] records = getSamples();
            if ((records != null) && (records.length > recordIndex)) {
                return records[recordIndex];
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }

    public boolean setSampleRecord(int recordIndex, AdcHistogramRecord record) {
        if ((recordIndex >= 0) && (recordIndex < 2000)) {
            AdcHistogramRecord[] records = getSamples();
            if ((records != null) && (records.length > recordIndex)) {
                records[recordIndex] = record;
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    public int getSampleValue(int tagIndex, int sampleIndex) {
        return getSampleValue(0, tagIndex, sampleIndex);
    }

    /**
     * Returns 0 when the slot has no record, which a caller cannot tell apart from a stored 0.
     */
    public int getSampleValue(int dataType, int tagIndex, int sampleIndex) {
        AdcHistogramRecord record = getSampleRecord(sampleIndex);
        if (record != null) {
            return record.getDataValue(dataType, tagIndex);
        }
        else {
            return 0;
        }
    }

    public boolean setSampleValue(int tagIndex, int sampleIndex, int value) {
        return setSampleValue(0, tagIndex, sampleIndex, value);
    }

    /**
     * Returns false when the slot has no record. A true result does not show that the value was
     * stored, because the record silently ignores a tag index outside its range.
     */
    public boolean setSampleValue(int dataType, int tagIndex, int sampleIndex, int value) {
        AdcHistogramRecord record = getSampleRecord(sampleIndex);
        if (record != null) {
            record.setDataValue(dataType, tagIndex, value);
            return true;
        }
        else {
            return false;
        }
    }
}
