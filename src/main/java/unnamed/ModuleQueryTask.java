package unnamed;

import java.util.Vector;

/**
 * Task that sends a data group query and delivers the validation
 * result to the listener of the request.
 */
public final class ModuleQueryTask implements Runnable {
    private PendingOperation request = null;
    private AbstractTagValue handler = null;

    /**
     * Create a new task for the given request.
     */
    public ModuleQueryTask(PendingOperation request, AbstractTagValue handler) {
        this.request = request;
        this.handler = handler;
    }


    /**
     * Sends the query and reports the outcome to the request's listener.
     */
    @Override
    public final void run() {
        ValueHolder result = new ValueHolder();

        // request.argument must be a Vector holding an Integer group, an Integer message id and a
        // long[] of ports, in that order; any other shape throws ClassCastException.
        int group = ((Integer) ((Vector) request.argument).get(0)).intValue();
        int msgId = ((Integer) ((Vector) request.argument).get(1)).intValue();
        long[] ports = (long[]) ((Vector) request.argument).get(2);


        // Group and message id are narrowed to byte, so values above 127 wrap, e.g. 200 becomes
        // -56.
        DataGroupRecord query =
                new DataGroupRecord((byte) (group), (byte) (msgId), ports);

        // Now send the request with the given group and message ID.
        ProtocolFrame response = handler.transform(query);
        // Only a response with group 135 and message id 20 is read as a status packet; null or
        // anything else reports code 1.
        if ((response != null) && (response.getMsgGroup() == 135) && (response.getMsgId() == 20)) {
            DataGroupStatusPacket res = (DataGroupStatusPacket) response;

            // Status 0 yields the payload, 1 and 2 map to 700 and 701, and any other value reports
            // 1.
            byte status = res.getByte(1);
            if (status == 0) {
                byte ocxLogicNumber = res.getByte(0);
                byte subSystem = res.getByte(3);
                Vector vec = new Vector();
                vec.add(new Integer(ocxLogicNumber));
                vec.add(new Integer(subSystem));
                result.value = vec;
                result.status = 0;
            } else if (status == 1) {
                result.status = 700;
            } else if (status == 2) {
                result.status = 701;
            } else {
                result.status = 1;
            }

            deliverResult(result);
        } else {
            // The requested message could not be delivered to the target.
            result.status = 1;

            deliverResult(result);
        }

        // After delivery both references are dropped, so a second run throws NullPointerException.
        request = null;
        handler = null;
    }

    private void deliverResult(ValueHolder result) {
        if (request.listener != null) {
            request.listener.onChanged(request.owner, result);
        }
    }
}
