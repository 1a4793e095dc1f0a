/*
 * Sends a byte block to the link as operation 0x37 and passes the reply to a ResponsePoller. The
 * poller's waiting threads are woken by notifyAll on the poller's lock.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/**
 * Sends a block of data as operation 0x37 and hands the result to a waiting poller.
 */
public final class ReadRequest extends ReplyTask {

	private byte[] data;
	private ResponsePoller waiter;

	public ReadRequest(TagPortCache context, AdcProjectLink link, byte[] data, ResponsePoller waiter) {
		super(context, link);
		this.data = data;
		this.waiter = waiter;
	}

	@Override
	public final PendingOperation buildReply() {
		PendingOperation op = new PendingOperation();
		op.owner = this.payload;
		op.operation = 0x37;
		Vector args = new Vector();
		// The argument Vector carries the byte count followed by the bytes themselves, so a
		// 12-byte block gives [12, data].
		args.add(new Integer(this.data.length));
		args.add(this.data);
		op.argument = args;
		op.listener = this;
		return op;
	}

	@Override
	public final void onChanged(Object owner, ValueHolder response) {
		OperationResult result;
		result = new OperationResult(response.status, response.value);
		// The result is stored before the notify, so a woken waiter finds it already set.
		this.waiter.response = result;
		synchronized (this.waiter.lock) {
			try {
				// The notified flag is reset inside the lock, in the same block as notifyAll.
				this.waiter.notified = false;
				this.waiter.lock.notifyAll();
			}
			catch (Exception e) {
				AppLogger.logError(e);
			}
		}
	}

}
