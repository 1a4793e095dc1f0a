/*
 * Reply task that requests event ids for one slot and hands the result to a waiting
 * CpuEventReader. buildReply packs operation 86 with a Vector holding the id count and the id
 * array, and registers this task as its listener. onChanged copies the status and value into the
 * reader's response, then clears its pending flag and wakes all waiters on its lock.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class ProjectLinkTask extends ReplyTask
{

    public ProjectLinkTask(AdcProjectLink pl, int s, CpuEventReader r)
    {
        super(MessageQueueThread.getInstance(), pl);
        slotIndex = s;
        signal = r;
    }

    @Override
    public final PendingOperation buildReply()
    {
        PendingOperation order = new PendingOperation();
        order.owner = payload;
        order.operation = 86;
        long ids[] = EventTagIds.getEventIds(slotIndex);
        Vector one = new Vector();
        one.add(new Integer(ids.length));
        one.add(ids);
        order.argument = one;
        order.listener = this;
        return order;
    }

    @Override
    public final void onChanged(Object source, ValueHolder outcome)
    {
        OperationResult result = new OperationResult();
        result.returnCode = outcome.status;
        result.parameter = outcome.value;
        // The response is stored before pending is cleared under the lock, so a waiter woken by
        // notifyAll sees it once it reacquires the lock.
        signal.response = result;
        synchronized(signal.lock)
        {
            try
            {
                signal.pending = false;
                signal.lock.notifyAll();
            }
            catch(Exception e)
            {
                AppLogger.logError(e);
            }
        }
    }

    private CpuEventReader signal = null;
    private int slotIndex;
}
