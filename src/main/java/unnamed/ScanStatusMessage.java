/*
 * Holds a scan status reply: a status code, a scan mode and rung location keys, all printed by
 * toString.
 */
package unnamed;

public final class ScanStatusMessage extends SizedFrame
{
    private int status;
    public TaskKey[] rungLocKeys;

    public int scanMode = 0;

    /**
     * The rung location value of the reply (status or address), set by ResponsePoller.
     */
    public int rungLocIndex;

    public ScanStatusMessage() {}

    public ScanStatusMessage(int connectionId, int statusCode, byte state)
    {
        super(connectionId);
        status = statusCode;
        // Two empty slots, so toString prints two nulls for this form.
        rungLocKeys = new TaskKey[2];
    }

    public ScanStatusMessage(int connectionId, int statusCode, TaskKey rungLoc)
    {
        super(connectionId);
        status = statusCode;
        rungLocKeys = new TaskKey[2];
        int val = 0;
        // Always true with two slots, so rungLoc goes into slot 0 and slot 1 stays null.
        if (val < rungCount())
            rungLocKeys[val] = rungLoc;
    }
    
    public ScanStatusMessage(int connectionId, int statusCode, int mode, TaskKey[] rungLoc)
    {
        super(connectionId);
        status = statusCode;
        scanMode = mode;
        // Stores the caller's array itself; its length, not two, sets how many keys toString
        // prints.
        rungLocKeys = rungLoc;
    }
    
    private int rungCount()
    {
        // Covers the no-argument constructor, which leaves rungLocKeys null.
        return rungLocKeys != null ? rungLocKeys.length : 0;
    }

    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", status=").append(status);
        sb.append(", scanMode=").append(scanMode);
        sb.append(", rungLocKeys=[");

        for (int i = 0; i < rungCount(); i++)
        {
            TaskKey key = (i >= 0 && i < rungCount() ? rungLocKeys[i] : null);
            // Each key is followed by ", ", so a key k and a null print as "[k, null, ]".
            sb.append(key);
            sb.append(", ");
        }

        sb.append("]");
        return sb.toString();
    }
}
