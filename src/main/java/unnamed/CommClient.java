/*
 * Runs a blocking request and reply exchange with a shared message queue. send puts a
 * PendingOperation on the queue of the MessageQueueThread instance, names this object as its
 * listener, and then waits on this object's monitor. onChanged records the reply's status and
 * value and wakes that wait. sendState pushes the recorded state and result to the outer listener,
 * while sendMessage forwards any status and payload without changing them.
 */
package unnamed;

public class CommClient implements OperationResultListener, Runnable {

    protected Thread thread;
    private OperationResultListener listener;
    protected Object owner;
    protected TagPortCache comm;
    protected int state;
    protected Object result;
    /**
     * Set by onChanged and cleared before each send; the wait loop tests it so a spurious wakeup
     * does not end the wait early.
     */
    private boolean replied;

    public CommClient(Object owner, OperationResultListener listener) {
        this.thread = null;
        this.owner = null;
        this.comm = null;
        this.state = 1;
        this.result = null;
        this.comm = MessageQueueThread.getInstance();
        this.owner = owner;
        this.listener = listener;
    }

    public final int getState() {
        return this.state;
    }

    public final Object getResult() {
        return this.result;
    }

    public final void start() {
        this.thread.start();
    }

    @Override
    public void run() {
    }

    public void stop() {
        this.comm = null;
        this.thread = null;
    }

    protected final void sendState() {
        ValueHolder vve = new ValueHolder();
        vve.status = this.state;
        vve.value = this.result;
        this.listener.onChanged(this.owner, vve);
    }

    protected final void sendMessage(int msg, Object data) {
        ValueHolder vve = new ValueHolder();
        vve.status = msg;
        vve.value = data;
        this.listener.onChanged(this.owner, vve);
    }

    @Override
    public final synchronized void onChanged(Object source, ValueHolder value) {
        this.state = value.status;
        this.result = value.value;
        this.replied = true;
        // wait() inside send releases this monitor, which is what lets this synchronized method
        // run while send is still blocked.
        this.notify();
    }

    // queues the operation and blocks until the reply arrives through onChanged
    public final synchronized void send(PendingOperation operation) {
        operation.listener = this;
        WorkQueue queue;
        // With no queue store the call returns at once, leaving state and result as they were.
        if ((queue = this.comm.getStore()) != null) {
            this.replied = false;
            queue.add(operation);

            try {
                while (!this.replied)
                    wait();
            } catch (InterruptedException ex) {
                AppLogger.logError(ex);
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static int getDiscoveryWaitTime() {
        String key = "DISCOVERY_WAIT_TIME";
        String file = "core\\conf\\AdcPlcComm";
        // A missing or non-positive entry falls back to 10: with no key the default -1 is read,
        // fails the check, and 10 is returned.
        int waitTime = UiText.getInt(file, key, -1);

        if(waitTime <= 0) {
            waitTime = 10;
        }

        return waitTime;
    }

    protected static int getDiscoveryRetryCount() {
        String key = "DISCOVERY_RETRY_COUNT";
        String file = "core\\conf\\AdcPlcComm";
        int retryCount = UiText.getInt(file, key, -1);

        if(retryCount <= 0) {
            retryCount = 10;
        }

        return retryCount;
    }
}
