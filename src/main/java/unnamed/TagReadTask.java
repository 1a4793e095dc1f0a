/*
 * Sends a read instruction built from the request's address, index and length, and reports the
 * reply to the request's listener. A reply of group 129, id 129 whose getByte(1) is zero gives
 * status 0, with a Vector of getByte(0), getShort(2), getShort(4) and the config data. Every other
 * outcome, including no reply, gives status 1.
 */
package unnamed;

import java.util.Vector;

public final class TagReadTask
  implements Runnable
{
  private PendingOperation request = null;
  private AbstractTagValue channel = null;

  public TagReadTask(PendingOperation request, AbstractTagValue channel)
  {
    this.request = request;
    this.channel = channel;
  }

  @Override
  public final void run()
  {
    ValueHolder result = new ValueHolder();

    Vector values = (Vector)this.request.argument;
    Integer addr = (Integer)values.get(0);
    // Arguments must be three Integers, in the order address, index, length.
    Integer idx = (Integer)values.get(1);
    Integer length = (Integer)values.get(2);

    ModbusNodeInstruction instr = new ModbusNodeInstruction(addr.byteValue(), idx.shortValue(), length.shortValue());
    ProtocolFrame msg;
    if ((msg = this.channel.transform(instr)) != null)
    {
      if ((msg.getMsgGroup() == 129) && (msg.getMsgId() == 129))
      {
        ModbusNodeRecord rsp = (ModbusNodeRecord)msg;

        if (rsp.getByte(1) == 0)
        {
          Vector ret = new Vector();

          ret.add(new Integer(rsp.getByte(0)));
          ret.add(new Integer(rsp.getShort(2)));
          ret.add(new Integer(rsp.getShort(4)));
          ret.add(rsp.getConfigData());

          result.value = ret;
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
      result.status = 1;
      sendResult(result);
    }

    this.request = null;
    this.channel = null;
  }

  private void sendResult(ValueHolder result)
  {
    // With no listener the result is discarded.
    if (this.request.listener != null)
    {
      this.request.listener.onChanged(this.request.owner, result);
    }
  }
}
