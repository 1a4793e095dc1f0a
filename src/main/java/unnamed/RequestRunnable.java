/*
 * Carries out one pending operation on a worker thread. Unless the owning project link reports
 * status 1, it builds a version config from the request's first two Integer arguments, resolves a
 * reply packet through the tag value, and turns a group 141, id 3 reply into a status and, on
 * success, a vector of four reply values plus a started heartbeat thread stored on the session.
 * The result then goes to the request's listener and every reference is dropped.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class RequestRunnable
    implements Runnable
{
    private PendingOperation request = null;
    private AbstractTagValue port = null;
    private OperandSet session = null;
    private Object dispatcher  = null;

    public RequestRunnable(PendingOperation r, AbstractTagValue vx, OperandSet agent, TagPortCache ap, Object d)
    {
        request = r;
        port = vx;
        session = agent;
        dispatcher = d;
    }
    
    @Override
    public void run()
    {
        ValueHolder hold;
        (hold = new ValueHolder()).status = 1;
        
        if (request.owner instanceof AdcProjectLink &&
          ((AdcProjectLink)request.owner).getStatus() == 1)
        {
            hold.status = 905;
        }
        else
        {
            Vector v;
            // request.argument must be a Vector whose first two elements are Integers; anything
            // else throws here.
            Integer diskId    = (Integer)(v = (Vector)request.argument).get(0);
            Integer firmwVer  = (Integer)v.get(1);
            TimeoutVersionConfig version = new TimeoutVersionConfig(diskId.intValue(), firmwVer.intValue());

    
            ProtocolFrame pkt;
            if ((pkt = port.resolve(version)) != null)
            {
                if (pkt.getMsgGroup() == 141 &&
                    pkt.getMsgId() == 3)
                {
                    FirmwareInfoResponse packet = (FirmwareInfoResponse)pkt;
                    int returnCode = packet.getInt(0);
                    
                    // Return codes 1 and 5 both succeed, mapping to status 0 and 2; code 2 maps to
                    // 905, code 4 to 908 and any other code to 900.
                    if (returnCode == 1 || returnCode == 5)
                    {
                        hold.status = (returnCode == 1 ? 0 : 2);

                        // The heartbeat thread is created and started only on success, and stored
                        // on the session.
                        HeartbeatThread s = new HeartbeatThread(
                                HeartbeatQueue.getInstance(),dispatcher);

                        session.handler = s;
                        s.thread.start();

                        Vector vOUT;
                        hold.value = vOUT = new Vector();

                        // Reply values come from fixed offsets, ints at 4 and 8, the byte at 15
                        // and an int at 16, added in that order.
                        vOUT.add(new Integer(packet.getInt(4)));

                        vOUT.add(new Integer(packet.getInt(8)));
                        
                        vOUT.add(new Integer(packet.getByte(15)));
                        
                        vOUT.add(new Integer(packet.getInt(16)));
                    }
                    else if (returnCode == 2)
                        hold.status = 905;
                    else if (returnCode == 4)
                        hold.status = 908;
                    else
                        hold.status = 900;
                }
            }
        }

        // notifyResult reads request, so it must run before clearFields sets it to null.
        notifyResult(hold);
        clearFields();
    }
    
    /**
     * Releases the references held by this task.
     */
    private void clearFields()
    {
        request = null;
        port = null;
        session = null;
        dispatcher = null;
    }
    
    private void notifyResult(ValueHolder hold)
    {
        OperationResultListener listener;
        
        // A request without a listener finishes without notifying anyone.
        if ((listener = request.listener) != null)
            listener.onChanged(request.owner,hold);
    }
}
