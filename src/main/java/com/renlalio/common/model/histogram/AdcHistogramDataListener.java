/*
 * Callback that receives histogram records; getHistogramDataType reports a data type for the
 * listener.
 */
package com.renlalio.common.model.histogram;

import java.util.EventListener;

public interface AdcHistogramDataListener extends EventListener {

    public abstract int getHistogramDataType();

    public abstract void handleData(Object source, int numSamples, AdcHistogramRecord record);
}
