package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

/**
 * Request that writes to the address of the control tag and reports the
 * result to the <code>AutoTuneSequencer</code>.
 */
public final class AutoTuneControlClearTask
	extends ReplyTask
{
	private AutoTuneParameters tag;
	
	// used to look up the address of the control tag
	private AdcCompiler compiler;
	
	// notified when the reply arrives
	private AutoTuneSequencer editor;
	
	/**
	 * @param link is the AdcProjectLink instance representing the PLC this request is destined for.
	 */
	public AutoTuneControlClearTask(TagPortCache cache,
						  AdcProjectLink link,
						  AutoTuneParameters tag,
						  AdcCompiler compiler,
						  AutoTuneSequencer editor)
	{
		super(cache, link);
		this.tag = tag;
		this.compiler = compiler;
		this.editor = editor;
	}
	
	/**
	 * Builds the <code>PendingOperation</code> request, or returns null if there is no control tag
	 */
	@Override
	public final PendingOperation buildReply()
	{
		PendingOperation operation = null;
		// Without a control tag no request is built, and the caller receives null.
		AdcAbstractTag handshakeTag = tag.autoTuneCntrlTag;
		
		if(handshakeTag != null)
		{
			int address = compiler.getTagAddress(handshakeTag);
			// The size argument is always 4, read from the compiled address of the tag.
			int size = 4;
			PendingOperation op = new PendingOperation();
			op.owner = payload;
			op.operation = 87;
			
			// build the argument fields
			Vector args = new Vector();
			// Argument order is 0, tag address, size, then 0.
			args.add(new Integer(0));
			args.add(new Integer(address));
			args.add(new Integer(size));
			args.add(new Integer(0));
						
			op.argument = args;
			// This request receives the reply through onChanged.
			op.listener = this;
			operation = op;
		}
		
		return operation;
	}

	/**
	 * Passes the result to the editor and signals it
	 */
	@Override
	public final void onChanged(Object owner, ValueHolder w)
	{
		// The status and data are stored on the editor before it is signalled, so the woken
		// sequencer sees this result.
		int result = w.status;
		OperationResult opResult = new OperationResult(result, w.value);
		editor.status = opResult;
		editor.signalReady();
	}

}
