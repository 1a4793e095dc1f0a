/*
 * Unpacks a pending operation's argument vector into a drive configuration message, sends it
 * through the transport and hands the outcome to the operation's listener in a ValueHolder. A
 * matching reply yields status 0 or 1 with a vector of prefix text, address and route text; no
 * usable reply yields status 1 without a value. The request and transport are dropped at the end,
 * so each instance runs once.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/**
 * Sends a drive configuration request and reports the outcome to the
 * pending operation's listener.
 */
public final class PollRequestTask
  implements Runnable
{
	private PendingOperation request = null;

	private AbstractTagValue transport = null;

	public PollRequestTask(PendingOperation request, AbstractTagValue transport)
	{
	  this.request = request;
		this.transport = transport;
	}

	@Override
	public final void run()
	{
		ProtocolFrame frame = null;
		// Layout: 0 to 4 command, operation, address, index, data; 5 the module key; 6 the type; 7
		// a symbol, read only when type is above 0. byteValue truncates, so 300 becomes 44.
		Vector argument = (Vector) request.argument;
		int command   = ((Integer) argument.get(0)).byteValue();
		int operation = ((Integer) argument.get(1)).byteValue();
		int address   = ((Integer) argument.get(2)).byteValue();
		int index     = ((Integer) argument.get(3)).byteValue();
		int data      = ((Integer) argument.get(4)).intValue();

		AdcModuleKey key = (AdcModuleKey) argument.get(5);

		int group = key.getGroup();
		int base = key.getBase();
		int slot = key.getSlot();

		int type = ((Integer) argument.get(6)).intValue();
    DriveConfigMessage message;
		if (type > 0)
		{
			String symbol = (String) argument.get(7);
			message = new DriveConfigMessage((byte) 0, (byte) command, (byte) operation, (byte) address, (byte) index, type, symbol);
		}
    else
      message = new DriveConfigMessage((byte) 0, (byte) command, (byte) operation, (byte) address, (byte) index);

    message.setRoute(group, base, slot);
		int count = 0;
		boolean busy = true;
		boolean delivered = false;
    ValueHolder holder = new ValueHolder();

		// Only a busy reply sets busy again; a null or non-matching frame ends the loop after one
		// send, so at most 10 sends happen.
		while (busy && count < 10) // hardcode
		{
			busy = false;
			frame = transport.transform(message);

			if (frame != null && (frame.getMsgGroup() == 141) && (frame.getMsgId() == 0x11))
			{
				DriveStatus status = (DriveStatus) frame;

				if (status.getByte(6) == 2)	//  module busy
				{
					try
					{
						// An interrupted sleep leaves busy false, so this busy reply is then
						// reported as the final status.
						Thread.sleep(1000);
						busy = true;
					}
					catch (Exception ex)
					{
						AppLogger.logError(ex);
					}
				}

				if (!busy)
				{
					// Status byte 6 equal to 0 gives 0; any other non-busy value gives 1. Byte 3
					// selects the prefix A:, B: or C:, else null.
					int major = status.getByte(6) == 0 ? 0 : 1;
          holder.status = major;
          Vector vector = new Vector();
					int minor = status.getByte(3);

					switch (minor)
					{
						case 0:
							vector.add(null);
							break;

						case 1:
							vector.add("A:");
							break;

						case 2:
							vector.add("B:");
							break;

						case 3:
							vector.add("C:");
							break;

						default:
							vector.add(null);
						break;
					}

					int address0 = status.getInt(8);
          vector.add(new Integer(address0));

					String route = status.routeToString();
          vector.add(route);
          holder.value = vector;
          deliver(holder);
          delivered = true;
					// Leaving here skips the failure report below.
					break;
				}
			}

			++count;
		}

    // no usable reply: report failure
    if (!delivered)
		{
			int minor = 1;
      holder.status = minor;
      deliver(holder);
		}

    this.request = null;
		this.transport = null;
	}

	private void deliver(ValueHolder holder)
	{
    // With no listener the result is dropped.
    OperationResultListener listener = this.request.listener;
		if (listener != null)
      listener.onChanged(request.owner, holder);
	}
}
