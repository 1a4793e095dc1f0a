package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Color;
import java.io.File;
import java.util.prefs.Preferences;

/**
 * <code>AppPreferences</code> is a wrapper for the Preferences API. It provides
 * easy access and modification methods for all the edit options.
 */
public final class AppPreferences
{
	/**
	 * Fixed colour that is not stored in preferences. Color.darker scales each channel by 0.7, so
	 * green 255 becomes 178.
	 */
	public static final Color okColor = Color.GREEN.darker();

	/**
	 * Default colours are kept as packed ARGB ints, the same form the colour setters store. A
	 * missing key therefore falls back to an int the getters can pass straight to new Color(int).
	 */
	private static int editStatusDefaultRgb = Color.RED.getRGB();
	/**
	 * new Color(153, 228, 255) packs to 0xFF99E4FF, which is the int -6691585; the alpha byte is
	 * always 0xFF for these defaults.
	 */
	private static int propsDifferDefaultRgb =
	new Color(153, 228, 255).getRGB();
	private static int tagDeletedDefaultRgb =
	new Color(255, 179, 153).getRGB();
	private static int newTagDefaultRgb = new Color(115, 115, 115).getRGB();
	/**
	 * Read once when the class is initialized, so a later change in the feature flags does not
	 * alter this default.
	 */
	private static int chartingHistoryDefault = SystemSettings.getHistoryCount();

	/**
	 * Only getPreferences touches this field; it creates the store on first use, and every
	 * accessor goes through that method.
	 */
	private static CachedPreferences preferences;

	/**
	 * Get the directory to use to store configuration files, creating it if
	 * it does not exist.
	 * @return the directory to use to store configuration files.
	 */
	public static File getConfigDir()
	{
		// The directory sits under the user's home directory, as given by the user.home system
		// property.
		File configDir = new File(
			System.getProperty("user.home"),
			".P3000"
		);
		// The path is returned whether or not mkdirs succeeds, so callers that write into it must
		// cope with a missing directory.
		if(!configDir.isDirectory()) configDir.mkdirs();
		return configDir;
	}
	
	/**
	 * Set up a basic preferences store object.
	 * @return The set up preferences store object.
	 */
	private static Preferences getPreferences()
	{
		// The store is created on the first call and reused by every later read and write.
		if(preferences == null) preferences = new CachedPreferences();
		return preferences;
	}

	/**
	 * Flush the preferences store.
	 */
	public static void flushPreferences()
	{
		// Any failure, including a BackingStoreException from flush, is logged and not rethrown,
		// so callers cannot tell whether the values reached the backing store.
		try
		{
			getPreferences().flush();
		}
		catch(Exception e)
		{
			AppLogger.logError(e);
		}
	}
	
	/**
	 * Access the registry for a boolean variable.
	 * @param prefName	identifier string that is used to label the value
	 * in the registry.
	 * @param defaultValue	value to return if the registry does not have a
	 * value associated with the identifier string.
	 * @return the boolean associated with the supplied identifier string.
	 */
	public static boolean getBooleanPref(
		String prefName,
		boolean defaultValue)
	{
		Preferences preferences = getPreferences();
		// Preferences.getBoolean accepts only "true" or "false", ignoring case; any other stored
		// text yields defaultValue.
		return preferences.getBoolean(prefName, defaultValue);
	}
	
	/**
	 * Put a boolean value in the registry associated with a particular
	 * identifier string, overwriting any previous value that was associated with
	 * that identifier string.
	 * @param prefName	identifier string that is used to label the value
	 * in the registry.
	 * @param value the boolean to store in the registry associated with the
	 * supplied identifier string.
	 */
	public static void setBooleanPref(String prefName, boolean value)
	{
		Preferences preferences = getPreferences();
		preferences.putBoolean(prefName, value);
	}
	
	/**
	 * Access the registry for an integer variable.
	 * @param prefName	identifier string that is used to label the value
	 * in the registry.
	 * @param defaultValue	value to return if the registry does not have a
	 * value associated with the identifier string.
	 * @return the integer associated with the supplied identifier string.
	 */
	public static int getIntPref(String prefName, int defaultValue)
	{
		Preferences preferences = getPreferences();
		// A stored value that Integer.parseInt cannot read, such as "12a", yields defaultValue
		// instead of an exception.
		return preferences.getInt(prefName, defaultValue);
	}

	/**
	 * Put an integer value in the registry associated with the specified
	 * identifier string, overwriting any previous value that was associated
	 * with the identifier string. 
	 * @param prefName	identifier string that is used to label the value
	 * in the registry.
	 * @param value	integer data to store.
	 */
	private static void setIntPref(String prefName, int value)
	{
		Preferences preferences = getPreferences();
		// Stored as the decimal text of value, so a colour such as -6691585 is kept as that
		// string.
		preferences.putInt(prefName, value);
	}

	/**
	 * Access the registry for a string variable.
	 * @param prefName	identifier string that is used to label the value
	 * in the registry.
	 * @param defaultValue value to return if the registry does not have a
	 * value associated with the identifier string.
	 * @return	the string returned by the registry.
	 */
	private static String getStringPref(String prefName, String defaultValue)
	{
		Preferences preferences = getPreferences();
		// A key with no value returns defaultValue, which may be null, as in getFirmwareImageDir.
		return preferences.get(prefName, defaultValue);
	}
	
	/**
	 * Put an string value in the registry associated with the specified
	 * identifier string, overwriting any previous value that was associated
	 * with the identifier string.
	 * @param prefName	identifier string that is used to label the value
	 * in the registry.
	 * @param value the string data to store.
	 */
	private static void setStringPref(String prefName, String value)
	{getPreferences().put(prefName, value);}

	/**
	 * Retrieve the project directory from the registry, and if it is not
	 * specified in the registry, get it from the default value reported by
	 * the feature flags object.
	 * @return a valid path to the directory to use as a project directory
	 * or <code>null</code> if neither the registry nor feature flags reports
	 * a usable default directory.
	 */
	public static String getProjectDir()
	{
		File dfltDir = new File(SystemSettings.getProjectFolder());
		// The default folder doubles as the lookup default. An unset key and a stored path that is
		// no longer a directory then reach the same fallback check.
		File prjDir = new File(getStringPref("PROJECT_DIR", dfltDir.getPath()));

		// The stored path wins only if it is an existing directory. The result is null when
		// neither it nor the default is a directory.
		if(prjDir.isDirectory()) return prjDir.getPath();
		else if(dfltDir.isDirectory()) return dfltDir.getPath();
		else return null;
	}

	/**
	 * Retrieve the firmware image directory from the registry.
	 * @return a valid path to the directory to use as a firmware image
	 * directory or <code>null</code> if the registry does not report a usable
	 * default directory.
	 */
	public static String getFirmwareImageDir()
	{
		File prjDir;
		// No default is given, so an unset key yields null and the method returns null.
		final String value = getStringPref("FW_IMAGE_DIR", null);
		
		prjDir = value != null ? new File(value) : null;
		// A stored path that is not an existing directory is treated like an unset key.
		if(prjDir != null && prjDir.isDirectory()) return prjDir.getPath();
		else return null;
	}

	/**
	 * Return the path name for the last directory used to import DWX files,
	 * falling back to the default project folder.
	 * @return the path name of the DWX import directory, or <code>null</code>
	 * if no usable directory exists.
	 */
	public static String getDwxImportDir()
	{
		File defaultDir = new File(SystemSettings.getProjectFolder());
		
		File impDir = new File(
			AppPreferences.getStringPref(
				"DWX_IMPORT_DIR",
				defaultDir.getPath()
			)
		);
		
		// Same fallback order as getProjectDir: the stored directory, then the project folder,
		// then null.
		if(impDir.isDirectory()) return impDir.getPath();
		else if(defaultDir.isDirectory()) return defaultDir.getPath();
		else return null;
	}

	/**
	 * Return the path of the tag file most recently used for import/export.
	 * @return most recently used tag file for import/export.
	 */
	public static String getImportExportTagFile()
	{
		File defaultFile = new File(SystemSettings.getImpExpFolder());
		// Unlike the directory getters, the result is not checked against the file system. When
		// the key is unset, the import/export folder path is returned in place of a file name.
		final File result = new File(
			getStringPref("import_export_tag_file", defaultFile.getPath())
		);

		System.out.println("GetImpExpTagFile returns " + result.getPath());
		return result.getPath();
	}
	
	/**
	 * Return the path of the comment file most recently used for
	 * import/export.
	 * @return most recently used comment file for import/export.
	 */
	public static String getImportExportCmtFile()
	{
		File defaultFile = new File(SystemSettings.getImpExpFolder());
		// Same rule as getImportExportTagFile, under its own key.
		final File result = new File(
			getStringPref("import_export_cmt_file", defaultFile.getPath())
		);

		System.out.println("GetImpExpCmtFile returns " + result.getPath());
		return result.getPath();
	}

	/**
	 * <code>isAutoSave</code> returns whether the auto save functionality is
	 * active.
	 * @return	whether the auto save functionality is active.
	 */
	public static boolean isAutoSave()
	{return getBooleanPref("AUTO_SAVE", false);}

	/**
	 * <code>getAutoSaveTime</code> returns the interval between auto saves.
	 * @return	interval between auto saves.
	 */
	public static int getAutoSaveTime()
	{return getIntPref("AUTO_SAVE_TIME", 5);}

	/**
	 * <code>isBackup</code> returns whether project backup is active.
	 * @return	whether project backup is active.
	 */
	public static boolean isBackup()
	{return getBooleanPref("BACKUP", false);}

	/**
	 * <code>getBackupLocation</code> returns the location to which project
	 * backups should be made.
	 * @return the location to which project backups should be made.
	 */
	public static String getBackupLocation()
	{
		String userDir = System.getProperty("user.dir");
		// The project folder is resolved against the working directory from user.dir. It is used
		// only if something exists at that path; otherwise the working directory itself becomes
		// the default.
		File defaultFile = new File(
			userDir,
			SystemSettings.getProjectFolder()
		);
		// A stored location is returned as is, without checking that it exists.
		return getStringPref(
			"BACKUP_LOCATION",
			defaultFile.exists() ? defaultFile.getAbsolutePath() : userDir
		);
	}

	/**
	 * <code>isAutoCsv</code> returns the default value for the auto CSV
	 * option.
	 * @return	whether the auto CSV option is enabled.
	 */
	public static boolean isAutoCsv()
	{return getBooleanPref("AUTO_CSV", true);}

	/**
	 * <code>isReplaceWarning</code> returns whether a replace warning should
	 * be displayed to the user.
	 * @return	whether a replace warning should be displayed to the user.
	 */
	public static boolean isReplaceWarning()
	{return getBooleanPref("REPLACE_WARNING", true);}
	
	/**
	 * <code>isUploadRetentive</code> returns whether retentive data should be
	 * uploaded by default.
	 * @return	whether retentive data should be uploaded by default.
	 */
	public static boolean isUploadRetentive()
	{return getBooleanPref("UPLOAD_RETENTIVE", false);}
	
	/**
	 * <code>isUploadRs232</code> returns the default value for the RS232
	 * upload option.
	 * @return	whether the RS232 upload option is enabled by default.
	 */
	public static boolean isUploadRs232()
	{return getBooleanPref("UPLOAD_RS232", false);}
	
	/**
	 * <code>isUploadRs485</code> returns the default value for the RS485
	 * upload option.
	 * @return	whether the RS485 upload option is enabled by default.
	 */
	public static boolean isUploadRs485()
	{return getBooleanPref("UPLOAD_RS485", false);}
	
	/**
	 * <code>isTransferDoc</code> returns the default value for that option.
	 * @return	true if doc files should be transferred by default; otherwise
	 * false.
	 */
	public static boolean isTransferDoc()
	{return getBooleanPref("TRANSFER_DOC", true);}
	
	/**
	 * <code>isTransferGs</code> returns the default value for that option.
	 * @return	true if gs files should be transferred by default; otherwise
	 * false.
	 */
	public static boolean isTransferGs()
	{return getBooleanPref("TRANSFER_GS", true);}
	
	/**
	 * <code>isCopyRetentive</code> returns whether retentive data should be
	 * copied by default.
	 * @return	whether retentive data should be copied by default.
	 */
	public static boolean isCopyRetentive()
	{return getBooleanPref("COPY_RETENTIVE", false);}
	
	/**
	 * <code>isUseBlockfillContactStates</code> returns the default value for
	 * that option.
	 * @return	true if block fill contact states should be used by default;
	 * otherwise false.
	 */
	public static boolean isUseBlockfillContactStates()
	{return getBooleanPref("USE_BLOCKFILL_CONTACT_STATES", false);}

	/**
	 * <code>getRtTransferSpeed</code> returns the default transfer speed
	 * setting.
	 * @return	the transfer speed setting.
	 */
	public static int getRtTransferSpeed()
	{return getIntPref("RT_TRANSFER_SPEED", 0);}
	
	/**
	 * <code>isEnableDvGraphing</code> returns the default value for that
	 * option.
	 * @return	true if DataView graphing is allowed by default; otherwise
	 * false.
	 */
	public static boolean isEnableDvGraphing()
	{return getBooleanPref("ENABLE_DV_GRAPHING", false);}
	
	/**
	 * <code>isEnableAutoEdits</code> returns the default value for that
	 * option.
	 * @return	true if automatic edits are allowed by default; otherwise
	 * false.
	 */
	public static boolean isEnableAutoEdits()
	{return getBooleanPref("ENABLE_AUTO_EDITS", false);}
	
	/**
	 * <code>isEnhanceDiscretes</code> returns whether enhanced discretes should
	 * be enabled by default.
	 * @return	true if enhanced discretes should be enabled by default.
	 * otherwise false.
	 */
	public static boolean isEnhanceDiscretes()
	{return getBooleanPref("ENHANCE_DISCRETES", false);}
	
	/**
	 * <code>getDvLayout</code> returns the default DataView layout preference.
	 * @return	the layout preference.
	 */
	public static int getDvLayout()
	{return getIntPref("DV_LAYOUT", 1);}
	
	/**
	 * <code>getPollTime</code> returns the default value for that option.
	 * @return	the interval between DataView table poll hits.
	 */
	public static int getPollTime()
	{return getIntPref("POLL_TIME", 0);}
	
	/**
	 * <code>getEditStatusColor</code> returns the selected colour to represent
	 * the status when an edit is on-going.
	 * @return	the Color representing the on-going edit status.
	 */
	public static Color getEditStatusColor()
	{return new Color(getIntPref("EDIT_STATUS_COLOR", editStatusDefaultRgb));}
	
	/**
	 * <code>getPropsDifferColor</code> returns the selected colour to represent
	 * the status when properties differ.
	 * @return	the Color representing the differing properties status.
	 */
	public static Color getPropsDifferColor()
	{return new Color(getIntPref("PROPS_DIFFER", propsDifferDefaultRgb));}
	
	/**
	 * <code>getTagDeletedColor</code> returns the selected colour to represent
	 * the status of deleted tags.
	 * @return	the Color representing the tag deleted status.
	 */
	public static Color getTagDeletedColor()
	{return new Color(getIntPref("TAG_DELETED", tagDeletedDefaultRgb));}
	
	/**
	 * <code>getNewTagColor</code> returns the selected colour to represent
	 * the status of a new tag.
	 * @return	the Color representing the new tag status.
	 */
	public static Color getNewTagColor()
	{return new Color(getIntPref("NEW_TAG", newTagDefaultRgb));}
	
	/**
	 * <code>getChartingHistory</code> returns the number of charting history
	 * values to retain.
	 * @return the number of charting history values to retain.
	 */
	public static int getChartingHistory()
	{return getIntPref(
		"CHARTING_HISTORY", chartingHistoryDefault);}
	
	/**
	 * <code>getLastLink</code> returns the last stored link.
	 * @return	last stored link, or <code>null</code> if none is stored.
	 */
	public static AdcProjectLink getLastLink()
	{
		// A type below zero, including the -1 default for an unset key, means no link has been
		// stored.
		int type = getIntPref("LAST_LINK_TYPE", -1);
		if(type < 0) return null;
		
		AdcProjectLink link = new AdcProjectLink();
		link.setPortType(type);
		link.setMacAddress(getStringPref("LAST_LINK_MAC", ""));
		link.setPlcId(getStringPref("LAST_LINK_MAC", ""));
		link.setAccessIpAddress(getStringPref("LAST_LINK_IP", ""));
		link.setPortNumber(
			getIntPref("LAST_LINK_PORT", AdcProjectLink.udpPort)
		);
		link.setPlcName(getStringPref("LAST_LINK_PLC_NAME", ""));
		link.setUsbId(getIntPref("LAST_LINK_USB_ID", 0));
		link.setUsbSpeed(getIntPref("LAST_LINK_USB_SPEED", 0));
		return link;		
	}

	/**
	 * <code>getLadderLineStyle</code> returns the style that should be used
	 * for drawing connecting lines in the ladder editors.
	 * @return	the style that should be used for drawing connecting lines in
	 * the ladder editors.
	 */
	public static int getLadderLineStyle()
	{return getIntPref("LADDER_LINE_STYLE", 0);}

	/**
	 * <code>getLadderLineThickness</code> returns the weight with which
	 * connecting lines should be draw in ladder editors.
	 * @return	the weight with which connecting lines should be draw in
	 * ladder editors.
	 */
	public static int getLadderLineThickness()
	{return getIntPref("LADDER_LINE_THICKNESS", 1);}

	/**
	 * <code>getRemoteCommTimeout</code> returns the remote communications
	 * timeout.
	 * @return	the remote communications timeout.
	 */
	public static int getRemoteCommTimeout()
	{return getIntPref("REMOTE_COMM_TIMEOUT", 3);}

	/**
	 * <code>setProjectDir</code> configures the project directory.
	 * @param value the directory.
	 */
	public static void setProjectDir(String value)
	{setStringPref("PROJECT_DIR", value);}
	
	/**
	 * <code>setImportExportTagFile</code> configures the name of the tag file
	 * used for import/export.
	 * @param value the file path.
	 */
	public static void setImportExportTagFile(String value)
	{
		System.out.println("SetImpExpTagFile setting to " + value);
		// Preferences.put throws NullPointerException when value is null.
		setStringPref("import_export_tag_file", value);
	}
	
	/**
	 * <code>setImportExportCmtFile</code> configures the name of the comment
	 * file used for import/export.
	 * @param value the file path.
	 */
	public static void setImportExportCmtFile(String value)
	{
		System.out.println("SetImpExpCmtFile setting to " + value);
		setStringPref("import_export_cmt_file", value);
	}
	
	/**
	 * <code>setDwxImportDir</code> configures the directory most recently
	 * used to import DWX files.
	 * @param value the directory.
	 */
	public static void setDwxImportDir(String value)
	{setStringPref("DWX_IMPORT_DIR", value);}

	/**
	 * Store the firmware image directory in the registry.
	 * @param value the directory.
	 */
	public static void setFirmwareImageDir(String value)
	{setStringPref("FW_IMAGE_DIR", value);}

	/**
	 * <code>setAutoSave</code> configures whether the auto save functionality
	 * is active.
	 * @param value	whether the auto save functionality is active.
	 */
	public static void setAutoSave(boolean value)
	{setBooleanPref("AUTO_SAVE", value);}
	
	/**
	 * <code>setAutoCsv</code> configures the auto CSV option.
	 * @param value	whether the auto CSV option is enabled.
	 */
	public static void setAutoCsv(boolean value)
	{setBooleanPref("AUTO_CSV", value);}

	/**
	 * <code>setAutoSaveTime</code> configures the interval between auto
	 * saves.
	 * @param value	interval between auto saves.
	 */
	public static void setAutoSaveTime(int value)
	{setIntPref("AUTO_SAVE_TIME", value);}

	/**
	 * <code>setBackup</code> configures whether project backup is active.
	 * @param value	whether project backup is active.
	 */
	public static void setBackup(boolean value)
	{setBooleanPref("BACKUP", value);}

	/**
	 * <code>setBackupLocation</code> configures the location to which project
	 * backups should be made.
	 * @param value the location to which project backups should be made.
	 */
	public static void setBackupLocation(String value)
	{setStringPref("BACKUP_LOCATION", value);}

	/**
	 * <code>setReplaceWarning</code> configures whether a replace warning
	 * should be displayed to the user.
	 * @param value	whether a replace warning should be displayed to the user.
	 */
	public static void setReplaceWarning(boolean value)
	{setBooleanPref("REPLACE_WARNING", value);}
	
	/**
	 * <code>setUploadRetentive</code> configures whether retentive data should
	 * be uploaded by default.
	 * @param value	whether retentive data should be uploaded by default.
	 */
	public static void setUploadRetentive(boolean value)
	{setBooleanPref("UPLOAD_RETENTIVE", value);}
	
	/**
	 * <code>setUploadRs232</code> configures the default value for the RS232
	 * upload option.
	 * @param value	whether the RS232 upload option is enabled by default.
	 */
	public static void setUploadRs232(boolean value)
	{setBooleanPref("UPLOAD_RS232", value);}
	
	/**
	 * <code>setUploadRs485</code> configures the default value for the RS485
	 * upload option.
	 * @param value	whether the RS485 upload option is enabled by default.
	 */
	public static void setUploadRs485(boolean value)
	{setBooleanPref("UPLOAD_RS485", value);}
	
	/**
	 * <code>setTransferDoc</code> configures whether documentation files should
	 * be transferred by default.
	 * @param value	true if documentation files should be transferred by
	 * default; otherwise false.
	 */
	public static void setTransferDoc(boolean value)
	{setBooleanPref("TRANSFER_DOC", value);}
	
	/**
	 * <code>setTransferGs</code> configures whether gs files should be
	 * transferred by default.
	 * @param value	true if gs files should be transferred by default;
	 * otherwise false.
	 */
	public static void setTransferGs(boolean value)
	{setBooleanPref("TRANSFER_GS", value);}
	
	/**
	 * <code>setCopyRetentive</code> configures whether retentive data should
	 * be copied by default.
	 * @param value	whether retentive data should be copied by default.
	 */
	public static void setCopyRetentive(boolean value)
	{setBooleanPref("COPY_RETENTIVE", value);}
	
	/**
	 * <code>setUseBlockfillContactStates</code> configures the default value
	 * for that option.
	 * @param value	true if block fill contact states should be used by
	 * default; otherwise false.
	 */
	public static void setUseBlockfillContactStates(boolean value)
	{setBooleanPref("USE_BLOCKFILL_CONTACT_STATES", value);}
	
	/**
	 * <code>setEnableDvGraphing</code> configures the default value for that
	 * option.
	 * @param value	true if DataView graphing should be allowed by default;
	 * otherwise false.
	 */
	public static void setEnableDvGraphing(boolean value)
	{setBooleanPref("ENABLE_DV_GRAPHING", value);}
	
	/**
	 * <code>setEnableAutoEdits</code> configures the default value for that
	 * option.
	 * @param value	true if automatic edits are allowed by default; otherwise
	 * false.
	 */
	public static void setEnableAutoEdits(boolean value)
	{setBooleanPref("ENABLE_AUTO_EDITS", value);}
	
	/**
	 * <code>setEnhanceDiscretes</code> configures the default value for that
	 * option.
	 * @param value	true if enhanced discretes are enabled by default;
	 * otherwise false.
	 */
	public static void setEnhanceDiscretes(boolean value)
	{setBooleanPref("ENHANCE_DISCRETES", value);}
	
	/**
	 * <code>setDvLayout</code> configures the default DataView layout
	 * preference.
	 * @param value	the layout preference.
	 */
	public static void setDvLayout(int value)
	{setIntPref("DV_LAYOUT", value);}
	
	/**
	 * <code>setPollTime</code> configures the default value for that option.
	 * @param value	Interval between DataView table poll hits.
	 */
	public static void setPollTime(int value)
	{setIntPref("POLL_TIME", value);}
	
	/**
	 * <code>setEditStatusColor</code> configures the selected colour to
	 * represent the status when an edit is on-going.
	 * @param value	the Color to use to represent the on-going edit status.
	 */
	public static void setEditStatusColor(Color value)
	{setIntPref("EDIT_STATUS_COLOR", value.getRGB());}
	
	/**
	 * <code>setPropsDifferColor</code> configures the selected colour to
	 * represent the status when properties differ.
	 * @param value	the Color to use to represent the differing property
	 * status.
	 */
	public static void setPropsDifferColor(Color value)
	{setIntPref("PROPS_DIFFER", value.getRGB());}
	
	/**
	 * <code>setTagDeletedColor</code> configures the selected colour to
	 * represent the status of a deleted tag.
	 * @param value	the Color to use to represent the deleted tag status.
	 */
	public static void setTagDeletedColor(Color value)
	{setIntPref("TAG_DELETED", value.getRGB());}
	
	/**
	 * <code>setNewTagColor</code> configures the selected colour to
	 * represent the status of a new tag.
	 * @param value	the Color to use to represent the new tag status.
	 */
	public static void setNewTagColor(Color value)
	{setIntPref("NEW_TAG", value.getRGB());}
	
	/**
	 * <code>setChartingHistory</code> configures the number of charting
	 * history values to retain.
	 * @param value the number of charting history values to retain.
	 */
	public static void setChartingHistory(int value)
	{setIntPref("CHARTING_HISTORY", value);}
	
	/**
	 * <code>setLastLink</code> stores the specified link as the last link.
	 * @param link	last active link; ignored if <code>null</code>.
	 */
	public static void setLastLink(AdcProjectLink link)
	{
		// A null link leaves every stored value unchanged.
		if(link == null) return;
		
		// Storing a negative port type makes getLastLink return null afterwards.
		setIntPref("LAST_LINK_TYPE", link.getPortType());
		// The string getters must not return null here, since Preferences.put throws
		// NullPointerException for a null value.
		setStringPref("LAST_LINK_MAC", link.getMacAddress());
		setStringPref("LAST_LINK_IP", link.getAccessIpAddress());
		setIntPref("LAST_LINK_PORT", link.getPortNumber());
		setStringPref("LAST_LINK_PLC_NAME", link.getPlcName());
		setIntPref("LAST_LINK_USB_ID", link.getUsbId());
		setIntPref("LAST_LINK_USB_SPEED", link.getUsbSpeed());
	}
	
	/**
	 * <code>setLadderLineStyle</code> configures the default style that should
	 * be used for drawing connecting lines in the ladder editors.
	 * @param value	the style that should be used for drawing connecting lines
	 * in the ladder editors.
	 */
	public static void setLadderLineStyle(int value)
	{setIntPref("LADDER_LINE_STYLE", value);}
	
	/**
	 * <code>setLadderLineThickness</code> configures the default weight with
	 * which connecting lines should be draw in ladder editors.
	 * @param value	the weight with which connecting lines should be
	 * draw in ladder editors.
	 */
	public static void setLadderLineThickness(int value)
	{setIntPref("LADDER_LINE_THICKNESS", value);}

	/**
	 * <code>setRemoteCommTimeout</code> configures the remote communications
	 * timeout.
	 * @param value	the remote communications timeout.
	 */
	public static void setRemoteCommTimeout(int value)
	{setIntPref("REMOTE_COMM_TIMEOUT", value);}
}
