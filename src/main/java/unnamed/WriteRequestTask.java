/*
 * Writes a value to the module whose id is the Long in the request's Vector argument, then reports
 * the outcome to the request's listener. The value's type picks the WriteRequest constructor: a
 * Byte, an Integer, or a byte[] passed with its length. The reply from the channel decides the
 * status, 0 for success and 1 otherwise. Both references are cleared after reporting.
 */
package unnamed;

import java.util.Vector;

public final class WriteRequestTask implements Runnable
{
	private PendingOperation request = null;
	private AbstractTagValue channel = null;

	public WriteRequestTask(final PendingOperation _request,
			final AbstractTagValue _channel)
	{
		this.request = _request;
		this.channel = _channel;
	}

	public final void run()
	{
		ValueHolder retVal = new ValueHolder();

		Vector args = (Vector) this.request.argument;
		Long slot = (Long) args.get(0);
		Object value = args.get(1);
		WriteRequest pkt = null;

		if( value instanceof Byte )
		{
			byte byteData = ((Byte) value).byteValue();
			pkt = new WriteRequest(slot.longValue(), byteData);
		}
		else if( value instanceof Integer )
		{
			int intData = ((Integer) value).intValue();
			pkt = new WriteRequest(slot.longValue(), intData);
		}
		else if ( value instanceof byte[] )
		{
			byte[] data = (byte[]) value;
			pkt = new WriteRequest(slot.longValue(), data, data.length);
		}

		ProtocolFrame frame;

		if ((frame = this.channel.transform(pkt)) != null)
		{
			// Any reply other than group 135, id 6 is a failure. A matching reply is read as a
			// WriteRequestStatusRecord, and its byte 25 decides the result, with zero meaning
			// success.
			if( frame.getMsgGroup() != 135 ||
				frame.getMsgId() != 6 )
			{
				retVal.status = 1;
			}
			else
			{
				// Check to see if the value was set.
				byte data = ((WriteRequestStatusRecord)frame).getByte(25);
				// A non-zero response indicates a failure.
				if( data == 0 )
					retVal.status = 0;
				else retVal.status = 1;
			}
		}
		else
		{
			// Unlike ReadSetTask, no reply also gives status 1 here.
			retVal.status = 1;
		}

		// Notify the host that this was completed.
		if( this.request.listener != null )
			this.request.listener.onChanged( this.request.owner, retVal );

		// Clear all member references.
		this.request = null;
		this.channel = null;
	}
}
