package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

public final class ModuleRequestTask implements Runnable
{
	private PendingOperation request = null;
	private AbstractTagValue channel = null;

	public ModuleRequestTask(final PendingOperation _request,
			final AbstractTagValue _channel)
	{
		this.request = _request;
		this.channel = _channel;
	}

	public final void run()
	{
		ValueHolder retVal = new ValueHolder();

		// The argument vector holds the module key, op type, file type, size and data, in that
		// order.
		Vector args = (Vector) this.request.argument;
		AdcModuleKey module = (AdcModuleKey) args.get(0);
		int opType = ((Integer) args.get(1)).intValue();
		int fileType = ((Integer) args.get(2)).intValue();
		int size = ((Integer) args.get(3)).intValue();
		byte[] data = (byte[]) args.get(4);

		// Only request types 1 to 3 are supported.
		if( opType != 1 && opType != 2 && opType != 3 )
		{
			// Code 1 means failure; the listener is still told.
			retVal.status = 1;
			this.reportResult(retVal);

			// Clear all member references.
			this.request = null;
			this.channel = null;
			return;
		}

	ProtocolFrame responseFrame = null;
		// Group, base, slot and op type are cut to a byte and size to a short, so larger values
		// wrap.
		GroupConfigMessage msgFrame = new GroupConfigMessage((byte)module.getGroup(),
					(byte)module.getBase(),
					(byte)module.getSlot(),
					(byte)opType,
					fileType,
					(short)size,
					data);

		// A flag signalling that a valid response has been received.
		boolean bDataReceived = false;

		if ((responseFrame = this.channel.transform(msgFrame)) != null)
		{
			// Only a reply with group 129 and id 27 counts; its flag 8 being zero means success.
			if( responseFrame.getMsgGroup() == 129 &&
				responseFrame.getMsgId() == 27 )
			{
				PortRecord port = (PortRecord)responseFrame;

				// Save the error response that could be returned.
				if( port.getFlag(8) == 0 )
					retVal.status = 0;
				else retVal.status = 1;
				bDataReceived = true;
			}
		}
		// No reply, or a reply of any other kind, reports code 1.
		if ( !bDataReceived )
		{
			// Prepare the appropiate error response.
		retVal.status = 1;
		}

		this.reportResult(retVal);

		// Clear all member references.
		this.request = null;
		// With both references cleared, running the task a second time throws.
		this.channel = null;
	}

	/** Common routine to report the result back to the caller. */
	private void reportResult(final ValueHolder _status)
	{
		if( this.request.listener != null )
		{
			this.request.listener.onChanged( this.request.owner, _status );
		}
	}
}
