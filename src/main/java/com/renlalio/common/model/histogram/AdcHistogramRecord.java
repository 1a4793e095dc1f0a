/*
 * Holds one histogram sample: a data type, a timestamp, a count kept in numPlcSamples and up to
 * six int values indexed by tag. Access to the values is checked against a per-type limit and
 * against the array length. A bad index therefore reads as 0, and a write to it is dropped without
 * an error.
 */
package com.renlalio.common.model.histogram;

import unnamed.Copyable;

public class AdcHistogramRecord implements Copyable {

    private int dataType = 0;
    private long timeStamp = 0;
    /**
     * Six slots by default, which covers type 0; any other type reads and writes only the first
     * three.
     */
    private int dataValues[] = new int[6];
    private int numPlcSamples = 0;

    public AdcHistogramRecord() {
    }

    public AdcHistogramRecord(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Uses data type 0 and keeps the given array itself, so later changes the caller makes to that
     * array show through this record.
     */
    public AdcHistogramRecord(long timeStamp, int[] dataValues) {
        this(0, timeStamp, dataValues);
    }

    public AdcHistogramRecord(int dataType, long timeStamp, int[] dataValues) {
        this.dataType = dataType;
        this.timeStamp = timeStamp;
        this.dataValues = dataValues;
    }

    public int getDataType() {
        return dataType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int[] getDataValues() {
        return dataValues;
    }

    public int getNumPlcSamples() {
        return numPlcSamples;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setTimeStamp(long timestamp) {
        this.timeStamp = timestamp;
    }

    public void setDataValues(int[] values) {
        this.dataValues = values;
    }

    public void setNumPlcSamples(int numSamples) {
        this.numPlcSamples = numSamples;
    }

    public int getDataValue(int tagIndex) {
        return getDataValue(0, tagIndex);
    }

    // data type 0 (bit) allows six tags, any other type three
    public int getDataValue(int dataType, int tagIndex) {
        // The limit comes from the dataType argument, not from this record's own field, so the
        // same record can be read as either type. For example, tag index 4 returns the stored
        // value under type 0 but returns 0 under type 1.
        if (dataType == 0) {
            if ((tagIndex >= 0) && (tagIndex < 6)) {
                int[] values = getDataValues();
                if ((values != null) && (values.length > tagIndex)) {
                    return dataValues[tagIndex];
                }
            }
        }
        else {
            if ((tagIndex >= 0) && (tagIndex < 3)) {
                int values[] = getDataValues();
                if ((values != null) && (values.length > tagIndex)) {
                    return dataValues[tagIndex];
                }
            }
        }
        return 0;
    }

    public void setDataValue(int tagIndex, int dataValue) {
        setDataValue(0, tagIndex, dataValue);
    }

    /**
     * Applies the same checks as getDataValue, so a rejected write leaves the array unchanged and
     * the caller is not told.
     */
    public void setDataValue(int dataType, int tagIndex, int dataValue) {
        if (dataType == 0) {
            if ((tagIndex >= 0) && (tagIndex < 6)) {
                int[] values = getDataValues();
                if ((values != null) && (values.length > tagIndex)) {
                    dataValues[tagIndex] = dataValue;
                }
            }
        }
        else {
            if ((tagIndex >= 0) && (tagIndex < 3)) {
                int values[] = getDataValues();
                if ((values != null) && (values.length > tagIndex)) {
                    dataValues[tagIndex] = dataValue;
                }
            }
        }
    }

    /**
     * Any data type other than 0 prints as WORD.
     */
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        if (getDataType() == 0) {
            sb.append("dataType:BIT");
        }
        else {
            sb.append("dataType:WORD");
        }
        sb.append(", numPlcSamples:");
        sb.append(getNumPlcSamples());
        sb.append(", timestamp:");
        sb.append(getTimeStamp());
        sb.append(", dataValues:[ ");
        int[] values = getDataValues();
        for (int i = 0; i < values.length; i++) {
            sb.append(values[i] + ", ");
        }
        sb.append("]");
        return sb.toString();
    }
}
