package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.DataViewDataList;
import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.monitor.AdcDataViewDataList;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.rll.AdcXmlRllProgram;
import com.renlalio.common.model.security.AdcUserAccountList;
import com.renlalio.common.model.tag.AdcTagList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.DeflaterInputStream;

/**
 * Loads an AdcProject's contents from its temporary project directory.
 * 
 * <p>The loader is meant to run on a background thread. When it is done it
 * stores the result in the {@link ProjectOpener} it was given and notifies
 * the threads waiting on that opener's lock.</p>
 */
public final class ProjectContentsLoader
	implements Runnable
{
	/**
	 * Creates a loader for the specified project.
	 * 
	 * @param header the project to load
	 * @param mode ignored; the loader always performs a full load
	 * @param opener receives the result and is notified when loading is done
	 */
	public ProjectContentsLoader(AdcProject header, int mode, ProjectOpener opener)
	{
		// The parameter is overwritten before it is stored, so mode is always 0 and run() always
		// does the full load.
		mode = 0;
		project = header;
		this.mode = mode;
		callback = opener;
	}

	/*
	 * Loads the user account list from the given file.
	 */
	private AdcUserAccountList readActUserAccountList(File actFile)
	{
		AdcUserAccountList ret = null;
		String file = null;
		XmlMappingStore store = null;

		// A missing account file gives an empty list. Null comes back only when the mapping store
		// cannot be loaded or unmarshalling fails.
		if (!actFile.isFile())
		{
			// No account file: start with an empty list.
			ret = new AdcUserAccountList();
		}
		else
		{
			file = actFile.getPath();
			store = XmlMappingStore.load(XmlMappingStore.rootDir
					+ XmlMappingStore.resourceName);
			if (store != null)
			{
				ret = (AdcUserAccountList) store.unmarshalFile(file);
				if (ret == null)
				{
					AppLogger.logAt(AppLogger.severeLevel,
							"Cannot unmarshall " + file);
				}
			}
		}

		return ret;
	}

	/*
	 * Reads the program properties file; returns null if it cannot be read.
	 */
	private Properties readProgramProps()
	{
		File propsFile = new File(project.getTempProjDirName(),
				"program.pld");
		Properties props = null;
		FileInputStream input = null;

		// Any failure, including a missing file or malformed XML, is logged and yields null.
		props = new Properties();
		try
		{
			input = new FileInputStream(propsFile);
			props.loadFromXML(input);
			input.close();
		}
		catch (Exception e)
		{
			AppLogger.logError(e);
			props = null;
		}
		finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				}
				catch (Exception e)
				{
					AppLogger.logError(e);
				}
			}
		}

		return props;
	}

	/*
	 * Loads the project from the filesystem.
	 */
	private OperationResult runMode0()
	{
		OperationResult result = null;
		AdcVersionId projVersion = null;
		Properties props = null;

		props = readProgramProps();
		projVersion = AdcVersionId.valueOf(props.getProperty("PROJ_VER"));

		// A project newer than this software returns code 10 with its version, and nothing is
		// loaded into the project.
		if (projVersion.compareTo(VersionInfo.swProjVersion) > 0)
		{
			return new OperationResult(10, projVersion);
		}
		else
		{
			project.setVersionId(projVersion);
			// The version is held in SystemSettings while the parts below load, and is cleared
			// again before returning.
			SystemSettings.setVersionId(projVersion);

			// Load tags.
			ProjectTagFiles dataAssembler = new ProjectTagFiles();
			AdcTagList tagList = dataAssembler.loadProjectTags(project);
			Vector tags = null;
			if (tagList != null)
			{
				tags = tagList.getTags();
				project.setTags(tags);
			}
			// The tag-name index is installed before the logger data and other parts load, and
			// removed again at the end.
			SystemSettings.setCache(TagMaps.indexByTagName(tags));

			// Logger data.
			dataAssembler = new ProjectTagFiles();
			AdcPlcLoggerData logger = dataAssembler.loadLoggerData(project);
			if (logger != null)
			{
				logger.resolveTagRefs();
				project.setLoggerData(logger);
			}

			// Load PLC configuration.
			PlcConfigIo moduleAssembler = new PlcConfigIo();
			AdcPlc plc = moduleAssembler.loadProgramConfig(project);
			plc.resetHsModules();
			project.setPlcConfig(plc);

			plc.setEdrives(EDriveConfigs.readEdriveModules(project));

			// Create an ACT account list from program files.
			ProjectManager dp = new ProjectManager();
			File actFile = new File(ProjectManager.getTempProjectDir(project, false),
					"program.act");
			// Users, load block and name are replaced only when a list is returned. A null project
			// name is stored as "".
			AdcUserAccountList actData = readActUserAccountList(actFile);
			if (actData != null)
			{
				project.setUsers(actData.getUserAccounts());
				project.setLoadBlock(actData.getProjectLoadBlock());
				String tmp = actData.getProjectName();
				project.setProjectName(tmp == null ? "" : tmp);
			}

			// Force data.
			dataAssembler = new ProjectTagFiles();
			Vector forceData = dataAssembler.loadForceData(project);
			if (forceData != null)
			{
				project.setForceData(forceData);
			}

			// Data view config.
			boolean dvMissing = true;
			// In dev mode the fallback is DataView2.adv2, and an old-format list is converted.
			// Otherwise the fallback is DataView.adv.
			if (SystemSettings.isInDev())
			{
				DataViewDataList dwdObj = null;
				File adv = new File(ProjectManager.getTempProjectDir(project,true),
						"program.adv");
				// Fall back to the default data view file.
				if (!adv.exists())
				{
					adv = new File(ProjectManager.getTempProjectDir(project,true),
							"DataView2.adv2");
				}
				if (adv.exists())
				{
					ObjectMarshaller dataAssembler2 = new ObjectMarshaller();
					String file = adv.getPath();
					XmlMappingStore store = XmlMappingStore
							.load(XmlMappingStore.rootDir
									+ XmlMappingStore.defaultsFile);
					if (store != null)
					{
						dwdObj = null;
						Object obj = store.unmarshalFile(file);
						if (obj instanceof AdcDataViewDataList)
						{
							AdcDataViewDataList xml = (AdcDataViewDataList) obj;
							dwdObj = new DataViewDataList();
							dwdObj.convertOldDataViewList(xml);
						}
						else
						{
							dwdObj = (DataViewDataList) obj;
						}
						if (dwdObj == null)
						{
							AppLogger.logAt(AppLogger.severeLevel,
									"Cannot unmarshal " + file);
						}
					}
				}

				if (dwdObj != null)
				{
					dvMissing = false;
					project.setDataView2Data(dwdObj);
				}
			}
			else
			{
				AdcDataViewDataList dvdObj = null;
				File adv = new File(ProjectManager.getTempProjectDir(project,true),
						"program.adv");
				if (!adv.exists())
				{
					adv = new File(ProjectManager.getTempProjectDir(project,true),
							"DataView.adv");
				}
				if (adv.exists())
				{
					ObjectMarshaller dataAssembler2 = new ObjectMarshaller();
					String file = adv.getPath();
					XmlMappingStore store = XmlMappingStore
							.load(XmlMappingStore.rootDir
									+ XmlMappingStore.defaultsFile);
					if (store != null)
					{
						dvdObj = null;
						if (store.unmarshalFile(file) instanceof AdcDataViewDataList)
						{
							dvdObj = (AdcDataViewDataList) store
									.unmarshalFile(file);
						}
						if (dvdObj == null)
						{
							AppLogger.logAt(AppLogger.severeLevel,
									"Cannot unmarshal " + file);
						}
					}
				}

				if (dvdObj != null)
				{
					dvMissing = false;
					project.setDataViewData(dvdObj);
				}
			}
			// With no data view loaded, the matching view singleton is initialised or refreshed
			// instead.
			if (dvMissing == true)
			{
				if (SystemSettings.isInDev())
				{
					((DataView2Panel) DataView2Panel.getInstance()).ensureInitialized();
				}
				else
				{
					ConnectButton inst = ConnectButton.getInstance();
					inst.refreshIfEmpty();
				}
			}

			loadHistogramData(project);

			// Load the task programs.
			loadTasks(project);

			// A project always ends up with at least one task.
			if (project.getSizeOfTasks() == 0)
			{
				// Add default tasks.
				project.addDefaultTask();
			}

			// Clears the shared state installed above, so it does not outlive this load.
			SystemSettings.setCache(null);
			SystemSettings.setVersionId(null);

			int flags = 0;

			// An older project version gives flags 14. A matching version gives 0.
			if (projVersion.compareTo(VersionInfo.swProjVersion) < 0)
			{
				flags = 14;
			}

			result = new OperationResult(flags, project);
		}

		return result;
	}

	/*
	 * Loads the task programs from the filesystem.
	 */
	private OperationResult loadTasks(AdcProject proj)
	{
		// Only project type 0 gets task programs loaded; any other type still returns code 0.
		OperationResult result = null;
		if (proj.getProjectType() == 0)
		{
			Vector tasks = proj.getTasks();
			RllConverter mapper = null;

			int sizeOfTask = proj.getSizeOfTasks();
			for (int i = 0; i < sizeOfTask; i++)
			{
				AdcTask task = ((AdcTask) tasks.get(i));
				// Path is temp dir + TASK_DIR + separator + task name + ".rll", e.g.
				// ".../Main.rll" for task "Main".
				String taskFile = proj.getTempProjDirName()
						+ ProjectManager.taskDir + File.separator
						+ task.getTaskName() + ".rll";
				File fTmp = new File(taskFile);
				GuiRllProgram pgm = null;

				if (!fTmp.exists())
				{
					// There is no RLL file for current task, create new one.
					pgm = GuiRllProgram.create();
					task.setProgram(pgm);
				}
				else
				{
					String file = fTmp.getPath();
					XmlMappingStore store = XmlMappingStore
							.load(XmlMappingStore.rootDir
									+ XmlMappingStore.schemaFile);
					if (store != null)
					{
						AdcXmlRllProgram xml = (AdcXmlRllProgram) store
								.unmarshalFile(file);
						if (xml == null)
						{
							AppLogger.logAt(AppLogger.severeLevel,
									"Cannot unmarshal " + file);
						}
						else
						{
							mapper = new RllConverter(xml.getPgmType());
							pgm = mapper.convertProgram(xml);
							if (pgm == null)
							{
								AppLogger.logAt(AppLogger.severeLevel,
										"Cannot map " + file);
							}
						}
					}
				}

				// Every task gets a program: an unreadable or unmappable file also falls back to a
				// fresh one.
				if (pgm == null)
				{
					pgm = GuiRllProgram.create();
				}
				// For a missing file lastModified() returns 0, so the time becomes the epoch.
				long ms = fTmp.lastModified();
				task.setLastModifyTime(new Date(ms));
				task.setProgram(pgm);
			}

			// The first task's program counter starts at 0.
			if (sizeOfTask > 0)
			{
				AdcTask dTmp = (AdcTask) tasks.firstElement();
				dTmp.setProgramCounter(0);
			}
		}
		result = new OperationResult(0, proj);

		return result;
	}

	/*
	 * Reads the histogram CSV files through a deflater into the project's bit
	 * and word histogram maps, keyed by file name without extension.
	 */
	private static void loadHistogramData(AdcProject proj)
	{
		// dirs and metaTables pair by index: the bit directory feeds the bit map, the word
		// directory the word map.
		String[] dirs = new String[]
		{ ProjectManager.bitHistogramDir, ProjectManager.wordHistogramDir };
		List metaTables = Arrays.asList(new HashMap[]
		{ proj.getBitHistogramData(), proj.getWordHistogramData() });
		int t = 0;
		for (String dirName : dirs)
		{
			File histDir = new File(ProjectManager.getTempProjectDir(proj,true),
					dirName);
			if (histDir.isDirectory())
			{
				for (File file : histDir.listFiles())
				{
					String name = file.getName();
					if (name.endsWith(".csv") == false)
					{
						continue;
					}
					try
					{
						InputStream in = new FileInputStream(new File(histDir,
								name));
						// DeflaterInputStream compresses while reading, so the map holds
						// deflate-compressed CSV bytes, not plain text.
						DeflaterInputStream dis = new DeflaterInputStream(in);
						try
						{
							ByteArrayOutputStream bout = new ByteArrayOutputStream();
							int sz;
							byte[] ba = new byte[1024];
							while ((sz = dis.read(ba)) > 0)
							{
								bout.write(ba, 0, sz);
							}
							// Remove file extension.
							name = name.substring(0, name.indexOf(".csv"));
							((HashMap) metaTables.get(t)).put(name, bout
									.toByteArray());
						}
						finally
						{
							dis.close();
						}
					}
					catch (Exception e)
					{
						// A failing file is logged and skipped; the rest still load.
						AppLogger.logError(e);
					}
				}
			}
			// Advanced even when a directory is missing, so the index stays paired with its map.
			t++;
		}
	}

	/**
	 * Executes the load operation.
	 * 
	 * <p>On completion, this method stores the result in the callback's
	 * {@code openResult} field, clears its {@code ready} flag and notifies
	 * all threads waiting on its lock.</p>
	 * 
	 * <p>Exceptions are logged but do not prevent the callback from being notified.</p>
	 */
	@Override
	public final void run()
	{
		// Any exception yields an empty OperationResult, so waiters are always woken.
		OperationResult result = null;

		try
		{
			if (mode == 0)
			{
				result = runMode0();
			}
			else
			{
				result = loadTasks(project);
			}
		}
		catch (Exception e)
		{
			AppLogger.logError(e);
			result = new OperationResult();
		}

		// Hand over the result and wake up the waiting threads.
		callback.openResult = result;
		synchronized (callback.lock)
		{
			try
			{
				callback.ready = false;
				callback.lock.notifyAll();
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
		}
	}

	private AdcProject project = null;

	private int mode = 0;

	private ProjectOpener callback = null;

}
