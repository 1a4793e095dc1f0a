/*
 * Asks a module for a file's size and reports the outcome to the pending operation's listener. The
 * request argument must be a Vector holding a module key (may be null), a node number and a file
 * name. A non-null key routes the frame to its group, base and slot. A reply with group 0x8f, id
 * 14 and status byte 0 yields status 0 with a one-element Vector holding the size. A null reply,
 * any other reply, or a non-zero status reports status 1 with no value.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

public final class ModuleFileSizeReader implements Runnable {

    private PendingOperation request = null;
    private AbstractTagValue connection = null;

    public ModuleFileSizeReader(PendingOperation owner, AbstractTagValue connector) {
        request = owner;
        connection = connector;
    }

    @Override
    public final void run() {

        ValueHolder holder = new ValueHolder();

        Vector vect = (Vector) request.argument;
        AdcModuleKey module = (AdcModuleKey) vect.get(0);
        int nodeNumber = ((Integer) vect.get(1)).intValue();
        String filename = (String) vect.get(2);
        GetFileNameRecord frame = new GetFileNameRecord(nodeNumber, filename);
        if(module != null) {
            frame.setRoute(module.getGroup(), module.getBase(), module.getSlot());
        }
        ProtocolFrame statusFrame = connection.transform(frame);

        if((statusFrame != null) && (statusFrame.getMsgGroup() == 0x8f) && (statusFrame.getMsgId() == 14)) {
            SessionStatusResponse response = (SessionStatusResponse) statusFrame;
            byte status = response.getByte(8);
            if(status == 0) {
                int fileSize = response.getInt(4);
                Vector fileSizeVect = new Vector();
                fileSizeVect.add(new Integer(fileSize));
                holder.value = fileSizeVect;
                holder.status = 0;
            } else {
                holder.status = 1;
            }
            notifyListener(holder);
        } else {
            holder.status = 1;
            notifyListener(holder);
        }
        // The references are cleared only after the listener is notified, so a second run call
        // fails on the null request.
        request = null;
        connection = null;
    }

    private void notifyListener(ValueHolder value) {
        OperationResultListener listener = request.listener;
        if(listener != null) {
            listener.onChanged(request.owner, value);
        }
    }

}
