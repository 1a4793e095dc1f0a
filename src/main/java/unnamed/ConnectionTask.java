/*
 * Runs one mode-change request against a connection and reports the outcome to the request's
 * listener. run reads the command code from the first argument and maps codes 65, 66 and 69 to a
 * ModeMessage. It sends that message through the connection and turns the reply into a status; any
 * other code reports status 1 at once. After reporting, it registers with the heartbeat thread of
 * the request's owner and waits until handle sees a status event for the same mode, or until the
 * wait times out.
 */
package unnamed;

import java.util.Vector;

public final class ConnectionTask implements ResultHandler, Runnable {
    private PendingOperation request = null;
    private AbstractTagValue connection = null;
    private int command;

    public ConnectionTask(PendingOperation request, AbstractTagValue connection) {
        this.request = request;
        this.connection = connection;
    }

    public final void run() {
        // Locking the class object lets only one ConnectionTask run at a time, whatever the
        // instance.
        synchronized (this.getClass()) {
            ValueHolder response = new ValueHolder();
            command = (Integer) ((Vector) request.argument).get(0);
            if (command == 65)
                handleOperation(new ModeMessage(3), response);
            else if (command == 66)
                handleOperation(new ModeMessage(1), response);
            else if (command == 69)
                handleOperation(new ModeMessage(4), response);
            else {
                response.status = 1;
                sendResult(response);
            }
            // Both fields are cleared only after waitForReply returns, because that method still
            // reads request.owner.
            request = null;
            connection = null;
        }
    }

    private void handleOperation(ModeMessage packet, ValueHolder response) {
        ProtocolFrame frame = connection.transform(packet);
        if (frame != null) {
            // Only a reply in group 141 with id 1 is read: ack 0, 2, 3 and 4 become status 0, 602,
            // 603 and 604, and anything else, including a null or other frame, becomes 1.
            if (frame.getMsgGroup() == 141 && frame.getMsgId() == 1) {
                ResultResponse result = (ResultResponse) frame;
                int ack = result.getInt(0);
                if (ack == 0)
                    response.status = 0;
                else if (ack == 3)
                    response.status = 603;
                else if (ack == 4)
                    response.status = 604;
                else if (ack == 2)
                    response.status = 602;
                else
                    response.status = 1;
            } else {
                response.status = 1;
            }
        } else {
            response.status = 1;
        }
        sendResult(response);
        waitForReply();
    }

    private void sendResult(ValueHolder response) {
        if (request.listener != null)
            request.listener.onChanged(request.owner, response);
    }

    // Polls faster for a while and waits up to 3 seconds for the matching status event
    private synchronized void waitForReply() {
        OperandSet oper = MessageQueueThread.getInstance().lookup(request.owner);
        HeartbeatThread handler = null;
        if (oper != null)
            handler = oper.handler;
        if (handler != null) {
            handler.addListener(this);
            handler.setInterval(500);
            try {
                wait(3000);
            } catch (Exception ex) {
            }
            handler.resetInterval();
            handler.removeListener(this);
        }
    }

    public final synchronized void handle(Object source, SystemEventStatus status) {
        // A null status also wakes the waiting thread; wait in waitForReply releases this monitor,
        // so this synchronized call can run in the meantime.
        if (status != null && status.systemMode != command)
            return;
        notify();
    }
}
