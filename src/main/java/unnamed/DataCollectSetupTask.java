/*
 * Runs one request on a worker thread. It reads five arguments from the pending request, sends
 * them as a data-collect packet through the channel's transform call, and reports one status to
 * the request's listener. Status 0 comes with a Vector of source, destination and tier length.
 * Status 1 means a reply of the wrong kind or a nonzero result byte, and status 8 means no reply
 * came back.
 */
package unnamed;

import java.util.Vector;

public final class DataCollectSetupTask
  implements Runnable
{
  private PendingOperation request = null;
  private AbstractTagValue channel = null;

  public DataCollectSetupTask(PendingOperation request, AbstractTagValue channel)
  {
    this.request = request;
    this.channel = channel;
  }

  @Override
  public final void run()
  {
    byte src = 0;
    byte dest = 0;
    short tiersLength = 0;

    ValueHolder result = new ValueHolder();

    // Argument order is fixed: three Integers, a Long, then a long array. A different type in any
    // slot throws ClassCastException.
    Vector args = (Vector)this.request.argument;

    Integer h2 = (Integer)args.get(0);
    Integer l2 = (Integer)args.get(1);
    Integer m2 = (Integer)args.get(2);
    Long n2 = (Long)args.get(3);
    long[] tiersList = (long[])args.get(4);

    DataCollectPacket packet = new DataCollectPacket(h2.byteValue(), l2.byteValue(), m2.shortValue(), n2.longValue(), tiersList);

    ProtocolFrame rsp;
    if ((rsp = this.channel.transform(packet)) != null)
    {
      if ((rsp.getMsgGroup() == 135) && (rsp.getMsgId() == 64))
      {
        DataCollectResponse resPacket = (DataCollectResponse)rsp;

        // The value of getByte(4) is the result code; only zero yields values.
        if (resPacket.getByte(4) == 0)
        {
          src = resPacket.getByte(0);
          dest = resPacket.getByte(1);
          tiersLength = resPacket.getShort(2);

          Vector vRes = new Vector();
          vRes.add(new Integer(src));
          vRes.add(new Integer(dest));
          vRes.add(new Integer(tiersLength));

          result.value = vRes;
          result.status = 0;
        }
        else
        {
          result.status = 1;
        }

        sendResult(result);
      }
      else
      {
        result.status = 1;

        sendResult(result);
      }

    }
    else
    {
      result.status = 8;
      sendResult(result);
    }

    this.request = null;
    this.channel = null;
  }

  private void sendResult(ValueHolder result)
  {
    if (this.request.listener != null)
    {
      this.request.listener.onChanged(this.request.owner, result);
    }
  }
}
