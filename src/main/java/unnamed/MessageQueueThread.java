package unnamed;

/**
 * Thread that pulls the PAC operations off its Store. For each operation it looks up the ports of
 * the operation's owner and runs the task for the operation code on them, one at a time; if no
 * port can be made, 903 is reported back. Ports are made on first use; connect (20) renews them.
 */
public final class MessageQueueThread extends TagPortCache {

    /**
     * Hide constructor.
     */
    private MessageQueueThread() {
        super();
        setThread(new Thread(this, "Message Queue"));
    }

    /**
     * Returns the one instance, started on first use and again after a reset.
     */
    public static synchronized MessageQueueThread getInstance() {
        if (instance == null) {
            instance = new MessageQueueThread();
            instance.getThread().start();
        }
        return instance;
    }

    /**
     * Returns the port set registered for the link or PLC, or null.
     */
    public final OperandSet lookup(Object key) {
        return findEntry(key);
    }

    /**
     * Loop until interrupted, taking the next operation and running its task. Codes without a
     * task get no reply.
     */
    @Override
    public void run() {

        while (!Thread.interrupted()) {
            PendingOperation op = null;
            try {
                WorkQueue store = getStore();
                op = (PendingOperation) store.take();

                AbstractTagValue port;
                if (op.operation == 20) {
                    // connect: (re)build the ports of the link, then send the connect request
                    port = getFirstPort(op.owner);
                    port = (port == null) ? createPort(op.owner) : refreshPort(op.owner, port);
                    if (port != null) {
                        attachTimeouts(op, op.owner);
                        new RequestRunnable(op, port, findEntry(op.owner), this, op.owner).run();
                    } else {
                        notifyError903(op);
                    }
                    continue;
                }

                port = getFirstPort(op.owner);
                if (port == null && op.operation == 30) {
                    // the account list is read before connect (20), so it may build the ports
                    port = createPort(op.owner);
                }
                if (port == null) {
                    // user accounts (30) and the like are read before connect: ports on first use
                    port = createPort(op.owner);
                }
                if (port == null) {
                    notifyError903(op);
                    continue;
                }

                Runnable task = null;
                switch (op.operation) {
                case 18:
                    task = new ConfigReadTask(op, port);
                    break;
                case 22:
                    task = new DisconnectRequestTask(op, port);
                    break;
                case 30:
                    task = new UserAccountResponseHandler(op, port);
                    break;
                case 31:
                    task = new PlcLoadTask(op, port);
                    break;
                case 32:
                    task = new ResponseParserTask(op, port);
                    break;
                case 40:
                    task = new StatusPoller(op, port);
                    break;
                case 42:
                    task = new RegisterReadTask(op, port);
                    break;
                case 43:
                    task = new ResponseReader(op, port);
                    break;
                case 45:
                    task = new ProjectLoadCompleteTask(op, port);
                    break;
                case 46:
                    task = new PollRequestTask(op, port);
                    break;
                case 48:
                    task = new ModuleLoadCompleteTask(op, port);
                    break;
                case 50:
                    task = new TagForceRequestTask(op, port);
                    break;
                case 55:
                    task = new DebugScanRequestTask(op, port);
                    break;
                case 60:
                    task = new ConnectionTask(op, port);
                    break;
                case 61:
                    task = new PlcActionTask(op, port);
                    break;
                case 62:
                    task = new AccountLookupTask(op, port);
                    break;
                case 63:
                    task = new ModuleStatusResponseHandler(op, port);
                    break;
                case 84:
                    task = new WriteRequestTask(op, port);
                    break;
                case 85:
                    task = new ArrayWriteRequestTask(op, port);
                    break;
                case 86:
                    task = new SystemIdsReadTask(op, port);
                    break;
                case 87:
                    task = new RequestRunner(op, port);
                    break;
                case 91:
                    task = new ModuleRefreshTask(op, port);
                    break;
                case 100:
                    task = new ErrorClearTask(op, port);
                    break;
                case 110:
                    task = new DataCollectSetupTask(op, port);
                    break;
                case 111:
                    task = new ResponseParser(op, port);
                    break;
                case 112:
                    task = new HistogramReadTask(op, port);
                    break;
                case 120:
                    task = new ResponseDispatcher(op, port);
                    break;
                case 203:
                    task = new TagReadTask(op, port);
                    break;
                case 307:
                    task = new FileUploadStartTask(op, port);
                    break;
                case 308:
                    task = new ModuleFileSizeReader(op, port);
                    break;
                case 311:
                    task = new ModuleChunkTransferTask(op, port);
                    break;
                case 312:
                    task = new ModuleInfoReader(op, port);
                    break;
                case 313:
                    task = new ServiceRequestTask(op, port);
                    break;
                case 314:
                    task = new VersionFetchTask(op, port);
                    break;
                }
                if (task != null) {
                    task.run();
                }
            } catch (final InterruptedException e) {
                getThread().interrupt();
            } catch (final Exception e) {
                AppLogger.logError(e);
            }
        }

        reset();
    }

    /**
     * Stops the heartbeat of the link's port set, then removes the set.
     */
    @Override
    public void release(final Object key) {
        OperandSet entry = findEntry(key);
        if (entry != null && entry.handler != null) {
            entry.handler.stop();
        }
        super.release(key);
    }

    @Override
    public void reset() {
        WorkQueue store = getStore();
        if (store != null) {
            store.clear();
        }
        super.reset();

        instance = null;
    }

    private static MessageQueueThread instance = null;
}
