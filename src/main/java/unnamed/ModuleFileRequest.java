package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.io.File;
import java.util.Vector;

/**
 * Asks the PLC to open a file for reading (operation 308). The reply's status and values (the
 * session at index 0) go to the FileWorker, which is then woken.
 */
public final class ModuleFileRequest extends ReplyTask
{
	public ModuleFileRequest( FileWorker owner, TagPortCache portCache, Object context, AdcModuleKey moduleKey, String fileName, File f )
	{
		super( portCache, context );
		module = owner;
		this.moduleKey = moduleKey;
		name = fileName;
	}

	@Override
	public final PendingOperation buildReply()
	{
		// Arguments in order: module key, name length, name.
		PendingOperation t = new PendingOperation();
		t.owner = payload;
		t.operation = 308;
		Vector args = new Vector();
		args.add( moduleKey );
		args.add( new Integer( name.length() ) );
		args.add( name );
		t.argument = args;
		t.listener = this;
		return t;
	}

	@Override
	public final void onChanged( Object owner, ValueHolder holder )
	{
		module.level = holder.status;
		module.userData = holder.value;
		module.signal();
	}

	private FileWorker module = null;
	private AdcModuleKey moduleKey = null;
	private String name = null;
}
