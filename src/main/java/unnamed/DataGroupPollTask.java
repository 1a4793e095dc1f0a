package unnamed;

import java.util.Vector;

/**
 * Task that requests module buffer data from the device and delivers
 * the result to the source object. 
 */
public final class DataGroupPollTask implements Runnable {
	
	/** The object that initiates this task. */
	private PendingOperation source = null;
	
	/** The object this task uses to transfer data to the devices. */ 
	private AbstractTagValue connection = null;
	
	/**
	 * Class constructor. 
	 * @param source Source object.
	 * @param connection The connection object to send the request.
	 */
	public DataGroupPollTask(PendingOperation source, 
			AbstractTagValue connection) {
		this.source = source;
		this.connection = connection;
	}
	
	// override
	public final void run() {
		/* Container for the result. */
		ValueHolder hld = new  ValueHolder();
		/* Build a buffer data message. */
		int bufferNum = ((Integer) source.argument).intValue();
		DataGroupMessage msg = new DataGroupMessage((byte) bufferNum);
		/* Send this message to the device. */
		ProtocolFrame ret = connection.transform(msg); 
		// The reply holds the buffer id at byte 0, the status at byte 1 and the dimension at byte
		// 3. The data comes from routeToString.
		if (ret instanceof SystemIdDataResponse) {
			SystemIdDataResponse sysid = (SystemIdDataResponse) ret;
			// check the return code.
			byte resp = sysid.getByte(1);
			// no errors.
			if (resp == 0) {
				byte buffId = sysid.getByte(0);
				// A reply for another buffer leaves data unset and the code as constructed, but is
				// still delivered.
				if (buffId == (byte) bufferNum) {
					byte dim = sysid.getByte(3);
					byte[] data = sysid.getSystemIdData();
					Vector vec = new Vector();
					vec.add(new Integer(buffId));
					vec.add(new Integer(dim));
					vec.add(data);
					hld.value = vec;
					hld.status = 0;
				}
			} else if (resp == 1) {
				byte buffId = sysid.getByte(0);
				if (buffId == (byte) bufferNum) {
					byte dim = sysid.getByte(3);
					byte[] data = sysid.getSystemIdData();
					Vector vec = new Vector();
					vec.add(new Integer(buffId));
					vec.add(new Integer(dim));
					vec.add(data);
					hld.value = vec;
					// Status 1 delivers the data like status 0, but with code 700. Status 2 gives
					// code 701 with no data, and any other status gives code 1.
					hld.status = 700;
				}
			} else if (resp == 2) {
				hld.status = 701;
			} else {
				hld.status = 1;	// default error code.
			}
			deliverResult(hld);
		} else {
			hld.status = 1;
			deliverResult(hld);
		}
		// References are dropped after delivery, so running the task a second time throws
		// NullPointerException.
		source = null;
		connection = null;
	}
	
	/**
	 * Deliver the result to the source object.
	 * @param hld Container that stores the result.
	 */
	private void deliverResult(ValueHolder hld) {
		/* Notify the callback object. */
		if (source.listener != null) {
			// The listener is called on the thread running this task.
			source.listener.onChanged(source.owner, hld);
		}
	}
	
}
