/*
 * Builds a pending operation that writes the configured dead-band value to the controller. When
 * the reply comes back, its status and value go to the sequencer, which is then woken. buildReply
 * is the request side; onChanged runs later as the reply listener.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

public final class AutoTuneDeadBandWriteTask
	extends ReplyTask
{
	private AutoTuneParameters tagHolder = null;
	private AdcCompiler compiler;
	private AutoTuneSequencer tag;
	
	public AutoTuneDeadBandWriteTask(TagPortCache cache, AdcProjectLink module, 
			AutoTuneParameters tagHolder,
			AdcCompiler compiler, AutoTuneSequencer tag)
	{
		super(cache, module);
		
		this.tagHolder = tagHolder;
		this.compiler = compiler;
		this.tag = tag;
	}
	
	public final PendingOperation buildReply()
	{
		// if there is no dead band tag do nothing
		if (tagHolder.pvDeadBandTag == null)
			return null;
		
		// The compiled address of the dead-band tag and the stored value form the second and
		// fourth arguments. The operation code and the 0 and 4 arguments are passed through as
		// they stand.
		int pvDeadBandVal = compiler.getTagAddress(tagHolder.pvDeadBandTag);
		int pvDeadBandValue = tagHolder.pvDeadBandValue;

		PendingOperation reply = new PendingOperation();
		reply.owner = payload;
		reply.operation = 87;

		Vector arguments = new Vector();
		arguments.add(new Integer(0));
		arguments.add(new Integer(pvDeadBandVal));
		arguments.add(new Integer(4));
		arguments.add(new Integer(pvDeadBandValue));
		reply.argument = arguments;

		// Registering this task as the listener is what routes the reply to onChanged.
		reply.listener = this;
		return reply;
	}

	public final void onChanged(Object source, ValueHolder result)
	{
		// The result is stored before signalling, so whatever wakes on signalReady can already
		// read it.
		tag.status = new OperationResult(result.status, result.value);

		// signal ready
		tag.signalReady();
	}
}
