/*
 * Builds a request that carries a firmware version triple and an image name. When the reply comes
 * back through onChanged, it writes the reply's status and directory fields into the shared
 * FileWorker and signals it. buildReply registers this task as the request's listener, which is
 * how onChanged gets called.
 */
package unnamed;

import java.util.Vector;

/**
* <p>Asynchronous firmware image task.</p>
*/
public final class FirmwareUpdateTask
	extends ReplyTask
{
	private FileWorker settings;
	private int majorVersion;
	private int minorVersion;
	private int buildNumber;
	private String imageName;

	/**
	* <p>Creates a reply task for a firmware image request.</p>
	*/
	public FirmwareUpdateTask(
		FileWorker settings, TagPortCache context, Object target, 
		int majorVersion, int minorVersion, int buildNumber, String imageName)
	{
		super(context, target);

		this.settings = null;
		this.majorVersion = 0;
		this.minorVersion = 0;
		this.buildNumber = 0;
		this.imageName = null;

		this.settings = settings;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
		this.buildNumber = buildNumber;
		this.imageName = imageName;
	}

	/**
	* <p>Constructs the firmware image request.</p>
	*/
	public final PendingOperation buildReply()
	{
		// The arguments go in positional order: major, minor, build number, then image name.
		final PendingOperation request = new PendingOperation();
		request.owner = this.payload;
		request.operation = 43;

		final Vector params = new Vector();
		params.add(new Integer(this.majorVersion));
		params.add(new Integer(this.minorVersion));
		params.add(new Integer(this.buildNumber));
		params.add(this.imageName);
		request.argument = params;

		/* Callback */
		request.listener = this;

		return request;
	}

	/**
	* <p>Processes the result of the firmware image request.</p>
	*/
	public final void onChanged(Object key, ValueHolder result)
	{
		// The status is copied even when the reply carries no value, and signal runs in both
		// branches, so settings is signalled after an empty reply as well.
		this.settings.level = result.status;
		if (result.value != null)
		{
			// result -> String rootDir, Integer nodeNum, String subDir
			final Vector resultVec = (Vector) result.value;
			final Object rootDir = resultVec.get(0);
			if (rootDir != null)
				this.settings.rootDir = (String) rootDir;
			else
				this.settings.rootDir = null;
			final int nodeNum = ((Integer) resultVec.get(1)).intValue();
			// A node number of zero or less skips index 2 and uses the fixed subdirectory
			// fw_image, so a reply of [root, 0, x] sets subDir to fw_image.
			if (nodeNum > 0)
			{
				final Object subDir = resultVec.get(2);
				if (subDir != null)
					this.settings.subDir = (String) subDir;
				else
					this.settings.subDir = null;
			}
			else
				this.settings.subDir = "fw_image";
		}
		this.settings.signal();
	}
}
