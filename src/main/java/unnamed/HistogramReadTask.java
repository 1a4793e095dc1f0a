/*
 * Runs one histogram read on a worker thread. It takes group, base and slot numbers from the
 * request's Vector argument and sends them in a SampleHeader through the channel's transform call,
 * then reports a ValueHolder to the request's listener. A reply with group 135, id 66 and status
 * byte 0 gives status 0 and a Vector of id, slot, full count and data bytes. Any other reply gives
 * status 1, and no reply gives status 8. Both fields are cleared at the end, so each task serves a
 * single run.
 */
package unnamed;

import java.util.Vector;

public final class HistogramReadTask implements Runnable
{
   private PendingOperation request = null;
   private AbstractTagValue channel = null;

   public HistogramReadTask(PendingOperation request, AbstractTagValue channel) {
      this.request = request;
      this.channel = channel;
   }

   public final void run() {
      ValueHolder result = new ValueHolder();
      Vector params = (Vector)this.request.argument;
      // The argument Vector must hold three Integers in the order group, base, slot; each one is
      // cut to a byte below.
      int groupNum = (Integer)params.get(0);
      int baseNum = (Integer)params.get(1);
      int slotNum = (Integer)params.get(2);
      SampleHeader sh = new SampleHeader((byte)groupNum, (byte)baseNum, (byte)slotNum);
      ProtocolFrame reply;
      if ((reply = this.channel.transform(sh)) != null) {
         if (reply.getMsgGroup() == 135 && reply.getMsgId() == 66) {
            SampleDataPacket pkt = (SampleDataPacket)reply;
            int status;
            // Byte 2 of the reply carries the status; only 0 counts as success, and every other
            // value reports status 1 with no data.
            if ((status = pkt.getByte(2)) == 0) {
               int id = pkt.getByte(0);
               int slot = pkt.getByte(1);
               int numFull = pkt.getByte(3);
               byte[] data = pkt.routeToString();
               Vector results = new Vector();
               results.add(id);
               results.add(slot);
               results.add(numFull);
               results.add(data);
               result.value = results;
               result.status = 0;
            } else {
               result.status = 1;
            }

            this.deliverResult(result);
         } else {
            result.status = 1;
            this.deliverResult(result);
         }
      } else {
         result.status = 8;
         this.deliverResult(result);
      }

      // The references are dropped after the result is delivered, and deliverResult reads the
      // request, so this must come last.
      this.request = null;
      this.channel = null;
   }

   private void deliverResult(ValueHolder result) {
      // With no listener set, the result is discarded.
      if (this.request.listener != null) {
         this.request.listener.onChanged(this.request.owner, result);
      }

   }
}
