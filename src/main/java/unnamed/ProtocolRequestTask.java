package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/** Sends a request over a project link and hands the result
  * to a waiting object.
  */
public final class ProtocolRequestTask extends ReplyTask {
    
    // The two request arguments
    private int start, count;
                
    // Receives the result and wakes up the waiting thread
    private ProjectLinkWaiter sync;

    /** Constructor: instantiates a new request task. 
      *
      * @param data related data needed for sending this request message object.
      */
    public ProtocolRequestTask(TagPortCache data, AdcProjectLink payload, 
      int start, int count, ProjectLinkWaiter sync) {  
        super(data, payload);
        this.start = start;
        this.count = count;
        this.sync = sync;
    }

    /** Builds the pending operation for this request.
      *
      * @return the pending operation for this request.
      */
    @Override
    public final PendingOperation buildReply() {
        PendingOperation body = new PendingOperation();
        body.owner = payload;
        // Operation 111, with start then count as the arguments.
        body.operation = 111;
        Vector parent = new Vector();
        parent.add(new Integer(start));
        parent.add(new Integer(count));
        body.argument = parent;
        body.listener = this;
        return body;
    }

    /** Stores the reply and notifies the waiting thread.
      */
    @Override
    public final void onChanged(Object owner, ValueHolder newHolder) {
        
        OperationResult value = new OperationResult(newHolder.status, newHolder.value);
        // The result is stored before waiting is cleared, so a woken thread finds it set.
        this.sync.result = value;
        // notifyAll must run while holding the lock's monitor, or it throws
        // IllegalMonitorStateException.
        synchronized (this.sync.lock) {
            try {
                this.sync.waiting = false;
                this.sync.lock.notifyAll();
            } catch (Exception ex) {
                AppLogger.logError(ex);
            }
        }
    }
}
