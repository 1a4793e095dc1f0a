/*
 * Reads one PLC value a second after the task runs and records it as the PLC's forced state. run
 * waits and then defers to the inherited run. buildReply supplies the request and names this task
 * as its listener. onChanged decodes the reply.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlcState$Forced;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class DelayedForcedStateTask extends ReplyTask
{
  public DelayedForcedStateTask() {
    super(MessageQueueThread.getInstance(), PlcManager.getLink());
  }
  
  @Override
  public final void run() {
    try {
      // Exceptions from the wait or from the inherited run are swallowed.
      Thread.sleep(1000L);
      super.run();
    }
    catch (Exception ex) {}
  }
  
  @Override
  public final PendingOperation buildReply() {
    final PendingOperation cmd = new PendingOperation();
    final AdcProjectLink link = PlcManager.getLink();
    cmd.owner = link;
    cmd.operation = 86;
    final Vector argv = new Vector();
    argv.add(new Integer(1));
    argv.add(new long[] { AddressCodec.encodeAddress("SBR-001007") });
    cmd.argument = argv;
    cmd.listener = this;
    return cmd;
  }
  
  @Override
  public final void onChanged(final Object model, final ValueHolder info) {
    if (info.status != 0) {
      return;
    }
    final Vector list = (Vector)info.value;
    if (list.size() > 1) {
      final byte[] data = (byte[])list.get(1);
      if (data.length > 2) {
        int val = 0;
        // Bytes 0-1 are a big-endian count of the value bytes that follow. For example {0,2,1,0}
        // gives read 2 and val 256, so the state is ON; any nonzero val is ON.
        final int read = data[0] << 8 | (data[1] & 0xFF);
        for (int i = 0; i < read; ++i) {
          val = (val << 8 | (data[i + 2] & 0xFF));
        }
        PlcManager.setForced((val != 0) ? AdcPlcState$Forced.ON : AdcPlcState$Forced.OFF);
      }
    }
  }
}
