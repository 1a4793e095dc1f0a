package unnamed;

import java.util.EventListener;

/**
* A DataMonitor that waits a configurable poll cycle time between polls.
*/
public class PollCycleThread extends DataMonitor {

    /** the length of the wait between polling the data source. */
    public int pollCycleMillis; 

    /**
     * Empty constructor used for construction of subclasses.
     */
    public PollCycleThread() {
        // Leaves pollCycleMillis at 0, so poll returns without waiting.
        super();
    }

    /**
     * Create a PollCycleThread, reading the poll cycle time from the configuration
     * and falling back to 250 milliseconds if it is missing or not positive.
     *
     * @param owner - the owning object
     * @param monitor - the object monitor lock to use
     * @param listener - the listener to send data updates to
     * @param name - the name of this DataMonitor
     */
	public PollCycleThread(TagPortCache owner, Object monitor, EventListener listener, String name) {
		super(owner, monitor, listener, name);

		String pollCycleKey = "POLL_CYCLE_TIME";
		String fileName = "core/conf/AdcPlcComm";
		// A missing key yields -1, and any value of zero or less becomes 250 milliseconds.
		int pollCycleTime = UiText.getInt(fileName, pollCycleKey, -1);
		
		if(pollCycleTime <= 0) {
			pollCycleTime = 250;
		}

		this.pollCycleMillis = pollCycleTime;
	}
	

    /**
     * Sleep the monitor thread for pollCycleMillis milliseconds.
     */
    public final void poll() {
        try {
            Thread.sleep(pollCycleMillis);
        }
        catch(InterruptedException ex) {
            // An interrupt cuts the wait short, and the method returns normally.
            return;
        }
        catch(Exception ex) {
            AppLogger.logError(ex);
        }
    }
}
