/*
 * Background task that builds a file-name request from a pending operation's arguments, sends it,
 * checks the reply and reports a ValueHolder to the operation's listener. The argument Vector
 * holds a module key, an offset, a segment number and a path. A reply with message group 143, id
 * 18 and a zero status yields a Vector of two integers and a route string; anything else reports
 * status 1.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

public final class FileUploadStartTask
implements Runnable {
    private PendingOperation operation = null;
    private AbstractTagValue command = null;

    public FileUploadStartTask(PendingOperation op, AbstractTagValue cmd) {
        this.operation = op;
        this.command = cmd;
    }

    @Override
    public final void run() {
        ValueHolder vh = new ValueHolder();
        // The argument must be a Vector in the order key, offset, segment number, path. The key
        // may be null.
        Vector argList = (Vector)this.operation.argument;
        AdcModuleKey key = (AdcModuleKey)argList.get(0);
        int offset = (Integer)argList.get(1);
        int segmentNo = (Integer)argList.get(2);
        String path = (String)argList.get(3);
        // Each forward slash becomes one backslash, so a/b/c is sent as a\b\c.
        path = path.replaceAll("/", "\\\\");
        FileNameRecord req = new FileNameRecord(offset, segmentNo, path);
        // A null key leaves the request without a route.
        if (key != null) {
            req.setRoute(key.getGroup(), key.getBase(), key.getSlot());
        }
        ProtocolFrame pdu = null;
        // A null reply, or a reply with any other message group or id, counts as failure.
        if ((pdu = this.command.transform(req)) != null && pdu.getMsgGroup() == 143 && pdu.getMsgId() == 18) {
            FileNameStatusPacket response = (FileNameStatusPacket)pdu;
            int status = 0;
            // Only a zero status read at 8 gives a value. Any other status reports status 1 with
            // no value.
            if ((status = response.getInt(8)) == 0) {
                int first = response.getInt(4);
                int second = response.getInt(12);
                String name = response.routeToString();
                Vector list = new Vector();
                list.add(new Integer(first));
                list.add(new Integer(second));
                list.add(name);
                vh.value = list;
                vh.status = 0;
            } else {
                vh.status = 1;
            }
            this.sendResult(vh);
        } else {
            vh.status = 1;
            this.sendResult(vh);
        }
        this.operation = null;
        this.command = null;
    }

    private void sendResult(ValueHolder vh) {
        OperationResultListener callback = null;
        // With no listener set, the result is not delivered.
        if ((callback = this.operation.listener) != null) {
            callback.onChanged(this.operation.owner, vh);
        }
    }
}
