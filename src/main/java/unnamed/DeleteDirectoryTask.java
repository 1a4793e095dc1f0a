package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/**
 * The class for executing background operation for reading value from module.
 */
public final class DeleteDirectoryTask implements Runnable
{
    private PendingOperation request = null;
    private AbstractTagValue processor = null;
    
    /**
     * Creates the read task for reading value from module.
     * 
     * @param operation the pending operation
     * @param owner the value holder
     */
    public DeleteDirectoryTask(PendingOperation operation, AbstractTagValue owner)
    {
        request = operation;
        processor = owner;
    }
    
    /**
     * Runs this task.
     */
    @Override
    public final void run()
    {
        ValueHolder vh = new ValueHolder();
        // The argument must be a Vector holding an AdcModuleKey (or null), an Integer module id
        // and a String module id, in that order.
        Vector params = (Vector)request.argument;
        AdcModuleKey key = (AdcModuleKey)params.get(0);
        int iModuleId = ((Integer)params.get(1)).intValue();
        String strModuleId = (String)params.get(2);

        DirectoryNameRecord named = new DirectoryNameRecord(iModuleId, strModuleId);
        // Only set address when full key is not null
        if(key != null)
        {
            named.setRoute(key.getGroup(), key.getBase(), key.getSlot());
        }

        ProtocolFrame pRsp = processor.transform(named);

        // Only a group 143 / id 6 reply is read as a status. A null reply or any other reply
        // reports 1, the same as a nonzero status.
        if((pRsp != null) &&
               (pRsp.getMsgGroup() == 143) &&
                   (pRsp.getMsgId() == 6))
        {
            // A reply with this group and id is assumed to be a DirNameStatusPacket, or the cast throws.
            DirNameStatusPacket statusPkt = (DirNameStatusPacket)pRsp;
            byte bStatus = statusPkt.getByte(4);

            vh.status = (bStatus == 0) ? 0 : 1;
            reportResult(vh);
        }
        else
        {
            vh.status = 1;
            reportResult(vh);
        }

        // Both fields are cleared only after reportResult(), which still needs request. The task
        // can therefore run only once.
        request = null;
        processor = null;
    }
    
    /**
     * Helper method for reporting read value.
     * 
     * @param vh the read value.
     */
    private void reportResult(ValueHolder vh)
    {
        OperationResultListener listener = request.listener;
        
        // With no listener, the read value is dropped.
        if(listener != null)
        {
            listener.onChanged(request.owner, vh);
        }
    }
}
