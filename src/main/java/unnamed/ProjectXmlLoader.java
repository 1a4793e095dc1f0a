/*
 * Reads a project file through the mapping store for the given project directory. It then stamps
 * the file's modification time and parent directory on the result. Every failure is logged or ends
 * silently, returning null.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.io.File;
import java.util.Date;

public final class ProjectXmlLoader
{
	public static AdcProject loadProject(String filename, String projDirName)
	{
		try
		{
			File f = new File(filename);
			if (!f.isFile())
			{
				AppLogger.logAt(AppLogger.severeLevel, "Cannot find " + f);
				return null;
			}

			// load mapping store
			XmlMappingStore ms = XmlMappingStore.load(XmlMappingStore.rootDir + projDirName);
			if (ms == null)
			{
				return null;
			}

			// unmarshall project
			AdcProject proj = (AdcProject) ms.unmarshalFile(filename);
			if (proj != null)
			{

				long lastModified = f.lastModified();
				// Takes the time from the file on disk, not from the XML content.
				proj.setLastModifyTime(new Date(lastModified));
				proj.setTempProjDirName(f.getParent());

				return proj;
			}

			AppLogger.logAt(AppLogger.severeLevel, "Cannot unmarshall " + filename);
			return null;

		}
		catch (Exception e)
		{

			AppLogger.logError(e);
			return null;
		}
	}
}
