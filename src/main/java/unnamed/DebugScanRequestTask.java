/*
 * Sends one command built from a pending request over a channel and reports the reply to the
 * request's listener. run reads an Integer code and a byte[] payload from the request's Vector
 * argument and wraps them in a CommandDataPacket. It then maps the reply to a ValueHolder status
 * before delivery. Afterwards the task drops both of its references, so each instance runs only
 * once.
 */
package unnamed;

import java.util.Vector;

public final class DebugScanRequestTask implements Runnable
{
    private PendingOperation request = null;
    private AbstractTagValue channel = null;


    public DebugScanRequestTask(
        PendingOperation request,
        AbstractTagValue channel)
    {
        this.request = request;
        this.channel = channel;
    }


    @Override
    public final void run()
    {      
        ValueHolder holder = new ValueHolder();
        Vector args = (Vector)this.request.argument;
        Integer boxedOperation = (Integer)args.get(0);
        int intOperation = boxedOperation.intValue();
        // A code of zero or less sends nothing and never calls the listener.
        if (intOperation > 0)
        {
            byte[] msgData = (byte[])args.get(1);
            CommandDataPacket msg = new CommandDataPacket(
                									(short)intOperation,
                									msgData);
            ProtocolFrame reply = this.channel.transform(msg);
            if (reply != null)
            {
                // Only a reply in group 0x87 with id 0x30 is read as data. Status 0 carries a
                // Vector holding the Integer from getShort(2) and the reply's command bytes. Any
                // other reply gives status 1, and no reply at all gives status 8.
                if (reply.getMsgGroup() == 0x87
                	&& reply.getMsgId() == 0x30)
                {
                	CommandDataReplyPacket thisMsg = (CommandDataReplyPacket)reply;
                	short localResult = thisMsg.getShort(2);
                    byte[] replyBytes = thisMsg.getCommandData();
                    Vector newReplyData = new Vector();
                    newReplyData.add(new Integer(localResult));
                    newReplyData.add(replyBytes);
                    holder.value = newReplyData;
                    holder.status = 0;
                }
                else
                {
                    holder.status = 1;
                }
            }
            else
            {
                holder.status = 8;
            }
            // This must run before the fields are cleared, because deliverResult reads request.
            deliverResult(holder);
        }
        this.request = null;
        this.channel = null;
    }


    private void deliverResult(
    		ValueHolder holder)
    {
        OperationResultListener listener = request.listener;
        if (listener != null)
        {
            listener.onChanged(request.owner, holder);
        }
    }
}
