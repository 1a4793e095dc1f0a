package unnamed;

import java.util.Vector;

/**
 * Sends a PLC action (1 name, 2 date and time, 3 watchdog timer) for the PLC with the given MAC
 * address and reports 0 when the PLC answers with result 1, else 1.
 */
public final class PlcActionTask implements Runnable {

    private PendingOperation request = null;
    private AbstractTagValue connection = null;

    public PlcActionTask(PendingOperation request, AbstractTagValue connection) {
        this.request = request;
        this.connection = connection;
    }

    @Override
    public final void run() {
        ValueHolder result = new ValueHolder();
        // The argument Vector holds the action, the MAC address and the action's data: a String
        // name, the date and time bytes or an Integer timer.
        Vector args = (Vector) request.argument;
        byte action = ((Integer) args.get(0)).byteValue();
        String mac = (String) args.get(1);
        Object data = args.get(2);
        PlcActionPacket message;
        if (data instanceof byte[]) {
            message = new PlcActionPacket(mac, action, (byte[]) data);
        } else if (data instanceof Integer) {
            message = new PlcActionPacket(mac, action, ((Integer) data).intValue());
        } else {
            message = new PlcActionPacket(mac, action, (String) data);
        }
        ProtocolFrame reply = connection.transform(message);
        if (reply != null && reply.getMsgGroup() == 0x8d && reply.getMsgId() == 0x06
                && reply.getByte(7) == 1) {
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
