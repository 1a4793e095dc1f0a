package unnamed;

import com.renlalio.common.model.plc.AdcCpuErrorData;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/**
 * Runs a link task on a worker thread and blocks until the task calls notifyResponse and has set
 * result.
 */
public final class CpuErrorFetcher {
	OperationResult result = null;
	private Object lock = new Object();
	private boolean waiting = true;

	/**
	 * Fetches all CPU error messages for the specified link.
	 * @param pLink the PLC link on which to fetch CPU error messages
	 * @return the vector of AdcCpuErrorData objects
	 */
	public final synchronized Vector fetchCpuErrors(AdcProjectLink pLink, int devId) {
		// Synchronized, so only one request runs at a time over the shared result and waiting
		// flag.
		Vector result = new Vector();
		CpuErrorRequestTask pTask = new CpuErrorRequestTask(pLink, devId, this);
		Thread t = new Thread(pTask);
	
		t.start();
		awaitResponse();
		// A nonzero return code yields an empty vector.
		if (this.result.returnCode == 0) {
            result = parseErrors((Vector)this.result.parameter);
		}
		return result;
	}
	/**
	 * Runs a write task on the specified link and waits for it to finish.
	 * @param pLink the PLC link to use
	 * @return the result code of the task
	 */
	public final synchronized int requestStatus(AdcProjectLink pLink, int devId) {
		WriteTask pTask = new WriteTask(pLink, devId, this);
		Thread t = new Thread(pTask);
	
		t.start();
		awaitResponse();
		return result.returnCode;
	}
	/**
	 * Waits until notifyResponse is called.
	 */
	private void awaitResponse() {
		synchronized (lock) {
			try {
				// If notifyResponse already ran, waiting is false and the wait is skipped, so an
				// early response is not lost. The finally block rearms the flag for the next
				// request.
				while (waiting) {
					lock.wait();
				}
			} catch (Exception e) {
				AppLogger.logError(e);
			} finally {
				waiting = true;
			}
		}
	}
	public final void notifyResponse() {
		synchronized (lock) {
			try {
				waiting = false;
				lock.notifyAll();
			} catch (Exception e) {
				AppLogger.logError(e);
			}
		}
	}
	
    /**
     * Parses the raw CPU error data from the PLC and creates a vector of
     * AdcCpuErrorData objects.
     * @param parameter the error count and the raw CPU error data from the PLC
     * @return the vector of AdcCpuErrorData objects
     */
    private Vector parseErrors(Vector parameter) {
    	Vector result = new Vector();
		if (parameter == null) {
			return result;
		}
		Integer intObj = (Integer)parameter.get(0);
		int errorNum = intObj.intValue();
		if (errorNum <= 0) {
			return result;
		}
		// Each error record is 52 bytes. After a 2-byte lead come the date (7 bytes), a gap byte,
		// the time (8 bytes), a gap byte and the text (33 bytes). Example: record 1 starts at 52
		// and its date at 54.
		byte[] data = (byte[])parameter.get(1);
        for (int i = 0; i < errorNum; ++i) {
           int index = i * 52;
           AdcCpuErrorData errorData = null;
           // A record cut short by the data length is skipped, as is one whose date bytes are all
           // zero.
           if (data.length >= (index + 52)) {
                index += 2;
                if (hasData(data, index, 7)) {
                    // The bytes are decoded with the platform default charset.
                    String date = new String(data, index, 7);
                    String time = new String(data, index + 8, 8);
                    String text = new String(data, index + 17, 33);
                    errorData = new AdcCpuErrorData(text, date, time);
                }
            }
            if (errorData != null) {
				result.add(errorData);	
			}		
        }
        return result;
    }

    /**
     * Determines if there is data at the given offset.
     * @param data the raw data from the PLC
     * @param pos the starting offset
     * @return true if data exists at the current offset, false otherwise
     */
    private static boolean hasData(byte[] data, int pos, int len) {
        if (data != null) {
            for (int i = pos; i < pos + 7; ++i) {
                if (data[i] != 0x0) {
                	return true;
                }
            }
        }
        return false;
    }
}
