/*
 * Runs one background thread that takes queued heartbeat operations and sends them through the
 * owner's second port. getInstance creates and starts the single instance on first use. reset is
 * reached by release or when the thread's loop ends; it empties the queue and drops the instance,
 * so the next getInstance builds and starts a fresh one.
 */
package unnamed;

public final class HeartbeatQueue extends TagPortCache {
    /**
     * Shared by all callers of getInstance; null until the first call and again after reset.
     */
    private static TagPortCache instance = null;

    private boolean started;

    private boolean needsSave;

    private PendingOperation currentMessage;

    //**************************************************************************
    //Constructor
    //**************************************************************************

    private HeartbeatQueue() {
        this.started = false;
        this.needsSave = false;
        this.setThread(new Thread(this, "Heartbeat Message Queue"));
    }

    //**************************************************************************
    //Instance method
    //**************************************************************************
    public static synchronized TagPortCache getInstance() {
        if (instance == null) {
            instance = new HeartbeatQueue();
            instance.getThread().start();
        }
        return instance;
    }

    @Override
    public final void run() {
        while (!Thread.interrupted()) {
            HeartbeatQueue tp = this;
            WorkQueue bq = tp.getStore();
            try {
                // take waits until an operation is queued; only operation 1 does any work, and
                // other codes are ignored.
                tp.currentMessage = (PendingOperation) bq.take();
                switch (tp.currentMessage.operation) {
                    case 1:
                        tp = this;
                        PendingOperation c = tp.currentMessage;
                        // The send runs synchronously on this thread, and only when the owner has
                        // both ports; its success becomes needsSave, which otherwise keeps its
                        // previous value.
                        if (tp.getFirstPort(c.owner) != null
                                && tp.getSecondPort(c.owner) != null) {
                            HeartbeatSendTask sc = new HeartbeatSendTask(c, tp.getSecondPort(c.owner), false);
                            sc.run();
                            tp.needsSave = sc.succeeded;
                        }
                        if (tp.needsSave) {
                            bq.clear(); // stale Heartbeat messages
                        }
                        break;
                    default:
                        break;
                }
            } catch (InterruptedException x) {
                tp = this;
                // Sets the interrupt flag again so the while condition sees it and the loop ends.
                tp.getThread().interrupt();
            } catch (Exception x) {
                AppLogger.logError(x);
            }
        }
        this.reset();
    }


    @Override
    public final void release(Object requester) {
        super.release(requester);
        this.reset();
    }


    @Override
    public final void reset() {
        this.getStore().clear();
        super.reset();
        instance = null;
    }
}
