/*
 * Sends a periodic heartbeat, operation 1, for a target object and relays each reply to registered
 * ResultHandlers. The constructor creates but does not start a thread named "Heartbeat". Its run
 * loop queues a request with a rising sequence number only when the work queue is empty, then
 * waits for the interval. setInterval ends that wait early by notifying under the same monitor,
 * while stop sets the volatile flag and interrupts. When the loop ends, the thread drops its
 * target, cache and listeners.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Iterator;
import java.util.Vector;

/**
 * Periodically queues a heartbeat request and notifies registered handlers of each reply.
 */
public final class HeartbeatThread
implements OperationResultListener,
Runnable {
    Thread thread;
    private TagPortCache cache;
    private Object target;
    private short sequence;
    private final int defaultInterval;
    int intervalMs;
    private volatile boolean stopped;
    private Vector listeners;

    public HeartbeatThread(TagPortCache store, Object object) {
        this.thread = null;
        this.target = null;
        this.sequence = 0;
        this.stopped = false;
        this.listeners = new Vector();
        // The default is the link's ping cycle time in seconds times 1000, so 5 gives 5000 ms; any
        // other target gets 3000 ms.
        this.defaultInterval = object instanceof AdcProjectLink ? ((AdcProjectLink)object).getPingCycleTime() * 1000 : 3000;
        // resetInterval copies defaultInterval, so it must run after that field is set.
        this.resetInterval();
        this.cache = store;
        this.target = object;
        this.thread = new Thread(this, "Heartbeat");
    }

    public final void addListener(ResultHandler resultHandler) {
        this.listeners.add(resultHandler);
    }

    public final void removeListener(ResultHandler resultHandler) {
        this.listeners.remove(resultHandler);
    }

    @Override
    public final void run() {
        WorkQueue workQueue = this.cache.getStore();
        while (!this.stopped) {
            PendingOperation pendingOperation = new PendingOperation();
            pendingOperation.owner = this.target;
            pendingOperation.operation = 1;
            // The sequence is a short, so after 32767 it wraps to -32768.
            pendingOperation.argument = new Integer(this.sequence++);
            pendingOperation.listener = this;
            // No heartbeat is added while other operations are queued, so heartbeats do not pile
            // up; when one is added, it goes to the front with the value 900.
            if (workQueue.isEmpty()) {
                workQueue.addFirst(pendingOperation, 900);
            }
            try {
                synchronized (this) {
                    // wait releases this monitor, which lets the synchronized setInterval notify
                    // and end the wait early; the loop then queues the next heartbeat at once.
                    this.wait(this.intervalMs);
                }
            }
            catch (InterruptedException interruptedException) {
            }
            catch (Exception exception) {
                AppLogger.logError(exception);
            }
        }
        // These references are cleared only after stop has ended the loop.
        this.target = null;
        this.cache = null;
        this.thread = null;
        this.listeners.clear();
    }

    public final void stop() {
        if (this.thread != null) {
            // The flag is set before the interrupt, so the loop sees it as soon as the wait ends.
            this.stopped = true;
            this.thread.interrupt();
        }
    }

    public final synchronized void setInterval(int n) {
        // Notifying only on a real change keeps a repeated value from cutting the current wait
        // short.
        if (n != this.intervalMs) {
            this.intervalMs = n;
            this.notify();
        }
    }

    /**
     * Unlike setInterval this does not notify, so the restored value takes effect from the next
     * wait.
     */
    public final void resetInterval() {
        this.intervalMs = this.defaultInterval;
    }

    @Override
    public final void onChanged(Object object, ValueHolder holder) {
        // A value that is not a CounterEventRecord is treated as no record.
        CounterEventRecord counterEventRecord = holder.value instanceof CounterEventRecord ? (CounterEventRecord)holder.value : null;
        SystemEventStatus systemEventStatus = null;
        // A status is reported when no record came back, or when the record has flag 0x400000 set.
        if (holder.status == 0 && object != null && (counterEventRecord == null || (counterEventRecord.getInt(4) & 4194304) != 0)) {
            int n = 0;
            short n2 = 0;
            int n3 = 0;
            if (counterEventRecord != null) {
                // The low byte selects the code: only 65, 66 and 69 are kept, and any other value
                // gives 0. Example: flags 0x400042 pass the 0x400000 test and give code 66.
                switch (counterEventRecord.getInt(4) & 255) {
                    case 65: {
                        n = 65;
                        break;
                    }
                    case 66: {
                        n = 66;
                        break;
                    }
                    case 69: {
                        n = 69;
                    }
                }
                n2 = counterEventRecord.getShort(2);
                n3 = counterEventRecord.getInt(4);
            }
            systemEventStatus = new SystemEventStatus(n, n2, n3);
        }
        // Handlers are called on a copy of the list, so adding or removing handlers during handle
        // does not disturb this loop; each handler receives a null status when the condition above
        // failed.
        Vector vector = new Vector(this.listeners);
        Iterator iterator = vector.iterator();
        while (iterator.hasNext()) {
            ResultHandler resultHandler = (ResultHandler)iterator.next();
            resultHandler.handle(object, systemEventStatus);
        }
    }
}
