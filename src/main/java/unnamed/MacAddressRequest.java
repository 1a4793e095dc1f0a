package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/**
 * Builds the request that sends a name together with the MAC address of the
 * project link.
 * 
 */
public final class MacAddressRequest extends ReplyTask 
{
    private FileWorker owner = null;
	private String name = null;
	
    /**
     * Constructor instance.
     * 
     * @param owner The owning transfer.
     * @param network  The origination port for the reply.
     * @param request  The destination.
     * @param name     The name to set the module to.
     */
    public MacAddressRequest(FileWorker owner, TagPortCache network, Object request, String name) 
    {
    	super(network, request);
        this.owner = owner;
        this.name = name;
    }

    /** 
     * Builds the request using the values from this task, sets who to notify on the reply
     * and adds this class to notify as a listener for the reply.
     * 
     * @return The request to send.
     */
    public final PendingOperation buildReply()
    {
        PendingOperation reply = new PendingOperation();
        // payload must be an AdcProjectLink; it serves as both the reply owner and the source of
        // the MAC address.
        reply.owner = payload;
        reply.operation = 61;

        // Arguments in order: the constant 1, the MAC address, then the name.
        Vector args = new Vector();
        args.add(new Integer(1));
        args.add(((AdcProjectLink)payload).getMacAddress());
        args.add(name);
        reply.argument = args;
        // This task is the listener, so onChanged receives the result.
        reply.listener = this;
        return reply;
    }

    /**
     * Stores the return code of the operation in the owner and signals it.
     * 
     * @param owner  The original requestor.
     * @param result Contains the return code of the operation.
     */
    public final void onChanged(Object owner, ValueHolder result)
    {
        // The return code is stored before signal, so the owner sees it once woken.
        this.owner.level = result.status;
        this.owner.signal();
    }
	
}
