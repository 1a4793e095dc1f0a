package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

public final class ResponseDispatcher implements Runnable {
	
	private PendingOperation request = null;
	private AbstractTagValue handler = null;
	
	public ResponseDispatcher(PendingOperation request, AbstractTagValue handler) {
		this.request = request;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// package up the module key and data for the handler,
		// call it and report the result to the request's listener
		ValueHolder writeResult = new ValueHolder();
		// The argument must be a Vector holding the module key at index 0 and the module data
		// bytes at index 1.
		Vector args = (Vector)request.argument;
		AdcModuleKey moduleKey = (AdcModuleKey)args.get(0);
		byte[] moduleData = (byte[])args.get(1);
		ModuleDataBlock input = new ModuleDataBlock(moduleKey, moduleData);
		ProtocolFrame response = handler.transform(input);
		// status 0: data received, 1: unexpected response, 8: no response
		if(response != null) {
			if(response instanceof IntegerArrayWrapper) {
				Vector responseData = ((IntegerArrayWrapper)response).routeToString();
				writeResult.value = responseData;
				writeResult.status = 0;
			}
			else {
				writeResult.status = 1;
			}
		}
		else {
			writeResult.status = 8;
		}
		if(request.listener != null) {
			request.listener.onChanged(request.owner, writeResult);
		}
		// Both fields are cleared after one run, so each instance is single use.
		request = null;
		handler = null;
	}
	
}
