package unnamed;

/**
 * Monitor thread to pull Messages off the Store. For each Message popped off, looks up the Port information and runs
 * the matching handler for the Message; if no Port is found, the Message is reported back.
 */
public final class MessageMonitor extends TagPortCache {

    /**
     * Hide constructor.
     */
    private MessageMonitor() {
        super();
        // The monitor runs itself on this thread; getInstance starts it once.
        setThread(new Thread(this, "Monitor Message Queue"));
    }

    /**
     * Returns an instance of itself. It follows Singleton pattern considering using only one instance of message queue
     * monitor.
     * 
     * @return An instance of <code>MessageMonitor</code>.
     */
    public static synchronized TagPortCache getInstance() {
        // Synchronized, so only one monitor and one thread exist until reset clears the instance.
        if (instance == null) {
            instance = new MessageMonitor();
            instance.getThread().start();
        }
        return instance;
    }

    /**
     * Loop until interrupted, picking off a message from the queue and running the appropriate message handler for
     * each message.
     */
    @Override
    public void run() {

        while (!Thread.interrupted()) {
            PendingOperation op = null;
            try {
                WorkQueue store = getStore();
                // Blocks until a message is available; an interrupt while waiting ends the loop.
                op = (PendingOperation) store.take();

                // while bypassed, messages are not handled
                if (bypass == true) {
                    // Bypassed messages are still taken off the store and passed to notifyError11
                    // instead of a handler.
                    notifyError11(op);
                    continue;
                }

                // run the handler for the message's operation code
                AbstractTagValue port;
                // Codes 51, 81, 83, 87 and 120 use the first port, 80, 82 and 88 the third; a
                // missing port goes to notifyError903. Unlisted codes get no handler. Handlers run
                // on this thread, one at a time.
                switch (op.operation) {
                case 51:
                    port = getFirstPort(op.owner);
                    if (port != null) {
                        new ReadSetTask(op, port).run();
                    } else {
                        notifyError903(op);
                    }
                    break;

                case 80:
                    port = getThirdPort(op.owner);
                    if (port != null) {
                        new PlcReadTask(op, port).run();
                    } else {
                        notifyError903(op);
                    }
                    break;

                case 81:
                    port = getFirstPort(op.owner);
                    if (port != null) {
                        new DataGroupPollTask(op, port).run();
                    } else {
                        notifyError903(op);
                    }
                    break;

                case 82:
                    port = getThirdPort(op.owner);
                    if (port != null) {
                        new ModuleQueryTask(op, port).run();
                    } else {
                        notifyError903(op);
                    }
                    break;

                case 83:
                    port = getFirstPort(op.owner);
                    if (port != null) {
                        new RequestRunner(op, port).run();
                    } else {
                        notifyError903(op);
                    }
                    break;

                case 87:
                    port = getFirstPort(op.owner);
                    if (port != null) {
                        new RequestRunner(op, port).run();
                    } else {
                        notifyError903(op);
                    }
                    break;

                case 88:
                    port = getThirdPort(op.owner);
                    if (port != null) {
                        new PlcRequestTask(op, port).run();
                    } else {
                        notifyError903(op);
                    }
                    break;

                case 120:
                    port = getFirstPort(op.owner);
                    if (port != null) {
                        new ResponseDispatcher(op, port).run();
                    } else {
                        notifyError903(op);
                    }
                    break;
                }
            } catch (final InterruptedException e) {
                // Thread.interrupted() cleared the flag, so it is set again to make the loop
                // condition stop.
                getThread().interrupt();
            } catch (final Exception e) {
                // Any other failure is logged and the loop goes on with the next message.
                AppLogger.logError(e);
            }
        }

        // Clears the store and the singleton so the next getInstance builds a fresh monitor.
        reset();
    }

    /**
     * This bypass is to stop message activities right away.
     * 
     * @param turnOff Whether or not stop communication.
     */
    public void setBypass(final boolean turnOff) {
        // Read once per message; volatile so a change from another thread is seen on the next
        // message.
        bypass = turnOff;
    }

    @Override
    public void release(final Object key) {
        super.release(key);
        // Releasing any key resets the whole monitor.
        reset();
    }

    @Override
    public void reset() {
        WorkQueue store = getStore();
        store.clear();
        super.reset();

        instance = null;
    }

    private static TagPortCache instance = null;
    private volatile boolean bypass = false;
}
