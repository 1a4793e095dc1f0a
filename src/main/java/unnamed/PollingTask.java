package unnamed;

/**
 * Task that sends command 33 and then repeats command 34 until the result is
 * zero or the retry count runs out.
 */
public final class PollingTask extends CommClient
{

    /** Whether to poll; when false only the close request is sent */
    private boolean pollingEnabled = false;

    /**
     * Constructor.
     * @param host
     *            parent frame
     * @param listener
     *            value change listener
     * @param usePersistedValue
     *            Whether to poll; polling is always on below the feature firmware version.
     */
    public PollingTask(Object host, OperationResultListener listener, boolean usePersistedValue)
    {
        super(host, listener);
        // The thread is created here but not started.
        super.thread = new Thread(this);

        if (VersionInfo.getCurrentFirmwareVersion().compareTo(VersionInfo.fwFeatureVersionThird) >= 0)
        {
            this.pollingEnabled = usePersistedValue;
        }
        else
        {
            this.pollingEnabled = true;
        }
    }

    /**
     * Polls when enabled, otherwise sends the close request; then reports the
     * state and stops.
     */
    @Override
    public final void run()
    {
        if (this.pollingEnabled)
        {
            PendingOperation request = new PendingOperation();
            request.owner = this.owner;
            request.operation = 33;
            // If this request leaves the state nonzero, no polling happens and that state is what
            // sendState reports.
            this.send(request);

            // If we succeeded, then we can start our "discovery wait"
            if (this.state == 0)
            {
                // The wait time is in seconds: 5 gives a 5000 ms sleep between attempts.
                int discoveryTime = getDiscoveryWaitTime();
                int discoveryAttempts = getDiscoveryRetryCount();

                int attempt;
                // attempt is declared outside the loop so the check after it can tell a break from
                // running out of attempts. A nonzero state or result does not end the loop; it
                // sleeps and tries again, after the last attempt too.
                for (attempt = 0; attempt < discoveryAttempts; ++attempt)
                {
                    request = new PendingOperation();
                    request.owner = this.owner;
                    request.operation = 0x22;
                    this.send(request);

                    if (this.state == 0)
                    {
                        // When the state is 0, the result must be an Integer, or this cast throws
                        // ClassCastException.
                        int numberOfModules = ((Integer) this.result).intValue();

                        if (numberOfModules == 0)
                        {
                            sendCloseRequest();
                            break;
                        }
                    }

                    try
                    {
                        // An interrupted sleep is ignored and the next attempt starts at once.
                        Thread.sleep(discoveryTime * 1000);
                    }
                    catch (Exception e)
                    {
                        // Ignored
                    }
                }

                // All attempts were used without a zero result
                if (attempt >= discoveryAttempts)
                {
                    // A retry count of zero or less skips the loop and also ends here, with no
                    // poll sent.
                    this.state = 904;
                }
            }
        }
        else
        {
            sendCloseRequest();
        }

        sendState();

        // shut down
        stop();
    }

    private synchronized void sendCloseRequest()
    {
        PendingOperation request = new PendingOperation();
        request.owner = this.owner;
        request.operation = 31;
        this.send(request);
    }

}
