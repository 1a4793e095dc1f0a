/*
 * Runnable that sends one ModuleSlotMessage over the connection for a PendingOperation and reports
 * to its listener. The arguments are an Integer, an AdcModuleKey whose group, base and slot go in
 * as bytes, and an Integer mode. A reply with group 197 and id 18 whose int at offset 12 is 0
 * delivers status 0 with the int at offset 8. A nonzero value there, or a missing or different
 * reply, delivers status 1.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

public final class ModuleStatusTask implements Runnable {

	private PendingOperation request = null;
	private AbstractTagValue connection = null;

	public ModuleStatusTask(PendingOperation request, AbstractTagValue connection) {
		this.request = request;
		this.connection = connection;
	}

	@Override
	public final void run() {
		ValueHolder result = new ValueHolder();
		Vector arguments = (Vector) this.request.argument;
		int i = ((Integer) arguments.get(0)).intValue();
		AdcModuleKey moduleKey = (AdcModuleKey) arguments.get(1);
		int mode = ((Integer) arguments.get(2)).intValue();
		// modes 11 and 12 map to request types 1 and 2, anything else to 0
		int requestType = 0;
		if (mode == 11) {
			requestType = 1;
		} else if (mode == 12) {
			requestType = 2;
		}
		ModuleSlotMessage message = new ModuleSlotMessage(i, (byte) moduleKey.getGroup(), (byte) moduleKey.getBase(), (byte) moduleKey.getSlot(), (byte) requestType);
		ProtocolFrame reply;
		if (((reply = this.connection.transform(message)) != null) && (reply.getMsgGroup() == 197) && (reply.getMsgId() == 18)) {
			ModuleResetResponse response;
			if ((response = (ModuleResetResponse) reply).getInt(12) == 0) {
				result.status = 0;
				int n = response.getInt(8);
				Integer value = new Integer(n);
				result.value = value;
			} else {
				result.status = 1;
			}
			deliverResult(result);
		} else {
			result.status = 1;
			deliverResult(result);
		}
		// References are cleared only after delivery, because deliverResult reads request.
		this.request = null;
		this.connection = null;
	}

	private void deliverResult(ValueHolder result) {
		PendingOperation pending;
		OperationResultListener listener;
		if ((listener = (pending = this.request).listener) != null) {
			listener.onChanged(pending.owner, result);
		}
	}
}
