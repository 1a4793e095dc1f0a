package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/**
 * Sends a request to the PLC to read the status of a module and reports the result.
 */
public final class ModuleReadTask implements Runnable
{
	// instance attrs
	private PendingOperation request = null;
	private AbstractTagValue channel = null;

	public ModuleReadTask(PendingOperation request, AbstractTagValue channel)
	{
		this.request = request;
		this.channel = channel;
	}

	@Override
	public final void run()
	{
		ValueHolder result = new ValueHolder();

		// get the input parameters
		Vector inputs = (Vector)this.request.argument;
		// The argument vector must hold, in order, the module key (which may be null), the module
		// id as an Integer and the table name.
		AdcModuleKey moduleKey = (AdcModuleKey)inputs.get(0);
		int moduleID = ((Integer)inputs.get(1)).intValue();
		String tableName = (String)inputs.get(2);

		// create the packet to send to the PLC
		DirNamePacket packet = new DirNamePacket(moduleID, tableName);
		if (moduleKey != null)
		{
			packet.setRoute(moduleKey.getGroup(), moduleKey.getBase(), moduleKey.getSlot());
		}

		// send the packet to the PLC
		ProtocolFrame reply = this.channel.transform(packet);
		// No reply, or any reply other than group 143 and id 4, reports 1.
		if (reply == null || reply.getMsgGroup() != 143 ||
			reply.getMsgId() != 4)
		{
			result.status = 1;
			notifyResult(result);
		}
		else
		{
			// this is the reply with the status
			DirNameStatusPacket status = (DirNameStatusPacket)reply;
			byte statusByte = status.getByte(0x04);
			// The byte at offset 4 of the status reply decides the result: zero reports 0,
			// anything else reports 1.
			if (statusByte == 0x0000)
			{
				result.status = 0;
			}
			else
			{
				result.status = 1;
			}
			notifyResult(result);
		}

		// Fields are cleared after notifying, so an instance runs once. notifyResult reads
		// request, so it must come before this.
		this.request = null;
		this.channel = null;
	}

	/**
	 * Notifies the listener of the request, if there is one, of the result.
	 *
	 * @param status <code>ValueHolder</code> containing the result
	 */
	private void notifyResult(ValueHolder status)
	{
		// call back the listener of the request
		if (this.request.listener != null)
		{
			this.request.listener.onChanged(this.request.owner, status);
		}
	}
}
