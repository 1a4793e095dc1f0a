package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.Vector;

 // local project-file save utility
 final public class ProjectFileSaver extends ProjectEntry
 {
	// saved project object reference
	private AdcProject project;
	private CompilationResult data = null;

	// default constructor
	public ProjectFileSaver() {}

	// constructor
	public ProjectFileSaver(String display, File dir, 
		AdcProject p, CompilationResult compilationResult)
	{
		super(display, dir);
		project = p;
		data = compilationResult;
	}

	// defines project-entries
	@Override
	public Vector getEntries()
	{
		// get file path and name to write to ..
		File dir = getFile(),  file = null;
		// With no directory set, the base directory is used, under the same file name.
		if (dir == null)
			 file = new File(getBaseDirectory(), getName3());
		else file = new File(dir, getName3());

		// attempt to create specified file
		try
		{
			// setup streams and roll through array
			FileOutputStream fos = new FileOutputStream(file);
			DataOutputStream stream = new DataOutputStream(fos);
			// An empty key set still creates the file, leaves it with zero bytes and registers it.
			int size = data.sortedKeys.size();
			if(size > 0)
			{
				try
				{
					// write entry count and timer settings
					stream.writeInt(size);
					// Layout is the count, then the timer and a zero int only at or above
					// fwProjVersionLow, then one long per key.
					if(VersionInfo.getProjectFwVersion().
						compareTo(VersionInfo.fwProjVersionLow) >= 0)
					{
						stream.writeInt(project.getPlcControlData().
							getSramUpdateTimer());
						stream.writeInt(0);
					}
				}
				catch(Exception exception) { AppLogger.logError(exception); stream.close(); throw exception; }
				// sortedKeys must be a SortedSet. Header write errors are logged above and fail
				// the save.
				writeEntries(stream, data.sortedKeys);
			}

			// close output streams
			stream.close(); fos.close(); // save new file reference
			// The file is registered only after both streams close. Any exception returns null
			// instead.
			addFile(file); return getChildren();
		}
		catch(Exception exception)
		{
			AppLogger.logError(exception);
			return null;
		}
	}

	// writes the sorted entry keys to the stream
	private static void writeEntries(DataOutputStream stream, SortedSet set) throws Exception
	{
		Iterator elements = set.iterator();
		while(elements.hasNext())
		{
			// write out each non-null entry
			TagSortKey entry = (TagSortKey) elements.next();
			// Null entries write nothing.
			if(entry != null) try
			{
				// dump entry to output stream
				stream.writeLong(entry.sortKey);
			}
			catch(Exception exception)
			{
				AppLogger.logError(exception);
				// The first failed write closes the file and fails the save.
				stream.close();
				throw exception;
			}
		}
	}
 }
