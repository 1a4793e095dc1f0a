package com.renlalio.common.model.histogram;

import unnamed.Listener;

public interface AdcHistogramDataListener extends Listener {

    /**
     * Data type wanted; AdcHistogramRecord treats 0 as bit data, anything else as word data.
     */
    public abstract int getHistogramDataType();

    public abstract void handleData(Object source, int numSamples, AdcHistogramRecord record);
}
