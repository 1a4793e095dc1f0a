/*
 * Sends a directory-name request built from a pending operation's arguments through a tag value
 * and reports the outcome to the operation's listener. A matching reply with response code 0
 * yields the address space and route text with status 0; any other reply gives status 1.
 * References are cleared after one run.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/**
 * Snapshot task
 */
public final class SnapshotTask
        implements Runnable
{
    /** underlying operation for this task */
    private PendingOperation operation;
    /** target that handles the request of this task */
    private AbstractTagValue tagValue;

    public SnapshotTask(PendingOperation operation, AbstractTagValue tagValue)
    {
        this.operation = null;
        this.tagValue = null;
        this.operation = operation;
        this.tagValue = tagValue;
    }

    @Override
    public final void run()
    {
        ValueHolder result = new ValueHolder();
        PendingOperation pendingoperation = operation;
        // The argument must be a Vector holding a module key (may be null), the module number as
        // an Integer and the group name, in that order.
        Vector v = (Vector)pendingoperation.argument;
        AdcModuleKey key = (AdcModuleKey)v.get(0);
        int moduleNumber = ((Integer)v.get(1)).intValue();
        String groupName = (String)v.get(2);
        DirNameRequest request = new DirNameRequest(moduleNumber, groupName);
        if(key != null)
            request.setRoute(key.getGroup(), key.getBase(), key.getSlot());
        ProtocolFrame frame = tagValue.transform(request);
        // Only a frame with message group 143 and id 2 is read as a DirectoryRecord; a null or
        // different reply is reported as status 1.
        if(frame != null && frame.getMsgGroup() == 143 && frame.getMsgId() == 2)
        {
            DirectoryRecord directoryrecord = (DirectoryRecord)frame;
            int responseCode = directoryrecord.getInt(8);
            if(responseCode == 0)
            {
                int addressSpace = directoryrecord.getInt(4);
                String routePath = directoryrecord.routeToString();
                Vector vector = new Vector();
                vector.add(new Integer(addressSpace));
                vector.add(routePath);
                Vector vector1 = vector;
                result.value = vector1;
                result.status = 0;
            } else
            {
                result.status = 1;
            }
            // Delivery has to come before the fields are cleared below, because deliver reads
            // operation.
            deliver(result);
        } else
        {
            result.status = 1;
            deliver(result);
        }
        operation = null;
        tagValue = null;
    }

    private void deliver(ValueHolder val)
    {
        PendingOperation pendingoperation = operation;
        OperationResultListener listener;
        if((listener = pendingoperation.listener) != null)
            listener.onChanged(operation.owner, val);
    }
}
