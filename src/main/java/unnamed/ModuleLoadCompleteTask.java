/*
 * Sends a transfer-file-name message to the module addressed in the request. It reports status 0
 * to the request's listener only when the reply is a DirectionStatusMessage whose byte 1 is zero;
 * every other outcome reports status 1.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

public final class ModuleLoadCompleteTask implements Runnable {
    private PendingOperation request = null;
    private AbstractTagValue connection = null;

    public ModuleLoadCompleteTask(PendingOperation request, AbstractTagValue connection) {
        this.request = request;
        this.connection = connection;
    }

    public final void run() {
        ValueHolder response = new ValueHolder();
        // Argument layout: index 0 is the group byte, 2 the module key that supplies the route, 3
        // the maximum length, and 4 the file name, read only when that length is above zero; index
        // 1 is not read here.
        Vector args = (Vector) request.argument;
        int group = (Integer) args.get(0);
        AdcModuleKey key = (AdcModuleKey) args.get(2);
        int major = key.getGroup();
        int remote = key.getBase();
        int module = key.getSlot();
        int maxLength = (Integer) args.get(3);
        TransferFileNameMessage packet;
        // With a length of zero or less, the two-argument message is built and no file name is
        // read.
        if (maxLength > 0) {
            String fileName = (String) args.get(4);
            packet = new TransferFileNameMessage((byte) 0, (byte) group, maxLength, fileName);
        } else
            packet = new TransferFileNameMessage((byte) 0, (byte) group);
        packet.setRoute(major, remote, module);
        ProtocolFrame frame = connection.transform(packet);
        if (frame instanceof DirectionStatusMessage) {
            DirectionStatusMessage ack = (DirectionStatusMessage) frame;
            byte error = ack.getByte(1);
            if (error == 0)
                response.status = 0;
            else
                response.status = 1;
            sendResult(response);
        } else {
            response.status = 1;
            sendResult(response);
        }
        request = null;
        connection = null;
    }

    private void sendResult(ValueHolder response) {
        if (request.listener != null)
            request.listener.onChanged(request.owner, response);
    }
}
