/*
 * Background task that sends a command built from a pending request's options and device id,
 * parses the reply, and hands a status and any read values to the request's listener. Status 8
 * means no reply, 0 a parsed reply, and 1 any other reply.
 */
package unnamed;

import java.util.Vector;

public final class ResponseParser implements Runnable {

    private PendingOperation request = null;
    private AbstractTagValue connection = null;

    public ResponseParser(PendingOperation request, AbstractTagValue connection) {
        this.request = request;
        this.connection = connection;
    }

    @Override
    public final void run() {
        ValueHolder result = new ValueHolder();
        // Expects a Vector whose first two items are Integers, options then device id; each is
        // narrowed to a byte.
        Vector argument = (Vector) request.argument;
        Integer optionsVal = (Integer) argument.get(0);
        int options = optionsVal.intValue();
        Integer devIdVal = (Integer) argument.get(1);
        int devId = devIdVal.intValue();
        ActionDataCommand command = new ActionDataCommand((byte) options, (byte) devId);
        ProtocolFrame resp = this.connection.transform(command);
        if (resp == null) {
            result.status = 8;
            notifyCallback(result);
        } else if (resp.getMsgGroup() == 135 && resp.getMsgId() == 65) {
            SampleDataFrame oSpecie = (SampleDataFrame) resp;
            byte fwMinorVersion = oSpecie.getByte(2); 
            // Values are read only when payload byte 2 is zero; otherwise status 1 is reported.
            if (fwMinorVersion == 0) {
				byte fwMajorVersion = oSpecie.getByte(1); 
                byte hwVersion = oSpecie.getByte(0); 
                int fwRevision = oSpecie.getInt(4); 
                Vector values = new Vector();
                // Result order is byte 1, then byte 0, then the int read at offset 4.
                values.add(new Integer(fwMajorVersion));
                values.add(new Integer(hwVersion));
                values.add(new Integer(fwRevision));
                result.value = values;
                result.status = 0;
                notifyCallback(result);
            } else {
                result.status = 1;
                notifyCallback(result);
            }
        } else {
            result.status = 1;
            notifyCallback(result);
        }
        // Cleared only after the listener is notified, because notifyCallback reads the request;
        // each instance therefore serves one run.
        this.request = null;
        this.connection = null;
    }

    private void notifyCallback(ValueHolder result) {
        OperationResultListener listener = this.request.listener;
        if (listener != null) {
            listener.onChanged(this.request.owner, result);
        }
    }
}
