/*
 * Background task that sends a directory-list request for a pending operation, checks the reply
 * and reports a ValueHolder to the operation's listener. With no argument it sends a request built
 * from 0; otherwise the argument Vector supplies a module key, a segment number and a path. A
 * reply with message group 143, id 1 and a zero status yields a Vector of a segment number and a
 * route string; anything else reports status 1.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

public final class WorkingDirectoryRequestTask
implements Runnable {
    private PendingOperation operation = null;
    private AbstractTagValue command = null;

    public WorkingDirectoryRequestTask(PendingOperation op, AbstractTagValue cmd) {
        this.operation = op;
        this.command = cmd;
    }

    public final void run() {
        DirectoryListRequest msg = null;
        ValueHolder vh = new ValueHolder();
        AdcModuleKey key = null;
        // No argument means no key either, so this request is sent without a route.
        if (this.operation.argument == null) {
            msg = new DirectoryListRequest(0);
        } else {
            // Expected order is key, segment number, path; the key may be null.
            Vector argList = (Vector)this.operation.argument;
            key = (AdcModuleKey)argList.get(0);
            int segmentNo = (Integer)argList.get(1);
            String path = (String)argList.get(2);
            msg = new DirectoryListRequest(segmentNo, path);
        }
        if (key != null) {
            msg.setRoute(key.getGroup(), key.getBase(), key.getSlot());
        }
        ProtocolFrame pdu = null;
        // A null reply, or a reply with another message group or id, is treated as failure.
        if ((pdu = this.command.transform(msg)) != null && pdu.getMsgGroup() == 143 && pdu.getMsgId() == 1) {
            DirectoryEntry response = (DirectoryEntry)pdu;
            // Only a zero status read at 8 produces a value; any other status reports 1 with no
            // value.
            if (response.getInt(8) == 0) {
                int segmentNo = response.getInt(4);
                String path = response.routeToString();
                Vector list = new Vector();
                list.add(new Integer(segmentNo));
                list.add(path);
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
