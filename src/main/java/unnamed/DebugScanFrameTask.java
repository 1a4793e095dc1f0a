/*
 * buildReply wraps the frame as a vector holding its length, then its bytes, owned by the
 * inherited payload and reported back to this task. onChanged hands the reply's status and value
 * to the runner and releases the threads waiting on its lock.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/**
 * Sends one encoded debug scan frame (operation 55) for a BlockingRunner and wakes it with the
 * reply.
 */
public final class DebugScanFrameTask extends ReplyTask {

	private byte[] data;

	private BlockingRunner runner;

	public DebugScanFrameTask(TagPortCache cache, AdcProjectLink link, byte[] data, BlockingRunner runner) {
		super(cache, link);
		this.data = data;
		this.runner = runner;
	}

	@Override
	public final PendingOperation buildReply() {
		PendingOperation po = new PendingOperation();
		po.owner = this.payload;
		po.operation = 55;
		Vector arglist = new Vector();
		arglist.add(new Integer(data.length));
		arglist.add(data);
		po.argument = arglist;
		po.listener = this;
		return po;
	}

	@Override
	public final void onChanged(Object source, ValueHolder args) {
		// The result is stored before the notify, so a waiter woken on the lock finds it set.
		runner.result = new OperationResult(args.status, args.value);
		synchronized (runner.lock) {
			runner.ready = false;
			runner.lock.notifyAll();
		}
	}
}
