/*
 * Runnable that runs a two-step exchange over an AbstractTagValue connection for a
 * PendingOperation and reports the outcome to that operation's listener. It first sends an
 * InitialMessage and requires a reply with group 129 and id 239. Only then does it send a
 * SlotAddressPacket built from the three Integer arguments, expecting group 193 and id 9. On
 * success, the int at offset 4 of that reply is delivered with status 0. Any missing or mismatched
 * reply delivers status 1 with no value.
 */
package unnamed;

import java.util.Vector;

public final class ExtendedStatusTask implements Runnable {

	private PendingOperation request = null;
	private AbstractTagValue connection = null;

	public ExtendedStatusTask(PendingOperation request, AbstractTagValue connection) {
		this.request = request;
		this.connection = connection;
	}

	@Override
	public final void run() {
		ValueHolder result = new ValueHolder();
		InitialMessage query = new InitialMessage();
		ProtocolFrame reply;
		GroupTableFrame groupTable = (reply = this.connection.transform(query)) != null && reply.getMsgGroup() == 129 && reply.getMsgId() == 239 ? (GroupTableFrame) reply : null;
		if (groupTable != null) {
			ValueHolder statusResult = new ValueHolder();
			Vector arguments = (Vector) this.request.argument;
			int i = ((Integer) arguments.get(0)).intValue();
			int j = ((Integer) arguments.get(1)).intValue();
			int k = ((Integer) arguments.get(2)).intValue();
			SlotAddressPacket slotAddress = new SlotAddressPacket((byte) i, (byte) j, (byte) k);
			ProtocolFrame statusReply;
			if (((statusReply = this.connection.transform(slotAddress)) != null) && (statusReply.getMsgGroup() == 193) && (statusReply.getMsgId() == 9)) {
				ModuleFirmwareVersionInfo versionInfo;
				int m = (versionInfo = (ModuleFirmwareVersionInfo) statusReply).getInt(4);
				Integer value = new Integer(m);
				statusResult.value = value;
				statusResult.status = 0;
				deliverResult(statusResult);
			} else {
				statusResult.status = 1;
				deliverResult(statusResult);
			}
		} else {
			result.status = 1;
			deliverResult(result);
		}
		// Both references are dropped only after delivery, because deliverResult reads request.
		this.request = null;
		this.connection = null;
	}

	/**
	 * Does nothing when the pending operation has no listener.
	 */
	private void deliverResult(ValueHolder result) {
		PendingOperation pending;
		OperationResultListener listener;
		if ((listener = (pending = this.request).listener) != null) {
			listener.onChanged(pending.owner, result);
		}
	}
}
