package unnamed;

import java.util.Vector;

/**
 *  Sends an array-element write over the channel and reports the
 *  error state of the response to the request's listener
 *
 */
public final class ArrayWriteRequestTask implements Runnable
{
	private PendingOperation request;
	private AbstractTagValue connection;
	
	public ArrayWriteRequestTask(PendingOperation theRequest, AbstractTagValue theChannel)
	{
		this.request = theRequest;
		this.connection = theChannel;
	}
	
	/**
	 * The method that actually performs the work of the thread
	 */
	public final void run()
	{
		// result holder
		ValueHolder value = new ValueHolder();

		// The argument must be a Vector with the id array at index 0 and the setting at index 1,
		// as a Byte, Integer or byte[].
		Vector args = (Vector)request.argument;
		long[] aIds = (long[])args.get(0);
		Object configValue = args.get(1);
		ArrayElementWriteRequest writeRequest = null;
		
		// determine type from the argument
		if(configValue instanceof Byte)
		{
			byte setting = ((Byte)configValue).byteValue();
			writeRequest = new ArrayElementWriteRequest(aIds, setting);
		}
		else if(configValue instanceof Integer)
		{
			int setting = ((Integer)configValue).intValue();
			writeRequest = new ArrayElementWriteRequest(aIds, setting);
		}
		else if(configValue instanceof byte[])
		{
			byte[] setting = (byte[])configValue;
			writeRequest = new ArrayElementWriteRequest(aIds, setting, setting.length);
		}
		
		ProtocolFrame response;
		if((response = connection.transform(writeRequest)) != null)
		{
			// Only group 135, id 22 counts as a status reply, and its byte 25 is the error code;
			// zero is success. Any other reply, or none, reports 1.
			if(response.getMsgGroup() == 135 && response.getMsgId() == 22)
			{
				ArrayElementWriteStatusPacket stat = (ArrayElementWriteStatusPacket)response;
				byte errorCode = stat.getByte(25);
				if(errorCode == 0)
				{
					value.status = 0;
				}
				else
				{
					value.status = 1;
				}
			}
			else
			{
				// incorrect packet was returned
				value.status = 1;
			}
		}
		else
		{
			// there was no response
			value.status = 1;
		}
		
		// notify the listener
		if(request.listener != null)
		{
			// The listener receives 0 for success or 1 for any failure, with the request owner as
			// source.
			request.listener.onChanged(request.owner, value);
		}
		
		// release this task
		request = null;
		connection = null;
	}
}
