/*
 * Builds a request from the pending operation's Integer argument, sends it through the transport
 * and reports the result to the operation's listener with the operation's owner. A reply counts
 * only when the transport returns a frame with group 0x81 and id 0x89 whose first short equals the
 * argument. Any other outcome, including a null frame, delivers status 1 with no value.
 */
package unnamed;

import java.util.Vector;

public final class ReadResponseTask implements Runnable {

    private PendingOperation context = null;
    private AbstractTagValue transport = null;


    public ReadResponseTask(PendingOperation context, AbstractTagValue transport) {
        this.context = context;
        this.transport = transport;
    }

    /*
    Sends the request and passes the parsed reply, or a failure status, to the listener.
    */

    @Override
    public final void run() {

        ValueHolder holder = new ValueHolder();
        Integer int_ = (Integer)this.context.argument;
        GsDriveNodeMessage request = new GsDriveNodeMessage((byte)int_.intValue());
        ProtocolFrame frame2 = this.transport.transform(request);
        if (frame2 != null && frame2.getMsgGroup() == 0x81 && frame2.getMsgId() == 0x89) {
            GsDriveConfigMessage response = (GsDriveConfigMessage)frame2;
            if (response.getShort(0) == (short)int_.intValue()) {
                // On success the vector holds the shorts at offsets 0, 4 and 6, with status 0;
                // offset 2 is not copied.
                Vector vector = new Vector();

                vector.add(new Integer(response.getShort(0)));
                vector.add(new Integer(response.getShort(4)));
                vector.add(new Integer(response.getShort(6)));

                holder.value = vector;
                holder.status = 0;
            } else {
                holder.status = 1;
            }
            deliverResult(holder);
        } else {
            holder.status = 1;
            deliverResult(holder);
        }
        // With both references cleared, a second call to run would throw, so each instance handles
        // one request.
        this.context = null;
        this.transport = null;
    }

    private void deliverResult(ValueHolder holder) {
        if (this.context.listener != null) {
            this.context.listener.onChanged(this.context.owner, holder);
        }
    }
}
