/*
 * Performs one force request for a tag address. It unpacks the address, force flag and value from
 * the pending operation's argument vector, sends a message over the connection and turns the reply
 * into a status code. It then passes that code to the request's listener, if one is set. When run
 * finishes, both the request and connection references are null.
 */
package unnamed;

import java.util.Vector;

public final class TagForceRequestTask implements Runnable {
	
	private PendingOperation request = null;
	private AbstractTagValue connection = null;
	
	public TagForceRequestTask(PendingOperation request, AbstractTagValue connection)
	{
		this.request = request;
		this.connection = connection;
	}
	
	
	@Override
	public final void run() {
		
		ValueHolder result = new ValueHolder();
		
		//retrieve arguments
		Vector args = (Vector) this.request.argument;
		
		Long addr = (Long) args.get(0);
		long address = addr;
		Integer t = (Integer) args.get(1);
		int tag = t;
		boolean access = true;
		// A nonzero tag means force on, and the flag is sent as byte 1 or 0.
		if (tag == 0) {
			access = false;
		}
		Object object = args.get(2);
		SystemMessage msg = null;
		if (object instanceof Byte) {
			// Masking gives 0 to 255, so a Byte of -1 is sent as 255.
			int bytevalue = ((Byte) object).intValue() & 0xFF;
			msg = new SystemMessage(address, (byte) (access ? 1 : 0), bytevalue);
		} else if (object instanceof Integer) {
			int intvalue = ((Integer) object).intValue();
			msg = new SystemMessage(address, (byte) (access ? 1 : 0), intvalue);
		} else if (object instanceof byte[]) {
			byte[] barray = (byte[]) object;
			// Arrays shorter than four bytes are right-aligned in a zero-filled four-byte array,
			// so {0x12, 0x34} becomes {0, 0, 0x12, 0x34}. Longer arrays pass unchanged.
			if (barray.length < 4) {
				byte[] copy = barray;
				barray = new byte[4];
				System.arraycopy(copy, 0, barray, 4 - copy.length, copy.length);
			}
			msg = new SystemMessage(address, (byte) (access ? 1 : 0), barray, barray.length);
		} 
		
		ProtocolFrame reply = this.connection.transform(msg);
		
		
		if (reply != null) {
			// Only a reply in group 135 with id 32 is read as a status block. Its byte 3 maps 0 to
			// 0, 1 to 500, 2 to 501 and anything else to 1, and any other reply or no reply also
			// gives 1.
			if (reply.getMsgGroup() == 135 && reply.getMsgId() == 32) 
			{
				StatusBlock sb = (StatusBlock) reply;
				byte state = sb.getByte(3);
				if (state == 0) 
				{
					result.status = 0;
				} 
					else if (state == 1) 
					{
						result.status = 500; 
					} 
					else if (state == 2) 
					{
						result.status = 501; 
					} 
						else 
						{
							result.status = 1; 
						}
			}
			else
			{
				result.status = 1;
			}
		} 
			else 
			{
				result.status = 1;
			}
		
		//alert the task that this side is finished
		if(this.request.listener != null)
		{
			this.request.listener.onChanged(this.request.owner, result);
		}
		this.request = null;
		this.connection = null;
	}
}
