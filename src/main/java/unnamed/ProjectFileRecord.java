/*
 * Reply task that builds operation 307 for a file. Its arguments are the module key, the file
 * length, the name length and the name, in that order, with this object as the listener. When the
 * result arrives, onChanged copies its status and value into the FileWorker and signals it.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.io.File;
import java.util.Vector;

public final class ProjectFileRecord extends ReplyTask
{
	public ProjectFileRecord( FileWorker owner, TagPortCache portCache, Object context, AdcModuleKey moduleKey, String fileName, File f )
	{
		super( portCache, context );
		module = owner;
		this.moduleKey = moduleKey;
		name = fileName;
		file = f;
	}

	@Override
	public final PendingOperation buildReply()
	{
		PendingOperation t = new PendingOperation();
		t.owner = payload;
		t.operation = 307;
		int len = (int)file.length();
		Vector args = new Vector();
		args.add( moduleKey );
		args.add( new Integer( len ) );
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
	private File file = null;
}
