package unnamed;

/**
 * Task that sends a counter event message built from the request argument
 * and notifies the request's listener of the result.
 */
public final class HeartbeatSendTask implements Runnable {
    private PendingOperation request = null;
    private AbstractTagValue connection = null;
    boolean succeeded = false;
    private boolean notifyOnFailure = false;

    /**
     * Creates a new instance of HeartbeatSendTask
     *
     * @param p the PendingOperation to submit
     * @param pc the connection which this request is associated with
     * @param n if true, the listener is not notified of a failed request
     */
    public HeartbeatSendTask(PendingOperation p, AbstractTagValue pc, boolean n)  {
        request = p;
        connection = pc;
        notifyOnFailure = n;
    }

    /**
     * Send the message and notify the listener of the response
     */
    public final void run() {
        ValueHolder vv = null;
        // The request argument must be an Integer, and only its short value is sent.
        Integer jArg = (Integer) request.argument;
        CounterEventMessage message = new CounterEventMessage( jArg.shortValue(), (short) 0);
        ProtocolFrame response = connection.transform(message);
        if (response instanceof CounterEventRecord) {
            // successful response
            vv = new ValueHolder(0, response);
            notifyListener(vv);
        }
        else { // unexpected response
            this.succeeded = true;
            // A non-record response reaches the listener only when the constructor flag was false.
            if (!notifyOnFailure) {
                vv = new ValueHolder(903);
                notifyListener(vv);
            }
        }
        request = null;
        connection = null;
    }

    private void notifyListener(ValueHolder vv) {
        // A null listener means nothing is notified.
        OperationResultListener li = request.listener;
        if (li != null) {
            li.onChanged(request.owner, vv);
        }
    }
}
