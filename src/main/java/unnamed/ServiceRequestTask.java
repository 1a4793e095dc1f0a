package unnamed;

import java.util.Vector;

public final class ServiceRequestTask implements Runnable{

	//properties on which to work with
	private PendingOperation request = null;
	
	//how to read a response from
	private AbstractTagValue callback = null;
	
	
	/**
	 * When the .run() is invoked, it need some parameters to work with.
	 * @param aRequest
	 * @param aCallback
	 */
	public ServiceRequestTask(PendingOperation aRequest, AbstractTagValue aCallback){
		
		request = aRequest;
		callback = aCallback;
	}
	
	
	/**
	 * Sends command in request to the callback for processing.
	 */
	@Override
	public final void run() {
		
		//initialise our parameters to determine what to do here
		ValueHolder w = new ValueHolder();
		// request.argument must be a Vector whose first element is a String.
		Vector currArg = (Vector)request.argument;
		String io = (String)currArg.get(0);
		FileNameCommand comm = new FileNameCommand(io);
		ProtocolFrame m = callback.transform(comm);
		
		//read the value from the return message
		boolean isFile = false;
		if(m instanceof FileNameCommandStatusRecord){
			FileNameCommandStatusRecord tt = (FileNameCommandStatusRecord)m;
			// An int of 0 at offset 296 means a file, giving code 0. Any other value, or any other
			// reply type, gives 1.
			isFile = tt.getInt(296)==0;
		}//if instance
		
		int lastSt = isFile ? 0 : 1;
		
		w.status = lastSt;
		// Inform listener of request completion.
		if ( request.listener != null ) {
			request.listener.onChanged ( request.owner, w );
		}
		
		//clean these parameters so no cyclic reference
		request = null;
		callback = null;
	}


}//class ServiceRequestTask
