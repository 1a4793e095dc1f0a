package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the help map files (names ending in ".h") that HelpManager reads topic ids from.
 */
final class MapFileFilter implements FileFilter
{
	@Override
	public final boolean accept(File file)
	{
		return file.isFile() && file.getName().toLowerCase().endsWith(".h");
	}
}
