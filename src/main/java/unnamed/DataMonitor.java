package unnamed;

import java.util.EventListener;

/**
 * Base of the tasks and monitors that exchange data with the PAC on their own thread. The thread
 * runs run(); the requests it queues on the cache's work queue come back to onChanged. A caller
 * can wait in send() until a reply calls signal(), and stop() asks a polling loop to end.
 */
public class DataMonitor implements OperationResultListener, Runnable
{
    /** The thread that runs this monitor; not started here. */
    public Thread thread;

    /** The cache whose work queue takes the requests. */
    protected TagPortCache cache;

    /** Owner of the requests sent. */
    protected Object owner;

    /** Listener told of the results. */
    protected EventListener listener;

    /** Set by stop(); a polling loop ends when it sees it. */
    protected volatile boolean stopRequested = false;

    /** Status of the last reply that signalled this monitor. */
    protected int status = 0;

    /** Whether a signal came that send() has not consumed yet. */
    private boolean signalled = false;

    /**
     * Empty constructor used for construction of subclasses.
     */
    public DataMonitor()
    {
        super();
    }

    /**
     * @param cache    cache whose work queue takes the requests
     * @param owner    owner of the requests
     * @param listener listener told of the results
     * @param name     name of the thread, or null for a default name
     */
    public DataMonitor(TagPortCache cache, Object owner, EventListener listener, String name)
    {
        this.cache = cache;
        this.owner = owner;
        this.listener = listener;
        this.thread = (name == null) ? new Thread(this) : new Thread(this, name);
    }

    /**
     * Subclasses do their work here.
     */
    @Override
    public void run()
    {
    }

    /**
     * Asks the running loop to end.
     */
    public void stop()
    {
        stopRequested = true;
    }

    /**
     * Drops the cache, owner and listener once the monitor is done.
     */
    public void clear()
    {
        cache = null;
        owner = null;
        listener = null;
    }

    /**
     * Keeps the reply's status and wakes a caller waiting in send().
     */
    @Override
    public void onChanged(Object source, ValueHolder value)
    {
        status = value.status;
        signal();
    }

    /**
     * Wakes the caller waiting in send().
     */
    public final synchronized void signal()
    {
        signalled = true;
        notifyAll();
    }

    /**
     * Waits until a reply has called signal().
     */
    public final synchronized void send()
    {
        try
        {
            while (!signalled)
                wait();
        }
        catch (InterruptedException ex)
        {
            AppLogger.logError(ex);
        }
        signalled = false;
    }
}
