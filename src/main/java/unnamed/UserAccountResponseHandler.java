/*
 * Requests the user account list from a connection and hands a ValueHolder to the request's
 * listener. It sends action message 4 and accepts only a group 141, id 34 reply. In that reply,
 * the short at offset 0 must be 4 and the byte at offset 2 must be 1. Its payload is read as XML,
 * inflated first unless it begins with "<?xml ". The statuses sent are 0 with the accounts, 601
 * when the byte is not 1, 1 for a wrong status or reply type, and 8 for no reply.
 */
package unnamed;

import com.renlalio.common.model.security.AdcUserAccountList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.InflaterInputStream;

public final class UserAccountResponseHandler implements Runnable {

	private PendingOperation request = null;
	private AbstractTagValue connection = null;

	public UserAccountResponseHandler(PendingOperation request, AbstractTagValue connection) {
		this.request = request;
		this.connection = connection;
	}

	@Override
	public final void run() {
		ValueHolder response = new ValueHolder();
		ActionMessage out = new ActionMessage((short) 4);
		ProtocolFrame rsp = this.connection.transform(out);
		if (rsp != null) {
			if ((rsp.getMsgGroup() == 141) && (rsp.getMsgId() == 34)) {
				AccessRecord ar = (AccessRecord) rsp;
				short status = ar.getShort(0);
				if (status == 4) {
					byte t = ar.getByte(2);
					if (t == 1) {
						int len = ar.getInt(4);
						byte[] data = ar.routeToString();
						// An empty list is still returned with status 0 when the payload is null,
						// the length is not positive, or the mapping store fails to load.
						AdcUserAccountList accounts = new AdcUserAccountList();
						if (data != null && len > 0) {
							InputStream in = new ByteArrayInputStream(data);
							// test for compression
							String temp = new String(data, 0, 6);
							if (!temp.equals("<?xml ")) {
								in = new InflaterInputStream(in);
							}
							InputStreamReader reader = new InputStreamReader(in);
							XmlMappingStore store = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.resourceName);
							if (store != null) {
								accounts = (AdcUserAccountList) store.unmarshal(reader);
							}
						}
						response.value = accounts;
						response.status = 0;
					}
					else {
						response.status = 601;
					}
				}
				else {
					response.status = 1;
				}
				sendResponse(response);
			}
			else {
				response.status = 1;
				sendResponse(response);
			}
		}
		else {
			response.status = 8;
			sendResponse(response);
		}
		// References are dropped after the response goes out, so the handler holds neither the
		// request nor the connection once it has finished.
		this.request = null;
		this.connection = null;
	}

	/** Sends the response to the listener of this request, if there is one. */
	private void sendResponse(ValueHolder response) {
		// The request must be non-null; when it has no listener, the response is silently
		// discarded.
		if (this.request.listener != null) {
			this.request.listener.onChanged(this.request.owner, response);
		}
	}

}
