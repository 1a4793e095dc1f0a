package unnamed;

/**
 * This class handles a response from the plc for an operation.
 */
public final class ModuleStatusResponseHandler implements Runnable
{
    /** the pending request. */
    private PendingOperation request = null;
    
    /** the channel to read from. */
    private AbstractTagValue channel = null;

    /**
     * Constructor.
     * @param op the op requesting.
     * @param channel the channel to read from.
     */
    public ModuleStatusResponseHandler(PendingOperation op, AbstractTagValue channel)
    {
        request = op;
        this.channel = channel;
    }

    /**
     * Handle the request, by reading the status.
     */
    @Override
    public final void run()
    {
        // prepare to send back results
        ValueHolder status = new ValueHolder();

        // send out status message
        ModuleStatusMessage cmd = new ModuleStatusMessage();
        ProtocolFrame response;

        // A null reply means no response and gives status 904.
        if ((response = channel.transform(cmd)) != null) 
        {
        	// Only group 141, id 81 is read as a result code; the cast below relies on that pair.
        	if (response.getMsgGroup() == 141 && 
        	    response.getMsgId() == 81)
        	{            	    
        	    ModuleStatusResultCodeResponse resultCode = (ModuleStatusResultCodeResponse)response;
        	    // Byte 0 of zero gives status 0; any other value gives 900.
        	    if (resultCode.getByte(0) == 0)
        	    {
        	        status.status = 0;
        	    }
        	    else
        	    {
        	        // non-zero result code
        	        status.status = 900;
        	    }
        	    
                // send result back to request
                deliverResult(status);
                
                // must clear values
                clear();
        	}
        	else
        	{
                // unexpected response
                status.status = 1;
                // Any other reply gives status 1.
                deliverResult(status);
                // must clear values
                clear();
        	}	
        }
        else // null response
		{
            // no response
            status.status = 904;
            deliverResult(status);
            
            // must clear values
            clear();
		}

        // release the request objects
        clear();
    }
    
    /**
     * Clear out the request references.
     */
    private void clear()
    {
		// Must follow deliverResult, which reads request. After this, run cannot be repeated
		// because channel is null.
		this.request = null;
		this.channel = null;
    }

    /**
     * Stores the results in the tag value.
     * @param status the status holder.
     */
    private void deliverResult(ValueHolder status)
    {
        // get the listener
	    OperationResultListener listener = request.listener;
	    // Without a listener the status is dropped.
	    if (listener != null)
	    {
	    	// report the status
	    	listener.onChanged(request.owner, status);
	    }
    }
}
