package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import javax.swing.filechooser.FileSystemView;

/**
 * System-wide preferences and configuration settings.
 * We are implementing a singleton here to provide
 * read-once access to configuration properties
 */
public final class SystemSettings implements Serializable {
	
	// An instance of the preferences
	private static SystemSettings instance = null;
	
	
	//=================================================================================
	// User and system defined settings.
	//=================================================================================
	
	
	// ADC or KOYO
	private String edition = "ADC";
	
	// The borg home folder
	private String homeFolder = "./";
	
	// The project folder
	private String projectFolder = "projects";
	
	// The folder for importing and exporting projects.
	private String impExpFolder = "projects";
	
	// The system macro folder
	private String systemMacroFolder = "data/macro/system";
	
	// The data scan library
	private String scanLibFolder = "data/scan";
	
	// The help files for borg.
	private String helpFolder = "data/help";
	
	// The per-machine data folder under ProgramData
	private String programDataFolder;
	
	// The folder for ftp files
	private String ftpFolder;
	
	// The folder for log files
	private String logFolder;
	
	// The max number of rungs in a ladder logic program
	private int maxRungs = 4096;
	
	// The max number of elements in a branch
	private int maxElements = 256;

	// The maximum number of characters in a rung comment
	private int maxRungCommentSize = 512;
	
	// The rung increment
	private int rungIncrement = 8;
	
	// The element increment (rounded up to an even number)
	private int elementIncrement = 1;

	// The initial number of rungs
	private int initRungs = 16;
	
	// The initial last instruction position
	private int initLastInstructionPosition = 21;
	
	// The folder of the system tag definitions
	private String systemTagFolder = "common/conf/";
	
	// The maximum number of characters to display for tag names.
	private int tagNameDisplayLength = 32;
	
	// The number of tag name characters per line.
	private int tagNameCharsPerLine = 16;
	
	// The number of rows for tag databases.
	private int numTagDbRows = 5;
	
	// The folder of the xml map files
	private String xmlMapHome = "core/xml/";
	
	// Xml map file names
	private String projectInfoMapFile = "AdcProjectInfoMap.xml";
	
	private String projectMapFile = "AdcProjectMap.xml";
	
	private String programMapFile = "AdcProgramMap.xml";
	
	/**
	 * Library and macro maps default to the same file as the program map; their own keys can
	 * override each one separately.
	 */
	private String libraryMapFile = "AdcProgramMap.xml";
	
	private String macroMapFile = "AdcProgramMap.xml";
	
	private String tagMapFile = "AdcTagMap.xml";
	
	private String accountMapFile = "AdcAccountMap.xml";
	
	private String plcMapFile = "AdcPlcMap.xml";
	
	/**
	 * No settings key is read for the link map, so getLinkMapFile always returns this default.
	 */
	private String linkMapFile = "AdcLinkMap.xml";
	
	// The maximum number of tags for the logger
	private int loggerTags = 64;
	
	/**
	 * These start at false or zero, but the constructor replaces each from the environment, system
	 * properties or the settings file.
	 */
	private boolean inDev = false;
	private boolean showIntest = false;
	private int historyCount = 0;
	private int itemsPerPage = 0;
	private boolean tickerVisible = false;
	private int delayFactor  = 0;
	private int maxSamples = 0;
	
	
	//=================================================================================
	// Derived settings and other information.
	//=================================================================================
	
	
	// The current instance of the PAC project.
	private AdcProject project = null;
	
	// Version information for the current instance of the PAC project.
	private AdcVersionId versionId;

	// The link for the current instance of the PAC project.
	private AdcProjectLink projectLink = null;
	
	// Cached data for the current instance of the PAC project.
	private HashMap cache = null;

	// The enabled flag.
	private boolean enabled = true;
	

	/**
	 * Constructor
	 * 
	 */
	private SystemSettings() {
		
		// Every setting comes from this one section. Order matters below: homeFolder is resolved
		// first because the macro, scan, help, tag and program data folders are built from it.
		String temp = null;
		String section = "common/conf/AdcSystem";
		
		
		//=================================================================================
		// Initialize the edition and the borg home folder.
		//=================================================================================
		
		
		temp = UiText.getTextOrNull(section, "BORG_EDITION");
		// Only the exact, case-sensitive value KOYO is kept; anything else, including a missing
		// key, becomes ADC.
		if(temp == null) temp = new String("ADC");
		else if(temp.compareTo("KOYO") != 0) temp = new String("ADC");
		this.edition = temp;
		
		// Get the folder from the settings file.  Default to the user directory
		
		temp = UiText.getTextOrNull(section, "BORG_HOME");
		// A configured home that does not exist falls back to the working directory, as does a
		// missing key. The stored path is always made absolute.
		if(temp != null) {
			File file = new File(temp);
			if(!file.exists()) {
				temp = System.getProperty("user.dir");
			}
		} else {
			temp = System.getProperty("user.dir");
		}
		if(temp != null) {
			File file = new File(temp); 
			this.homeFolder = file.getAbsolutePath();
		}

		
		//=================================================================================
		// Initialize the project folder.
		//=================================================================================
		
		
		temp = UiText.getTextOrNull(section, "BORG_PROJECT_ROOT_FOLDER");
		// A missing or empty root uses the default directory reported by Swing's FileSystemView.
		if((temp == null) || (temp.length() == 0)) {
			File file = FileSystemView.getFileSystemView().getDefaultDirectory();
			temp = file.getPath();
		}

		// Always append the "BORG_PROJECT_FOLDER"
		
		String one = UiText.getTextOrNull(section, "BORG_PROJECT_FOLDER");
		// When BORG_PROJECT_FOLDER is absent the root itself becomes the project folder.
		File file = new File(temp, (one != null) ? one : "");
		
		// The path is stored whatever mkdirs and setWritable return, so later code may still find
		// it missing or read-only.
		if(!file.exists()) file.mkdirs();
		
		if(!file.canWrite()) file.setWritable(true);
		
		this.projectFolder = file.getPath();
		
		
		//=================================================================================
		// Initialize the Import and Export folder.
		//=================================================================================
		
		
		temp = UiText.getTextOrNull(section, "BORG_PROJECT_ROOT_FOLDER");
		// Import and export reads the same root key as the project folder and appends its own
		// subfolder, so both sit under one root.
		if((temp == null) || (temp.length() == 0)) {
			File file2 = FileSystemView.getFileSystemView().getDefaultDirectory();
			temp = file2.getPath();
		}
		
		// Always append the "BORG_IMP_EXP_FOLDER"
		
		String tmp = UiText.getTextOrNull(section, "BORG_IMP_EXP_FOLDER");
		File file2 = new File(temp, (tmp != null) ? tmp : "");
		
		if(!file2.exists()) file2.mkdirs();
		
		if(!file2.canWrite()) file2.setWritable(true);
		
		this.impExpFolder = file2.getPath();
		
		
		//=================================================================================
		// Initialize the macro folder.
		//=================================================================================
		
		
		// Get the folder from the settings file.  Default to local macro folder.
		
		temp = UiText.getTextOrNull(section, "BORG_SYSTEM_MACRO_FOLDER");
		// Without the key the relative default data/macro/system is kept as is, not joined to
		// homeFolder.
		if(temp != null) {
			
			File file3 = new File(this.homeFolder, temp);
			
			if(!file3.exists()) file3.mkdirs();
			
			this.systemMacroFolder = file3.getPath();
		}
		
		
		//=================================================================================
		// Initialize the program data folder.
		//=================================================================================
		
		
		this.programDataFolder = null;
		
		// When the variable is unset or empty, programDataFolder stays null and resolveFolder then
		// builds paths relative to the working directory.
		String path = System.getenv("ProgramData");
		
		if((path != null) && (path.length() != 0)) {
			
			// Mirrors the last two names of the home path under ProgramData: home
			// C:\Apps\Vendor\Borg gives ProgramData\Vendor\Borg. At a root getParentFile returns
			// null, so an empty parent name is used instead.
			File file4 = new File(this.homeFolder);
			
			String child = file4.getName();
			File parentFile = file4.getParentFile();
			String parent = (parentFile != null) ? parentFile.getName() : "";
			
			File file3 = new File(path, parent);
			
			this.programDataFolder = new File(file3, child).getPath();
		}
		
		
		//=================================================================================
		// Initialize the scan library folder.
		//=================================================================================
		
		
		// Get the folder from the settings file.
		
		temp = UiText.getTextOrNull(section, "BORG_SCAN_LIB_FOLDER");
		// Like the macro folder, a configured scan folder is joined to homeFolder and created if
		// missing.
		if(temp != null) {
			File file5 = new File(this.homeFolder, temp);
			if(!file5.exists()) file5.mkdirs();
			this.scanLibFolder = file5.getPath();
		}
		
		
		//=================================================================================
		// Initialize the help search folder.
		//=================================================================================
		
		
		// Get the folder from the settings file.
		
		temp = UiText.getTextOrNull(section, "BORG_HELP_FILE_FOLDER");
		if(temp != null) {
			File file5 = new File(this.homeFolder, temp);
			if(!file5.exists()) file5.mkdirs();
			this.helpFolder = file5.getPath();
		}
		
		//=================================================================================
		// Initialize the system tag folder.
		//=================================================================================
		
		temp = UiText.getTextOrNull(section, "BORG_SYSTEM_TAG_FOLDER");
		// The tag folder is joined to homeFolder but, unlike the folders above, not created.
		if(temp != null) {
			File file3 = new File(this.homeFolder, temp); 
			this.systemTagFolder = file3.getPath();
		}
		
		
		//=================================================================================
		// Initialize the tag name display length.
		//=================================================================================
		
		
		int value = UiText.getInt(section, "TAGNAME_DISPLAY_LENGTH", -1);
		// Unlike the limits below, these three are stored even when the key is missing, so the
		// field defaults are replaced by -1.
		this.tagNameDisplayLength = value;
		
		
		//=================================================================================
		// Initialize the tag name chars per line.
		//=================================================================================
		
		
		int value2 = UiText.getInt(section, "TAGNAME_CHARS_PER_LINE", -1);
		this.tagNameCharsPerLine = value2;
		
		
		//=================================================================================
		// Initialize the number of rows in each table cell for PAC tag dbs.
		//=================================================================================
		
		
		int value3 = UiText.getInt(section, "NUM_TAGDB_ROWS", -1);
		this.numTagDbRows = value3;
		
		
		//=================================================================================
		// Initialize the maximum number of rungs a program can have.
		//=================================================================================
		
		
		int rungs = UiText.getInt(section, "MAX_RUNGS", -1);
		// -1 means not configured and keeps the default, so -1 itself can never be configured here
		// or in the limits that follow.
		if(rungs != -1) this.maxRungs = rungs;
		
		
		//=================================================================================
		// The maximum branches and instructions are read but not kept.
		//=================================================================================
		
		
		UiText.getInt(section, "MAX_BRANCHES", -1);
		
		UiText.getInt(section, "MAX_INSTRUCTIONS", -1);
		
		
		//=================================================================================
		// Initialize the maximum number of elements.
		//=================================================================================
		
		
		int elements = UiText.getInt(section, "MAX_ELEMENTS", -1);
		if(elements != -1) this.maxElements = elements;
		
		
		//=================================================================================
		// The maximum size of an instruction comment is read but not kept.
		//=================================================================================
		
		
		UiText.getInt(section, "MAX_INSTRUCTION_COMMENT_SIZE", -1);
		
		
		//=================================================================================
		// Initialize the maximum size of a rung comment.
		//=================================================================================
		
		
		int commentSize2 = UiText.getInt(section, "MAX_RUNG_COMMENT_SIZE", -1);
		if(commentSize2 != -1) this.maxRungCommentSize = commentSize2;
		
		
		//=================================================================================
		// Initialize the rung increment.
		//=================================================================================
		
		
		int rincrement = UiText.getInt(section, "RUNG_INCREMENT", -1);
		if(rincrement != -1) this.rungIncrement = rincrement;
		
		
		//=================================================================================
		// Initialize the element increment, rounded up to an even number.
		//=================================================================================
		
		
		int eincrement = UiText.getInt(section, "ELEMENT_INCREMENT", -1);
		if(eincrement != -1) {
			// Odd values round up: 3 becomes 4, 7 becomes 8. A negative odd value has a negative
			// remainder and stays as read. The default of 1 is used only when the key is missing
			// and is not rounded.
			if((eincrement % 2) > 0) eincrement = eincrement + 1;
			this.elementIncrement = eincrement;
		}
		
		
		//=================================================================================
		// Initialize the initial last instruction position.
		//=================================================================================
		
		
		int lastPos = UiText.getInt(section, "INIT_LAST_INSTRUCTION_POSITION", -1);
		if(lastPos != -1) this.initLastInstructionPosition = lastPos;
		
		
		//=================================================================================
		// Initialize the number of rungs to allocate initially.
		//=================================================================================
		
		
		int initRungs = UiText.getInt(section, "INIT_RUNGS", -1);
		// The local variable shadows the field, so the assignment needs this.
		if(initRungs != -1) this.initRungs = initRungs;
		
		
		//=================================================================================
		// Initialize the xml map settings.
		//=================================================================================
		
		
		temp = UiText.getTextOrNull(section, "XML_MAP_HOME");
		if(temp != null) this.xmlMapHome = temp;
		
		temp = UiText.getTextOrNull(section, "XML_PROJECT_INFO_MAP");
		if(temp != null) this.projectInfoMapFile = temp;
		
		temp = UiText.getTextOrNull(section, "XML_PROJECT_MAP");
		if(temp != null) this.projectMapFile = temp;
		
		temp = UiText.getTextOrNull(section, "XML_PROGRAM_MAP");
		if(temp != null) this.programMapFile = temp;
		
		temp = UiText.getTextOrNull(section, "XML_LIBRARY_MAP");
		if(temp != null) this.libraryMapFile = temp;
		
		temp = UiText.getTextOrNull(section, "XML_MACRO_MAP");
		if(temp != null) this.macroMapFile = temp;
		
		temp = UiText.getTextOrNull(section, "XML_TAG_MAP");
		if(temp != null) this.tagMapFile = temp;
		
		temp = UiText.getTextOrNull(section, "XML_ACCOUNT_MAP");
		if(temp != null) this.accountMapFile = temp;
		
		temp = UiText.getTextOrNull(section, "XML_PLC_MAP");
		if(temp != null) this.plcMapFile = temp;
		
		
		//=================================================================================
		// Other initializations. 
		//=================================================================================
		
		
		// ftp settings are read but not kept
		
		UiText.getTextOrNull(section, "FTP_REMOTE_HOST");
		UiText.getTextOrNull(section, "FTP_USER");
		UiText.getTextOrNull(section, "FTP_PASSWORD");
		UiText.getTextOrNull(section, "FTP_WORKING_DIR");
		
		// the maximum number of active tags in the logger
		
		String theLoggerTags = UiText.getTextOrNull(section, "LOGGER_TAGS");
		// A missing or non-numeric LOGGER_TAGS makes Integer.parseInt throw NumberFormatException
		// out of the constructor, so no instance is created.
		this.loggerTags = Integer.parseInt(theLoggerTags);
		
		//Two flags control visibility: one for items still in development,
		//the other for items still in testing. They are set through
		//environment variables or Java command line property settings.
		//To use an environment variable: set SHOW_INDEV_ITEMS=true
		//To use a command line property: java -DIN_DEV=TRUE
		//Otherwise the IN_DEV setting is used.
		
		String inDevEnv = System.getenv("SHOW_INDEV_ITEMS");
		// Precedence is the environment variable, then the IN_DEV system property, then the
		// settings file. A set environment variable decides even when its value is not TRUE.
		if(inDevEnv != null) {
			this.inDev = inDevEnv.equalsIgnoreCase("TRUE");
		} else if(System.getProperties().containsKey("IN_DEV")) {
			this.inDev = Boolean.parseBoolean(System.getProperty("IN_DEV"));
		} else {
			this.inDev = UiText.getBoolean(section, "IN_DEV", false);
		}
		
		//To use an environment variable for showing Intest items: 
		//set SHOW_INTEST_ITEMS=true
		//To use a command line for showing Intest items: 
		//java -DSHOW_INTEST_ITEMS=TRUE
		
		String intestEnv = System.getenv("SHOW_INTEST_ITEMS");
		// Same precedence but with no settings-file fallback: with neither source set, showIntest
		// stays false.
		if (intestEnv != null) {
			this.showIntest = "TRUE".equalsIgnoreCase(intestEnv);
		} else if (System.getProperties().containsKey("SHOW_INTEST_ITEMS")) {
			this.showIntest = Boolean.parseBoolean(System.getProperty("SHOW_INTEST_ITEMS"));
		}
		
		// the number of history items
		
		String thestuff = UiText.getTextOrNull(section, "HISTORY_COUNT");
		// These counts follow the same rule as LOGGER_TAGS: each key must be present and numeric
		// or construction fails.
		this.historyCount = Integer.parseInt(thestuff);
		
		// the number of items per page
		
		String theitems = UiText.getTextOrNull(section, "ITEM_PERPAGE");
		this.itemsPerPage = Integer.parseInt(theitems);

		// the flag to turn ticker tape visible or not
		
		this.tickerVisible = UiText.getBoolean(section, "TICKER_VISIBLE", false);
		
		// the delay factor
		
		String thedelay = UiText.getTextOrNull(section, "DELAY_FACTOR");
		this.delayFactor = Integer.parseInt(thedelay);
		
		// the maximum number of samples
		
		String themax = UiText.getTextOrNull(section, "MAX_SAMPLES");
		this.maxSamples = Integer.parseInt(themax);
	}
	
	/**
	 * Handle to this class is to be obtained through this method only
	 * 
	 * @return an instance of this class
	 */
	private static SystemSettings getInstance() {
		
		// Created on first access, so the first call to any accessor reads the settings file and
		// may create folders. If the constructor throws, instance stays null and the next call
		// tries again.
		if(instance == null) instance = new SystemSettings();
		
		return instance;
	}
	
	
	//=================================================================================
	// User settings.
	//=================================================================================
	
	
	public static AdcProject getProject() {
		return getInstance().project;
	}
	
	public static void setProject(AdcProject project) {
		getInstance().project = project;
	}
	
	public static AdcVersionId getVersionId() {
		return getInstance().versionId;
	}
	
	public static void setVersionId(AdcVersionId versionId) {
		getInstance().versionId = versionId;
	}
	
	public static void setProjectLink(AdcProjectLink link) {
		getInstance().projectLink = link;
	}
	
	public static AdcProjectLink getProjectLink() {
		return getInstance().projectLink;
	}
	
	public static HashMap getCache() {
		return getInstance().cache;
	}
	
	public static void setCache(HashMap cache) {
		getInstance().cache = cache;
	}
	
	public static String getEdition() {
		return getInstance().edition;
	}
	
	public static String getHomeFolder() {
		return getInstance().homeFolder;
	}
	
	public static String getProjectFolder() {
		return getInstance().projectFolder;
	}
	
	public static String getImpExpFolder() {
		return getInstance().impExpFolder;
	}
	
	public static String getSystemTagFolder() {
		return getInstance().systemTagFolder;
	}
	
	public static int getTagNameDisplayLength() {
		return getInstance().tagNameDisplayLength;
	}
	
	public static int getTagNameCharsPerLine() {
		return getInstance().tagNameCharsPerLine;
	}
	
	public static int getNumTagDbRows() {
		return getInstance().numTagDbRows;
	}
	
	public static String getProgramDataFolder() {
		
		SystemSettings inst = getInstance();
		
		if(inst.ftpFolder != null) {
			return inst.ftpFolder;
		}
		
		inst.ftpFolder = inst.resolveFolder("BORG_FTP_FILE_FOLDER", "data/ftp");
		
		return inst.ftpFolder;
	}
	
	public static String getFtpFolder() {
		return getInstance().helpFolder;
	}
	
	public static String getScanLibFolder() {
		return getInstance().scanLibFolder;
	}
	
	public static String getLogFolder() {
		
		SystemSettings inst = getInstance();
		
		// Resolved on first request and cached; the folder is created then, not when the settings
		// are loaded.
		if(inst.logFolder != null) {
			return inst.logFolder;
		}
		
		inst.logFolder = inst.resolveFolder("BORG_LOG_FILE_FOLDER", "log");
		
		return inst.logFolder;
	}
	
	public static int getMaxRungs() {
		return getInstance().maxRungs;
	}
	
	public static int getMaxElements() {
		return getInstance().maxElements;
	}
	
	public static int getMaxRungCommentSize() {
		return getInstance().maxRungCommentSize;
	}
	
	public static int getRungIncrement() {
		return getInstance().rungIncrement;
	}
	
	public static int getElementIncrement() {
		return getInstance().elementIncrement;
	}
	
	public static int getInitLastInstructionPosition() {
		return getInstance().initLastInstructionPosition;
	}
	
	public static int getInitRungs() {
		return getInstance().initRungs;
	}
	
	public static String getXmlMapHome() {
		return getInstance().xmlMapHome;
	}
	
	public static String getProjectInfoMapFile() {
		return getInstance().projectInfoMapFile;
	}
	
	public static String getProjectMapFile() {
		return getInstance().projectMapFile;
	}
	
	public static String getProgramMapFile() {
		return getInstance().programMapFile;
	}
	
	public static String getLibraryMapFile() {
		return getInstance().libraryMapFile;
	}
	
	public static String getMacroMapFile() {
		return getInstance().macroMapFile;
	}
	
	public static String getTagMapFile() {
		return getInstance().tagMapFile;
	}
	
	public static String getAccountMapFile() {
		return getInstance().accountMapFile;
	}
	
	public static String getPlcMapFile() {
		return getInstance().plcMapFile;
	}
	
	public static String getLinkMapFile() {
		return getInstance().linkMapFile;
	}
	
	public static int getLoggerTags() {
		return getInstance().loggerTags;
	}
	
	public static boolean isInDev() {
		return getInstance().inDev;
	}
	
	public static boolean isShowIntest() {
		return getInstance().showIntest;
	}

	public static int getHistoryCount() {
		return getInstance().historyCount;
	}
	
	public static int getItemsPerPage() {
		return getInstance().itemsPerPage;
	}


	public static boolean isTickerVisible() {
		return getInstance().tickerVisible;
	}

	public static int getDelayFactor() {
		return getInstance().delayFactor;
	}

	public static int getMaxSamples() {
		return getInstance().maxSamples;
	}

	/**
	 * Makes sure the settings are loaded.
	 */
	public static void initialize() {
		getInstance();
	}

	public static void setEnabled(boolean b) {
		getInstance().enabled = b;
	}
	
	public static boolean isEnabled() {
		return getInstance().enabled;
	}
	
	/**
	 * Dumps the folder settings in key=value format
	 * 
	 * @return String
	 */
	public final String toString() {
		
		StringBuffer b = new StringBuffer();
		
		String newLine = "\nAdcSystem::";
		
		b.append(newLine).append("systemMacroFolder=").append(this.systemMacroFolder);
		b.append("userMacroFolder=").append((String) null);
		b.append(",projectFolder=").append(this.projectFolder);
		b.append(",impExpFolder=").append(this.impExpFolder);
		b.append(",systemTagFolder=").append(this.systemTagFolder);
		
		return b.toString();
	}
	
	
	//=================================================================================
	// Utility methods
	//=================================================================================
	
	
	// Resolves a folder under the program data folder, creating it if needed
	
	private String resolveFolder(String property, String defVal) {
		// A missing or empty key falls back to defVal. With programDataFolder null the File
		// constructor ignores the parent, so the path is relative to the working directory.
		String temp = UiText.getTextOrNull("common/conf/AdcSystem", property);
		if((temp == null) || (temp.length() == 0)) temp = defVal;
		File file = new File(this.programDataFolder, temp);
		if(!file.exists()) file.mkdirs();
		return file.getPath();
	} // end resolveFolder
	
}
