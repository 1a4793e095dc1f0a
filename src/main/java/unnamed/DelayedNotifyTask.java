package unnamed;

/**
 * Waits up to a timeout for a status event, then passes the result to the owner.
 */
public final class DelayedNotifyTask implements ResultHandler, Runnable
{
	private FileWorker owner = null;
	private Object key = null;
	private int timeoutSeconds;
	private int result = 1;

	public DelayedNotifyTask(FileWorker owner, Object key, int timeoutSeconds)
	{
		this.owner = owner;
		this.key = key;
		this.timeoutSeconds = timeoutSeconds;
	}

	public synchronized void run()
	{
		// Starts at 903, so a timeout or a missing heartbeat thread reports 903 to the owner.
		result = 903;
		OperandSet info = MessageQueueThread.getInstance().lookup(this.key);

		HeartbeatThread heartbeatThread = null;
		if (info != null)
			heartbeatThread = info.handler;

		if (heartbeatThread != null)
		{
			heartbeatThread.setInterval(1000);
			// The listener is added while this lock is held, so handle cannot notify before wait
			// releases the lock.
			heartbeatThread.addListener(this);
			try
			{
				// A timeout of 0 waits without limit, as Object.wait(0) does.
				this.wait(timeoutSeconds * 1000);
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
			heartbeatThread.resetInterval();
			heartbeatThread.removeListener(this);
		}
		// pass the result to the owner and signal it
		owner.level = result;
		// level is set before the signal so the woken owner reads the final result.
		owner.signal();
	}

	/**
	 * Maps the status to a result and wakes run. Null gives 903, a set top bit is ignored without
	 * waking run, bit 0x20000000 gives 0, and anything else gives 803.
	 */
	public synchronized void handle(Object source, SystemEventStatus status)
	{
		// if the system event status was not supplied
		if (status == null)
			result = 903;

		else
		{
			//
			// Extract result from status
			//
			int value = status.eventModes, mask;

			// ignore this status
			if ((mask = value & 0x80000000) != 0)
				return; 
			else
			if ((mask = value & 0x20000000) != 0)
				result = 0;
			else
				result = 803;
		}
		this.notify();
	}
}
