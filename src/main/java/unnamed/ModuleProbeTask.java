/*
 * Runs once: reads the module key from the pending operation's argument vector, sends a short data
 * block routed to that group, base and slot through the transport, and reports status 0 to the
 * listener when the reply has group 141, id 33 and byte 2 equal to 1, or status 1 otherwise,
 * including when there is no reply.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

// Sends a module probe request and reports the result to the listener.
public final class ModuleProbeTask implements Runnable
{
	private PendingOperation moduleSource = null;

	private AbstractTagValue transport = null;

	public ModuleProbeTask(PendingOperation op, AbstractTagValue tv)
	{
		moduleSource = op;
		transport = tv;
	}

	@Override
	public final void run()
	{
		ValueHolder wr = new ValueHolder();
		@SuppressWarnings("unchecked")
		Vector<Object> args = (Vector<Object>) moduleSource.argument;
		AdcModuleKey key = (AdcModuleKey) args.get(0);
		int group = key.getGroup();
		int base = key.getBase();
		int slot = key.getSlot();
		ShortDataBlock dataBlock;
		(dataBlock = new ShortDataBlock()).setRoute(group, base, slot);
		ProtocolFrame responseFrame = transport.transform(dataBlock);
		wr.status = 1;
		if (responseFrame != null && responseFrame.getMsgGroup() == 141 && responseFrame.getMsgId() == 33)
		{
			ResultCodeMessage res = (ResultCodeMessage) responseFrame;
			if ((res.getByte(2) == 1))
			{
				wr.status = 0;
			}
		}
		if (moduleSource.listener != null)
		{
			moduleSource.listener.onChanged(moduleSource.owner, wr);
		}
		// Both references are cleared after reporting, so the task cannot run a second time.
		moduleSource = null;
		transport = null;
	}
}
