/*
 * Repeatedly queues one read request for the auto-tune max-step-size tag until the PLC goes
 * offline or the task is stopped. run loops on the worker thread and onChanged receives each reply
 * as the request's listener. The decoded status is passed to the tuning panel, and the task stops
 * itself once the status differs from 1. The constructor creates the thread but does not start it.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

public final class PollTask implements OperationResultListener, Runnable {
    Thread thread;
    private TagPortCache comm;
    private Object context;
    private AutoTuneParameters tagHolder;
    private AdcCompiler compiler;
    private PidTuningPanel callback;
    private int pollCycleTime;

    public PollTask() {
        pollCycleTime = 250;
    }

    public PollTask(TagPortCache comm, Object context, AutoTuneParameters tagHolder, AdcCompiler compiler, PidTuningPanel callback) {
        pollCycleTime = 250;
        // A missing or non-positive configured cycle time falls back to 250 ms.
        pollCycleTime = UiText.getInt("core/conf/AdcPlcComm", "POLL_CYCLE_TIME", -1);
        if (pollCycleTime <= 0)
            pollCycleTime = 250;
        this.comm = comm;
        this.context = context;
        this.tagHolder = tagHolder;
        this.compiler = compiler;
        this.callback = callback;
        thread = new Thread(this);
    }

    public final void run() {
        if (comm == null) {
            clear();
            return;
        }
        WorkQueue resultsink = comm.getStore();
        PendingOperation pollRequest = null;
        AdcAbstractTag tag = tagHolder.maxStepSizeTag;
        if (tag != null) {
            int i = compiler.getTagAddress(tag);
            pollRequest = new PendingOperation();
            pollRequest.owner = context;
            pollRequest.operation = 87;
            Vector args = new Vector();
            args.add(new Integer(1));
            args.add(new Integer(i));
            args.add(new Integer(4));
            pollRequest.argument = args;
            pollRequest.listener = this;
        }
        // The same request object is re-queued each cycle only if the queue no longer holds it, so
        // at most one copy waits at a time.
        for (PendingOperation pending = pollRequest; !thread.isInterrupted(); ) {
            if (!resultsink.contains(pending))
                resultsink.add(pending);
            try {
                Thread.sleep(pollCycleTime);
            } catch (InterruptedException interruptedexception) {
                // Sleep clears the interrupt flag when it throws, so the flag is set again here
                // for the loop condition to see and exit.
                thread.interrupt();
            }
            catch (Exception exception) {
                AppLogger.logError(exception);
            }
            if (!SystemState.isOnline())
                break;
        }
        clear();
    }

    public final void stop() {
        // Copies the field first because clear may set it to null from the worker thread between
        // the check and the call.
        Thread t = thread;
        if (t != null)
            t.interrupt();
    }

    private void clear() {
        comm = null;
        context = null;
        callback = null;
        thread = null;
    }

    public final void onChanged(Object obj, ValueHolder result) {
        boolean flag = false;
        ValueHolder plcresult = result;
        if (plcresult.status == 0) {
            Vector vector = (Vector) result.value;
            // Index 2 holds a byte count and index 3 the bytes. With a count of 0 the status
            // defaults to 0, which also stops polling.
            int i = ((Integer) vector.get(2)).intValue();
            byte abyte0[] = null;
            int j = 0;
            if (i > 0) {
                j = ByteUtil.readInt(abyte0 = (byte[]) vector.get(3), 0);
            }
            AutoTuneStatus autotunestatus;
            if ((autotunestatus = new AutoTuneStatus(j)) != null) {
                PidTuningPanel cb = callback;
                if (cb != null)
                    cb.onTagUpdate(context, autotunestatus);
                // keep polling only while the status stays 1
                if (j != 1)
                    flag = true;
            }
            if (flag)
                stop();
        }
    }
}
