package unnamed;

import java.util.Vector;

/**
 * This task knows how to extract the system ids from a "read system id"
 * response. 
 *
 */
public final class SystemIdsReadTask implements Runnable {

	/** The read operation that is taking place. */
	private PendingOperation pending = null;

	/** The value the request is sent through. */
	private AbstractTagValue value = null;

	/** Constructor */
	public SystemIdsReadTask (PendingOperation pending, AbstractTagValue value) {
		this.pending = pending;
		this.value = value;
	}
	
	/**
	 * pending.argument must be a Vector holding an Integer module index and a long[] of system
	 * ids. The index is cast to byte, so only its low 8 bits reach the request.
	 */
	public final void run() {
		ValueHolder r = new ValueHolder();
		// Grab the module index and system ids that were used in the request.
		Vector args = (Vector)pending.argument;
		int moduleId = ((Integer)args.get(0)).intValue();
		long[] systemIds = (long[])args.get(1);

		// Build the request
		SystemIdsRecord record = new SystemIdsRecord(( byte )moduleId, systemIds);

		// What was returned?
		ProtocolFrame frame = value.transform(record);
		// Anything but a group 0x87, id 2 response is a failure.
		if (frame == null || 
		    frame.getMsgGroup() != 0x87 ||
		    frame.getMsgId() != 2) {
			// On failure the listener gets status 1 with no data, and references are cleared
			// before returning.
			r.status = 1;
			deliver(r);
			pending = null;
			value = null;
			return;
		} else {
			SystemIdsResponse resp = ( SystemIdsResponse )frame;
	
			// Status byte 0 means success.
			if (resp.getByte(1) == 0) {
			    // On success the listener gets a Vector of the Integer count from byte 3 and the
			    // raw data bytes.
			    int moduleCount = resp.getByte(3);
				byte[] modules = resp.routeToString();
				
				// Return what we found for process.
				Vector v = new Vector();
				v.add( new Integer( moduleCount ) );
				v.add( modules );
				r.value = v;
				r.status = 0;
			} else {
				r.status = 1;
			}
			deliver(r);
		}
		// Clean up references...
		pending = null;
		value = null;
	}

	/**
	 * Pass the result to the listener. 
	 */
	private void deliver (ValueHolder vh) {
	    // Reads pending, so it must run before pending is cleared.
	    if (pending.listener != null)
	    	pending.listener.onChanged(pending.owner, vh);
	}
}
