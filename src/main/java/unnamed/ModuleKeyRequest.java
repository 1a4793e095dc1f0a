/*
 * Request that carries one module key to the message queue thread and hands the answer to a
 * waiting loader. buildReply packs the key, file type and call type into a pending operation with
 * code 35 and makes this object its listener. onChanged then copies the reply into the loader's
 * result, clears its ready flag and wakes every thread waiting on its lock.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class ModuleKeyRequest extends ReplyTask {

	// Store the key information in the request
	public ModuleKeyRequest( final AdcProjectLink link, final AdcModuleKey key, final int fileType, final int callType, final ModuleDecoderLoader gate ) {
		super( MessageQueueThread.getInstance(), link );

		this.moduleKey = key;
		this.firstIndex = fileType;
		this.secondIndex = callType;

		this.gate = gate;
	}

	// Build the pending operation
	@Override
	public final PendingOperation buildReply() {
		final PendingOperation request = new PendingOperation();

		// The handler passes owner back as the sender of onChanged, as ResultTask.deliver does.
		request.owner = this.payload;
		request.operation = 35;

		final Vector build = new Vector();

		build.add( this.moduleKey );
		build.add( new Integer( this.firstIndex ) );
		build.add( new Integer( this.secondIndex ) );

		request.argument = build;
		request.listener = this;
		return request;
	}

	// Pass the result to the waiting loader
	@Override
	public final void onChanged( final Object sender, final ValueHolder oldValue ) {
		final OperationResult result = new OperationResult();

		// oldValue carries the reply: its status becomes the return code and its value becomes the
		// parameter.
		result.returnCode = oldValue.status;
		result.parameter = oldValue.value;

		// The result is stored before waiters are woken, so it is in place when they resume.
		this.gate.result = result;

		synchronized( this.gate.lock ) {
			try {
				// The flag is cleared and notifyAll is called while holding the lock's monitor,
				// which Object.notifyAll requires. A failure is logged rather than thrown.
				this.gate.ready = false;
				this.gate.lock.notifyAll();
			} catch( final Exception e ) {
				AppLogger.logError( e );
			}
		}
	}

	// Data
	private AdcModuleKey moduleKey = null;
	private int firstIndex;
	private int secondIndex;
	private ModuleDecoderLoader gate = null;
}
