/*
 * Runnable that sends one TransferFileNameMessage for a PendingOperation and reports to its
 * listener. It delivers status 0 when the reply has group 141 and id 18, and status 1 otherwise,
 * never with a value. The first argument goes in as a byte. When the second argument is positive,
 * it and the String third argument are included; at zero or below, the short form is sent and the
 * third argument is never read.
 */
package unnamed;

import java.util.Vector;

public final class ProjectLoadCompleteTask implements Runnable {

	private PendingOperation request = null;
	private AbstractTagValue connection = null;

	public ProjectLoadCompleteTask(PendingOperation request, AbstractTagValue connection) {
		this.request = request;
		this.connection = connection;
	}

	@Override
	public final void run() {
		ValueHolder result = new ValueHolder();
		Vector arguments = (Vector) this.request.argument;
		int i = ((Integer) arguments.get(0)).intValue();
		int j = ((Integer) arguments.get(1)).intValue();
		TransferFileNameMessage message;
		if (j > 0) {
			String str = (String) arguments.get(2);
			message = new TransferFileNameMessage((byte) 1, (byte) i, j, str);
		} else {
			message = new TransferFileNameMessage((byte) 1, (byte) i);
		}
		ProtocolFrame reply;
		if (((reply = this.connection.transform(message)) != null) && (reply.getMsgGroup() == 141) && (reply.getMsgId() == 18)) {
			result.status = 0;
			deliverResult(result);
		} else {
			result.status = 1;
			deliverResult(result);
		}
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
