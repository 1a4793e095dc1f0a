package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

// request carrying a module slot and module key
public final class ModuleKeyNode extends ReplyTask
{
	private ChunkedFileUploader parent = null;
	private int slot = 0;        // module slot position
	private AdcModuleKey moduleKey = null;  // module identification

	// constructor
	public ModuleKeyNode(ChunkedFileUploader parent, TagPortCache button,
		Object userData, int slot, AdcModuleKey key)
	{
		super(button, userData);
		this.parent = parent; this.slot = slot;
		moduleKey = key;
	}

	// builds the request operation
	@Override
	public final PendingOperation buildReply()
	{
		PendingOperation op = new PendingOperation();
		// The reply is routed to the owner taken from this task's payload.
		op.owner = this.payload; op.operation = 91;
        
		// encode argument vector
		Vector argument = new Vector();
		// Argument order is the slot first, then the module key.
		argument.add(new Integer(slot));
		argument.add(moduleKey);
		op.argument = argument;

		// The reply comes back through onChanged on this task.
		op.listener = this;
		return op;
	}

	// reply callback
	@Override
	public final void onChanged(Object data, ValueHolder arg)
	{
		// The reply value is stored in the parent before flush, so flush sees the new level.
		parent.level = arg.status;
		parent.signal();
	}
}
