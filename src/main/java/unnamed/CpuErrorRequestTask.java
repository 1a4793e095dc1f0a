/*
 * Requests CPU error data through the message queue: buildReply packs the system ids for one index
 * into operation 86, and the reply comes back to onChanged, which hands status and value to the
 * fetcher and wakes it.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class CpuErrorRequestTask
    extends ReplyTask
{
    private int index;
    private CpuErrorFetcher callback = null;
    
    public CpuErrorRequestTask(AdcProjectLink p, int ix, CpuErrorFetcher ch)
    {
        super(MessageQueueThread.getInstance(),p);
        index  = ix;
        callback = ch;
    }
    
    @Override
    public final PendingOperation buildReply()
    {
        //formulate a message
        PendingOperation op;
        (op = new PendingOperation()).owner = payload;
        op.operation = 86;
        
        long[] ids = SystemTagLoader.getSystemIds(index);
        Vector v;
        (v = new Vector()).add(new Integer(ids.length));
        v.add(ids);
        
        op.argument = v;

        //the reply is delivered back to this task
        op.listener = this;

        return op;
    }
        
    @Override
    public final void onChanged(Object source, ValueHolder hold)
    {
        OperationResult r = new OperationResult();
        r.returnCode = hold.status;
        r.parameter  = hold.value;
        
        // The result is stored before notifyResponse so the woken fetcher can read it.
        callback.result = r;
        callback.notifyResponse();
 
    }
    
    
}
