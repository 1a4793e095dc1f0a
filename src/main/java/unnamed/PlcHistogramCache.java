package unnamed;

import java.util.EventListener;

import com.renlalio.common.model.histogram.AdcHistogramDataListener;
import com.renlalio.common.model.histogram.AdcPlcHistogramData;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Hashtable;

/**
* Cache of histogram data and their listeners, stored under generated keys.
*/
public final class PlcHistogramCache extends InterruptibleTask {

    /**
     * Holds the same Integer keys as dataTable; both entries are added in storeHistogramData and
     * removed together in removeHistogramData.
     */
    private Hashtable listenerTable;           // maps keys to AdcHistogramDataListeners
    private Hashtable dataTable;               // maps keys to AdcPlcHistogramData instances
    private static PlcHistogramCache instance;
    /**
     * Shared key counter. Keys stay in 1..Integer.MAX_VALUE, so a key is never 0 or negative and
     * can't be confused with the -1 failure result.
     */
    private static int nextKey = 1;
    private int lastResult = 1;
    /** The port cache whose queue carries the histogram requests. */
    private TagPortCache owner;

    /**
     * Create a new PlcHistogramCache object.
     */
    private PlcHistogramCache() {
        listenerTable = new Hashtable();
        dataTable = new Hashtable();
    }

    /**
     * Get the PlcHistogramCache instance and set its owner.
     */
    public static synchronized PlcHistogramCache getInstance(TagPortCache owner) {
        if (instance == null) {
            instance = new PlcHistogramCache();
        }
        // The owner is replaced on every call, so later PLC requests use the owner from the most
        // recent getInstance call.
        instance.owner = owner;
        return instance;
    }
    
    /**
     * Send a buffer of histogram data to the PLC and, on success, store it in the cache.
     *
     * @return the key of the stored data, or -1 on failure.
     */
    public final synchronized int storeHistogramData(AdcProjectLink plcLink, AdcPlcHistogramData data, AdcHistogramDataListener listener) {
        String id = PlcIds.getPlcId2(plcLink);
        if (id == null) {
            return -1;
        }
    
        // send the data to the PLC
        HistogramSettingsSender task = new HistogramSettingsSender();
        int result = task.fetchHistogram(owner, plcLink, data);
        
        // store results in cache 
        if (result == 0) {
            // After a successful send, the PLC holds exactly the local samples, so the two counts
            // are made equal.
            data.setNumPlcSamples(data.getNumSamples());
            int key = nextKey;
            // Neither put replaces an existing entry under the same key.
            putListener(key, listener);
            putData(key, data);
            // advance to the next key that is not in use, wrapping around to 1
            nextKey = (nextKey < Integer.MAX_VALUE) ? nextKey + 1 : 1;
            while (dataTable.containsKey(new Integer(nextKey))) {
                nextKey = (nextKey < Integer.MAX_VALUE) ? nextKey + 1 : 1;
            }
            return key;
        }
        
        // store failed
        else {
            return -1;
        }
    }
    
    /**
     * Remove a buffer of histogram data from the cache.
     * This method does NOT submit a request to the PLC.
     */
    public final synchronized int removeHistogramData(AdcProjectLink plcLink, int id) {
        String plcId = PlcIds.getPlcId2(plcLink);
        if (plcId == null) {
            return 1;
        }
        
        // An unknown id removes nothing and still returns 0.
        removeListener(id);
        removeData(id);
        return 0;
    }
    
    /**
     * Returns 1 when the link has no PLC id, otherwise the status of the value request. The key
     * may be unknown, in which case only the request is made.
     */
    public final synchronized int readHistogramData(AdcProjectLink link, int key, AdcHistogramDataListener listener) {
        String plcId = PlcIds.getPlcId2(link);
        if (plcId == null) {
            return 1;
        }
        
        // read data from the PLC
        AdcPlcHistogramData data = getData(key);
        int dataType = listener.getHistogramDataType();
        ProjectLinkWaiter waiter = new ProjectLinkWaiter();
        int result = waiter.requestValue(owner, link, dataType);
        
        // synchronize the sizes with the PLC
        if (result == 0) {
            // Only on status 0 is the PLC sample count reset to the local count.
            if (data != null) {
                data.setNumPlcSamples(data.getNumSamples()); 
            }
        }
        
        // handle the result
        return result;
    }
    
    public final synchronized int writeHistogramData(AdcProjectLink link, int key, AdcHistogramDataListener listener)  {
        String plcId = PlcIds.getPlcId2(link);
        if (plcId == null) {
            return 1;
        }
        
        // write data to the PLC
        AdcPlcHistogramData data = getData(key);
        int dataType = listener.getHistogramDataType();
        ProjectLinkWaiter waiter = new ProjectLinkWaiter();
        int numSamples = waiter.requestIndex(owner, link, dataType);

        // synchronize the sizes with the PLC
        if (data != null) {
            // A negative index from requestIndex leaves the stored PLC sample count unchanged.
            if (numSamples >= 0) {
                data.setNumPlcSamples(numSamples);
            }
        }
        
        // handle the result
        return (numSamples < 0) ? numSamples : 0;
    }

    /**
     * Update the AdcPlcHistogramData.
     */
    public final synchronized int updateHistogramData(AdcProjectLink plcLink, int key, AdcHistogramDataListener listener) {
        String id = PlcIds.getPlcId2(plcLink);
        if (id == null) {
            return -1;
        }
        
        // determine the number of samples to fetch
        AdcPlcHistogramData data = getData(key);
        // An unknown key falls back to fetching 2000 samples.
        int numSamples = (data != null) ? data.getNumPlcSamples() : 2000;

        // bad sample count
        if (numSamples < 0) {
            return -1;
        }
        
        // fetch the next histogram data buffer 
        AdcHistogramDataListener prevListener = (AdcHistogramDataListener) getListener(key);
        HistogramFetcher task = new HistogramFetcher();
        // lastResult starts at 1 and each fetch receives the result of the previous one before
        // replacing it.
        this.lastResult = task.fetchHistogram(owner, plcLink, key, listener.getHistogramDataType(), numSamples, this.lastResult, (prevListener != null) ? prevListener : listener);

        // Returns the requested sample count, not the fetch result.
        return numSamples;
    }
    
    private synchronized EventListener getListener(int key) {
        Integer keyValue = new Integer(key);
        Object listener = listenerTable.get(keyValue);
        return (listener != null) ? (EventListener) listener : null;
    }
    
    private synchronized EventListener putListener(int key, AdcHistogramDataListener listener) {
        Integer keyValue = new Integer(key);
        if (listenerTable.get(keyValue) == null) {
            listenerTable.put(keyValue, listener);
        }
        return listener;
    }
    
    private synchronized EventListener removeListener(int key) {
        Integer keyValue = new Integer(key);
        Object listener = listenerTable.remove(keyValue);
        return (listener != null) ? (EventListener) listener : null;
    }
    
    private synchronized AdcPlcHistogramData getData(int key) {
        Integer keyValue = new Integer(key);
        Object data = dataTable.get(keyValue);
        return (data != null) ? (AdcPlcHistogramData) data : null;
    }

    private synchronized AdcPlcHistogramData putData(int key, AdcPlcHistogramData data) {
        Integer keyValue = new Integer(key);
        if (dataTable.get(keyValue) == null) {
            dataTable.put(keyValue, data);
        }
        return data;
    }

    private synchronized AdcPlcHistogramData removeData(int key) {
        Integer keyValue = new Integer(key);
        Object data = dataTable.remove(keyValue);
        return (data != null) ? (AdcPlcHistogramData) data : null;
    }
    
    /**
     * After the base reset both tables are emptied; the static singleton itself is kept.
     */
    public final void reset() {
        super.reset();
        synchronized (this) {
            listenerTable.clear();
            dataTable.clear();
        }
    }

}
