package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/**
 * Request carrying a byte array; its reply is handed to a waiting transfer.
 *
 *
 */
public final class ProjectLinkRequest
extends ReplyTask {
	/**
	 * Bytes sent with the request.
	 */
	private byte[] data;
	
	/**
	 * Receives the result and is woken when the reply arrives.
	 */
	private ThreadedTransfer completion;
	
	
	public ProjectLinkRequest(TagPortCache cache,
    						AdcProjectLink owner, 
			                byte[] data,
			                ThreadedTransfer completion) {
		super(cache, owner);
		this.data = data;
		this.completion = completion;
		
	}
	
	
	@Override
	public final PendingOperation buildReply() {
		PendingOperation retval;
		PendingOperation po;
		(po = retval = new PendingOperation()).owner = this.payload;
		po.operation = 55;
		Vector<Object> arglist = new Vector<Object>();
		arglist.add(new Integer(data.length));
		arglist.add(data);
		po.argument = arglist;
		
		retval.listener = this;
		
		return retval;
	}
	
	
	@Override
	public final void onChanged(Object source, ValueHolder args) {
		OperationResult result = new OperationResult(args.status, args.value);
		completion.result = result;
		ThreadedTransfer t = completion;
		synchronized (t.lock) {
			try {
				t.done = false;
				t.lock.notifyAll();
			} catch (Exception ex) {
				AppLogger.logError(ex);
			}
		}
	}

}
