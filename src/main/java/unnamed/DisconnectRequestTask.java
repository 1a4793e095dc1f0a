package unnamed;

/**
 * Requests a status from the tag value and reports the resulting code
 * to the listener of the pending operation.
 */
public final class DisconnectRequestTask implements Runnable
{

	private PendingOperation operation = null;
	private AbstractTagValue owner = null;
	
	public DisconnectRequestTask(PendingOperation pOp, AbstractTagValue ctx)
	{
		this.operation = pOp;
		this.owner = ctx;
	}
	
	/**
	 * Sends the request, maps the response to a result code and reports it.
	 */
	public final void run()
	{
		ProtocolFrame response = null;
		ValueHolder w = new ValueHolder();
		DisconnectRequest eb = new DisconnectRequest();
		// Only a group 0x8d, id 0x04 response is read as a result code. A null or any other
		// response reports 904.
		if((response = this.owner.transform(eb))!=null && response.getMsgGroup() == 0x8d
				&& response.getMsgId() == 0x04)
		{
			ResultCodeResponse resp = (ResultCodeResponse)response;
			int oResult = resp.getInt(0);
			// Code 1 maps to 0, code 2 to 905, and every other code to 900.
			if (oResult == 1)
			{
				w.status = 0;
			}
			else if (oResult == 2)
			{
				w.status = 905;
			}else
			{
				w.status = 900;
			}
			// Must report before clear, since reportResult reads operation.
			this.reportResult(w);
			this.clear();
		}else
		{
			w.status = 904;
			this.reportResult(w);
			this.clear();
		}
		this.clear();
	}
	
	/**
	 * Just clear the variables that we are holding right now
	 */
	private void clear()
	{
		this.operation = null;
		this.owner = null;
	}
	
	/**
	 * Reports the result back to listener that requested this read status
	 */
	private void reportResult(ValueHolder w)
	{
		// Without a listener the result is dropped.
		if(this.operation.listener!=null)
		{
			this.operation.listener.onChanged(this.operation.owner, w);
		}
	}
}
