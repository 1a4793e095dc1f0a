package unnamed;

import java.util.Vector;

/**
 * Clears one CPU error history on the PLC: type 0 the critical errors, type 1 the noncritical
 * ones. Reports 0 when the PLC acknowledges, 1 for another reply and 8 for none.
 */
public final class ErrorClearTask implements Runnable {

    private PendingOperation request = null;
    private AbstractTagValue connection = null;

    public ErrorClearTask(PendingOperation request, AbstractTagValue connection) {
        this.request = request;
        this.connection = connection;
    }

    @Override
    public final void run() {
        ValueHolder result = new ValueHolder();
        // The argument Vector holds the error type as an Integer.
        int type = ((Integer) ((Vector) request.argument).get(0)).intValue();
        ErrorStatusMessage message = new ErrorStatusMessage((byte) (type == 0 ? 1 : 0), (byte) (type == 0 ? 0 : 1));
        ProtocolFrame reply = connection.transform(message);
        if (reply == null) {
            result.status = 8;
        } else if (reply.getMsgGroup() == 0x82 && reply.getMsgId() == 0x40) {
            result.status = 0;
        } else {
            result.status = 1;
        }
        if (request.listener != null) {
            request.listener.onChanged(request.owner, result);
        }
        request = null;
        connection = null;
    }
}
