/*
 * Sends one module file chunk request built from a pending operation's arguments, and resends it
 * while the reply asks to wait. It then hands the last reply's fields and a status code to the
 * operation's listener. Waiting is capped by a running total of the delays.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

public final class ModuleChunkTransferTask implements Runnable {
  private PendingOperation operation = null;
  private AbstractTagValue  channel = null;

  /**
   * Constructs a read module file task.
   * @param o PendingOperation
   * @param c the channel to transform messages
   */
  public ModuleChunkTransferTask(PendingOperation o, AbstractTagValue c) {
    operation = o;
    channel = c;
  }

  /**
   * Sends the module file request, polls while the reply asks to wait,
   * and reports the result to the operation's listener.
   */
  public final void run() {
    ProtocolFrame resp = null;
    ValueHolder rc = new ValueHolder();
    // Argument order: module key (null skips routing), file number, start offset, data size, and
    // data bytes, which are read only when the size is positive.
    Vector args = (Vector)operation.argument;
    // get metadata and payload
    AdcModuleKey mk = (AdcModuleKey)args.get(0);
    int fileNum = ((Integer)args.get(1)).intValue();
    int startOffset = ((Integer)args.get(2)).intValue();
    int dataSize = ((Integer)args.get(3)).intValue();
    byte[] data = null;
    SessionChunkPacket msm;
    if(dataSize > 0) {
      data = (byte[])args.get(4);
      msm = new SessionChunkPacket(fileNum, startOffset, dataSize, data);
      } else {
      msm = new SessionChunkPacket(fileNum, startOffset);
      }
    if(mk != null) {
      msm.setRoute(mk.getGroup(), mk.getBase(), mk.getSlot());
      }
    int s = 0;
    ChunkPacket lastMsm = null;
    while (s < 30000 && (channel.isActive() == false)) {
      resp = channel.transform(msm);
      if (resp instanceof ChunkPacket) {
        lastMsm = (ChunkPacket)resp;
        if (lastMsm.getInt(16) > 0) {
          // A positive value at offset 16 means wait; a zero delay becomes 1000 ms, so thirty such
          // replies reach 30000 and stop the loop.
          int delay = lastMsm.routeToString();
          if (delay == 0) {
            delay = 1000;
            }
          s+=delay;
          // On interrupt the flag is restored and polling stops.
          try{ Thread.sleep(delay); } catch(InterruptedException ie) { Thread.currentThread().interrupt(); break; } catch(Exception se) {}
          } else {
          break;
          }
        } else {
        break;
        }
      } // end while

    if (lastMsm != null) {
      Vector entry = new Vector();
      entry.add(new Integer(lastMsm.routeToString()));
      entry.add(new Integer(lastMsm.getInt(4)));
      entry.add(new Integer(lastMsm.getInt(8)));
      entry.add(new Integer(lastMsm.getInt(12)));
      rc.value = entry;
      int tmp = lastMsm.getInt(16);
      // Offset 16 of 0 gives status 0, -2 gives 10, and anything else gives 1; if no ChunkPacket
      // reply was received the status is 8.
      rc.status = (tmp == 0 ? 0 :
              (tmp == -2 ? 10 :
              1));
      } else {
      rc.status = 8;
      }
    OperationResultListener listener = operation.listener;
    if (listener != null)
      listener.onChanged(operation.owner, rc);
    // Clearing both references means a second run fails on the null operation.
    operation = null;
    channel = null;
  }
}
