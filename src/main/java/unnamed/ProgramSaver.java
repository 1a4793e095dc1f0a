package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.io.File;

/**
 *  Writes the project's user account list to the program file.
 *  
 *
 */
public final class ProgramSaver
{
	




	/**
	 *  Writes the user account list of the project to its program file.
	 */
	public static int saveProgram(final AdcProject project, final boolean writeAccess)
	{
		// Returns 0 on success and 1 when the mapping cannot be loaded or written.
		int retMe = 0;
		ProgramSaver lu = new ProgramSaver();
		String path = project.getPathName() + File.separator + "program" + ".act";
		if(FileUtils.deletePath(path) != 0)
		{//bad
			retMe = 0;
			
		}
		
		File projFile = ProjectManager.getTempProjectDir(project, true);
		String outfile = projFile.getPath() + File.separator + "program" + ".act";
		XmlMappingStore userMap = null;
		String usersFile = XmlMappingStore.rootDir + XmlMappingStore.resourceName;
		userMap = XmlMappingStore.load(usersFile);
		// Without the user mapping, nothing is written and 1 is returned.
		if(userMap == null)
		{//bad
			retMe = 1;
			return retMe;
		}
		// A marshalling failure is logged as severe and reported as 1.
		if(!userMap.marshalToFile(project.createUserAccountList(), outfile, writeAccess))
		{
			AppLogger.logAt(AppLogger.severeLevel,"Cannot marshal " + outfile);
			retMe = 1;
			return retMe;
		}
		
		return retMe;	
	}
	
	
}
