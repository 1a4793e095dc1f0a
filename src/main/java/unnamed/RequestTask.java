/*
 * Maps the reply to a status: a missing reply or one not in group 141 with id 5 gives 1. A reply
 * int of 1 gives 0, 2 gives 905, and anything else gives 900.
 */
package unnamed;

/**
 * Sends one LED command through the AbstractTagValue and reports a result code to the request's listener.
 * Both fields are cleared after the run.
 */
public final class RequestTask implements Runnable {
    public RequestTask(PendingOperation request, AbstractTagValue handler) {
        this.request = request;

        this.callback = handler;
    }

    @Override
    public final void run() {
        ValueHolder response = new ValueHolder();
        // The condition equals operation != 12, so operation 12 sends mode 2 and every other
        // operation, 11 included, sends 1. The argument is passed only when it is a String; null
        // fails instanceof.
        LedConfig command = new LedConfig(1,
            (request.operation == 11 ||
            request.operation != 12 ? 
            1 : 2), 600,
            (request.argument != null && 
            request.argument instanceof String ?
            ((String) request.argument) : null)
        );

        ProtocolFrame reply;

        // The null test runs first so that the group and id checks never touch a missing reply;
        // the cast below relies on those checks.
        if ((reply = callback.transform(command)) == null ||
            reply.getMsgGroup() != 141 ||
            reply.getMsgId() != 5) {
            response.status = 1;

            sendResult(response);
        } else {
            LedStatusRecord statusReply = (LedStatusRecord) reply;
            int status = statusReply.getInt(0);

            if (status == 1) {
                response.status = 0;
            } else if (status == 2) {
                response.status = 905;
            } else {
                response.status = 900;
            }

            sendResult(response);
        }

        request = null;
        callback = null;
    }

    private PendingOperation request;
    private AbstractTagValue callback;

    private void sendResult(ValueHolder response) {
        OperationResultListener responseHandler;

        // The listener is optional; without one the computed status is dropped.
        if ((responseHandler = request.listener) != null) {
            responseHandler.onChanged(request.owner, response);
        }
    }
}
