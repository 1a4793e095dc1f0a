package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.DataViewDataList;
import com.renlalio.common.model.monitor.AdcDataViewDataList;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.InflaterOutputStream;

/** Saves a project to its files and hands the result to a ProjectTaskRunner.
  */
public final class ProjectTaskJob implements Runnable
{
	/**
	 * Read once in run(); the same project is passed to saveAll.
	 */
	private AdcProject project = null;
	private ProjectTaskRunner callback = null;
	
	/** Constructor method for a ProjectTaskJob instance.
	  */
	public ProjectTaskJob(AdcProject project, ProjectTaskRunner callback)
	{
		this.project = project;
		this.callback = callback;
	}
	/** Saves the project, stores the result on the callback and wakes up the threads waiting on its lock.*/
	public final void run()
	{
		// The result is stored before the lock is taken. The waiting threads read it only after
		// they are notified.
		OperationResult result = saveAll(project);
		callback.result = result;
		// notifyAll must be called while holding callback.lock, or it throws
		// IllegalMonitorStateException.
		synchronized(callback.lock)
		{
			try
			{
				callback.done = false;
				callback.lock.notifyAll();
			}
			catch (Exception e) { AppLogger.logError(e); }
		}
	}
	/** Writes all files of the project. If a task program cannot be written, a default status is
	  * returned at once; any other failure is reported through the error code of the status.
	  */
	private OperationResult saveAll(AdcProject aProject)
	{
		// Only ever 0 or 1. Later failures set it but never stop the save.
		int error = 0;
		// The tag index is set before the savers run and is cleared again before the firmware
		// transfer.
		SystemSettings.setCache(TagMaps.indexByTagName(aProject.getTags()));
		ProjectTagFiles saver = null;
		
		saver = new ProjectTagFiles();
		// A failure here only flags the error. The task and subtask files are still written.
		if (saver.saveProjectTags(aProject) != 0) error = 1;
		
		// Only project type 0 writes task programs. Subtasks below are written for every project
		// type.
		if (aProject.getProjectType() == 0/* LadderLogic */)
		{
			final Vector collection = aProject.getTasks();
			int numTasks = aProject.getSizeOfTasks();
			for (int i = 0; i < numTasks; i++)
			{
				AdcTask task = (AdcTask)collection.get(i);
				
				File destDir = projectDir(ProjectManager.taskDir, aProject, true);
				String rszTaskName = task.getTaskName() + ".rll";
				
				File destFile = new File(destDir, rszTaskName);
				// An existing file is removed first so that a stale program never survives. If it
				// cannot be removed, the save stops at once and the temporary directory is not
				// deleted.
				if (destFile.exists() == true)
				{
					if (destFile.delete() == false)
					{
						AppLogger.logAt(AppLogger.severeLevel, "Cannot delete " + destFile);
						return new OperationResult(1, null);
					}
				}
				
				// The first task that fails ends the whole save, so later tasks are never written.
				if (saveProgram(task, destFile.getPath()) != 0)
				{
					return new OperationResult(1, null);
				}
			}
		}
		
		//Subtasks
		final Vector subtasks = aProject.getSubtasks();
		int numSubtasks = aProject.getSizeOfSubtasks();
		for (int i = 0; i < numSubtasks; i++)
		{
			AdcTask task = (AdcTask)subtasks.get(i);
			
			// Subtasks follow the same delete-then-write rule as tasks, but in their own
			// directory.
			File destDir = projectDir(ProjectManager.subtaskDir, aProject, true);
			String rszTaskName = task.getTaskName() + ".rll";
			
			File destFile = new File(destDir, rszTaskName);
			if (destFile.exists() == true)
			{
				if (destFile.delete() == false)
				{
					AppLogger.logAt(AppLogger.severeLevel, "Cannot delete " + destFile);
					return new OperationResult(1, null);
				}
			}
			
			if (saveProgram(task, destFile.getPath()) != 0)
			{
				return new OperationResult(1, null);
			}
		}
		
		Vector sramTask = aProject.getSramData();
		if (sramTask != null)
		{
			// Breaking out of this block skips only the SRAM file. The rest of the save continues
			// with the error flag set.
			sram:
			{
				final File destFile = new File(projectDir(ProjectManager.sramDir, aProject, true), "program.ram");
				if (destFile.exists() == true)
				{
					if (destFile.delete() == false)
					{
						AppLogger.logAt(AppLogger.severeLevel, "Cannot delete " + destFile);
						error = 1;
						break sram;
					}
				}
				
				final String fName = destFile.getPath();

				// SRAM data uses the mapping file, task programs use the schema file, and data
				// views use the defaults file.
				final XmlMappingStore xmlStore = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.mappingFile);
				if (xmlStore == null) {error = 1; break sram;} else if (!xmlStore.marshalToFile(sramTask, fName)) {AppLogger.logAt(AppLogger.severeLevel, "Cannot marshal " + fName); error = 1; break sram;}
			}
		}
			
		// Both branches write program.adv in the temporary project directory. Only the kind of
		// data view differs. A null list writes nothing and is not an error.
		if (SystemSettings.isInDev() == true)
		{
			File destFile = new File(ProjectManager.getTempProjectDir(aProject, true), "program.adv");
			new DataViewSaver();
			
			final DataViewDataList dv2 = aProject.getDataView2Data();
			final String fName = destFile.getPath();

			if (dv2 != null)
			{
				final XmlMappingStore xmlStore = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.defaultsFile);
				if (xmlStore == null) {error = 1;}
				else if (!xmlStore.marshalToFile(dv2, fName)) {AppLogger.logAt(AppLogger.severeLevel, "Cannot marshal " + fName); error = 1;}
			}
		}
		else
		{
			File destFile = new File(ProjectManager.getTempProjectDir(aProject, true), "program.adv");
			new DataViewSaver();

			final AdcDataViewDataList dv = aProject.getDataViewData();
			final String fName = destFile.getPath();
			
			if (dv != null)
			{
				final XmlMappingStore xmlStore = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.defaultsFile);
				if (xmlStore == null) {error = 1;}
				else if (!xmlStore.marshalToFile(dv, fName)) {AppLogger.logAt(AppLogger.severeLevel, "Cannot marshal " + fName); error = 1;}
			}
		}
		
		// A new saver is made for each call, so no state carries over from the tag save.
		saver = new ProjectTagFiles();
		if (saver.saveForceData(aProject) != 0) error = 1;
		
		saver = new ProjectTagFiles();
		if (saver.saveLoggerData(aProject) != 0) error = 1;
		
		if (saveHistograms(aProject) != 0) error = 1;
		
		PlcConfigIo configurator = new PlcConfigIo();
		if (configurator.saveProgramConfig(aProject) != 0) error = 1;

		if (EDriveConfigs.writeEdriveFiles(aProject) != 0) error = 1;

		if (ProgramSaver.saveProgram(aProject, false) != 0) error = 1;
		
		if (saveVersionInfo(aProject) != 0) error = 1;
		
		// Cleared before the firmware transfer, so the transfer runs without the cached tag index.
		SystemSettings.setCache(null);
		
		// Exceptions from the transfer are caught so that the temporary directory below is still
		// removed.
		try
		{
			final FirmwareTransfer distributor = new FirmwareTransfer();
			if (distributor.sendFirmware(aProject) != 0) error = 1;
		}
		catch (Exception e) { AppLogger.logError(e); error = 1; }
		
		//the temporary project folder is no longer needed
		FileUtils.deletePath(aProject.getTempProjDirName());
		aProject.setTempProjDirName(null);
		
		// A status of 0 means every step succeeded. A status of 1 means at least one step failed.
		return new OperationResult(error, null);
	}
	/** Uses an XML mapping to write the program of a task into a file.
	  */
	private static int saveProgram(AdcTask task, String rszTaskPath)
	{
		// Returns 1 if the mapping cannot be loaded, if the task has no program, or if marshalling
		// fails.
		XmlMappingStore xmlStore = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.schemaFile);
		if (xmlStore == null) return 1;
	
		// A program that is not a GuiRllProgram throws ClassCastException, which is not caught
		// here.
		final GuiRllProgram p = (GuiRllProgram)task.getProgram();
		if (p == null)
		{
			AppLogger.logAt(AppLogger.severeLevel, "Cannot find " + rszTaskPath);
			return 1;
		}
		
		RllConverter xmlConverter = new RllConverter(1);
		
		if (xmlStore.marshalToFile(xmlConverter.toProgram(p), rszTaskPath) == false)
		{
			AppLogger.logAt(AppLogger.severeLevel, "Cannot marshal " + rszTaskPath);
			return 1;
		} else return 0;
	}
	/** Saves the bit histograms and the word histograms into two separate directories, one
	  * csv file per key.
	  */
	private static int saveHistograms(AdcProject aProject)
	{
		final String[] folders = new String[]{ProjectManager.bitHistogramDir, ProjectManager.wordHistogramDir};
		// Index j pairs each folder with its map: bits go first, words second.
		final List histos = Arrays.asList(new HashMap[]{aProject.getBitHistogramData(), aProject.getWordHistogramData()});
		
		for (int j = 0, l = folders.length; j < l; j++)
		{
			final String ff = folders[j];
			
			HashMap histoArray = null;
			
			//1. Create the target. 
			File folder = new File(ProjectManager.getTempProjectDir(aProject, true), ff);
			if (!folder.exists())
			{
				folder.mkdirs();
			}
			
			//2. Write histograms to disk using filenames based on the hash-key; the stored bytes are inflated on writing.
			histoArray = (HashMap)histos.get(j);
			
			final Iterator allK = histoArray.keySet().iterator();
			while (allK.hasNext())
			{
				// The key becomes the file name, for example key "A1" gives A1.csv. The keys must
				// be Strings.
				String key = (String)allK.next();
				try
				{
					FileOutputStream itemsFile = new FileOutputStream(new File(folder, key + ".csv"));
					// The stored bytes are compressed. The inflater writes the decompressed
					// content to the file.
					InflaterOutputStream itemsStream = new InflaterOutputStream(itemsFile);
					try
					{
						itemsStream.write((byte[])histoArray.get(key));
					}
					finally
					{
						// Closing the inflater finishes it and also closes the file stream.
						itemsStream.close();
					}
				}
				catch (Exception e) { AppLogger.logError(e); return 1; }
			}
		}
			
		return 0;
	}
	/** Saves the project version, the software version and the save time to a properties file
	  * in the project directory.
	  */
	private int saveVersionInfo(AdcProject project)
	{
		int error = 0;
		// A null subdir gives the project root itself.
		final File fName = projectDir(null, project, true);
		File dstFile = new File(fName, "program.pld");
		if (dstFile.exists())
		{
			if (dstFile.delete() == false)
			{
				AppLogger.logAt(AppLogger.severeLevel, "Cannot delete " + dstFile);
				return 1;
			}
		}
		try
		{
			final FileOutputStream versionFile = new FileOutputStream(dstFile);
			try
			{

			Properties props = new Properties();
			props.setProperty("PROJ_VER", VersionInfo.swProjVersion.toString());
			props.setProperty("SW_VER", VersionInfo.getFullVersionString());
			props.setProperty("SAVE_TIME", ProjectManager.dateFormat.format(Calendar.getInstance().getTime()));
			// storeToXML writes the properties as XML in UTF-8.
			props.storeToXML(versionFile, "Project loading information whose format should not be affected by the project content");
			}
			finally
			{
				versionFile.close();
			}
		}
		catch (Exception e) { AppLogger.logAt(AppLogger.severeLevel, "Cannot save app version to file " + dstFile); error = 1; }

		return error;
	}
	/** Returns a directory of the project, or its subdirectory if one is given. When createRoot is
	  * set, the directory is created if missing, and null is returned if that fails. */
	private static File projectDir(String subdir, AdcProject proj, boolean createRoot)
	{
		File root = null;
		if (createRoot == true) root = ProjectManager.getTempProjectDir(proj, true);
		else root = ProjectManager.getTempProjectDir(proj, false);
		
		File questDir = null;
		if (subdir == null) questDir = root;
		else questDir = new File(root, subdir);
		
		// Without createRoot, the path is returned unchecked and may not exist.
		if (!createRoot) return questDir;
		
		if (!questDir.isDirectory())
		{
			if (questDir.mkdirs() == false)
			{
				AppLogger.logAt(AppLogger.severeLevel, "Cannot create " + questDir);
				return null;
			}
			else return questDir;
		} else return questDir;
	}
}
