/*
 * Reads and writes a project's tag, force and logger data files in the project's temporary
 * directory, and builds system tags from a comma-separated resource. loadProjectTags unmarshals
 * program.tag. For projects below one version reference it prepends system tags, then syncs system
 * ids with the project's Modbus address option and converts legacy tag types. The save methods
 * delete the old file and then marshal fresh data under the same name. Import and export go
 * through TagCsvIo, selected by an action code and a file type, and only file type 0 is handled.
 */
package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcForceTagList;
import com.renlalio.common.model.tag.AdcInt16;
import com.renlalio.common.model.tag.AdcSysString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;
import com.renlalio.common.model.tag.AdcTagSystemId;
import com.renlalio.common.model.tag.AdcUint16;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

public final class ProjectTagFiles {
    /**
     * Resolved once at class load by plain concatenation, so the system tag folder string must end
     * with a path separator.
     */
    private static final String systemTagPath;

    static
    {
        systemTagPath = SystemSettings.getSystemTagFolder() + "SystemTag.txt";
    }

    public final Vector readSystemTags() {
        // Example line "SystemID=SBR-3, UserTagName=Run, TagComment=on" yields modbusAddress
        // "SBR-3", tagName "Run" and comment "on", and produces a boolean tag initialised to
        // false.
        Vector systemTags = new Vector();
        BufferedReader reader = null;
        String data;
        try {
            reader = new BufferedReader(new InputStreamReader(ResourceUtil.openResource(systemTagPath)));
            while ((data = reader.readLine()) != null) {
                String modbusAddress = null;
                String tagName = null;
                String comment = null;
                // Trimming first lets indented '#' lines be skipped; an empty line never enters
                // the field loop and so yields no tag.
                data = data.trim();
                final int n = data.length();
                if(data.startsWith("#"))
                  continue;

                // parse data using comma delimiter. Fields can be values in any order
                int start = 0;
                while(start < n){
                  // Each pass takes the text up to the next comma, or the rest of the line when no
                  // comma is left; a trailing comma ends the loop without producing an empty
                  // field.
                  int comma = data.indexOf(',', start);
                  String data2;
                  if(comma != -1){
                    data2 = data.substring(start, comma).trim();
                    start = comma + 1; // advance position for next time we enter loop
                  }
                  else{
                    data2 = data.substring(start).trim();
                    start = n; // exit while loop
                  }

                  // Each substring offset equals the length of its key prefix, leaving only the
                  // value, and a repeated key keeps its last value. StartAdd is recognised but not
                  // stored, and unknown keys are ignored.
                  if(data2.startsWith("SystemID=")){
                      modbusAddress = data2.substring(9);
                  }else if(data2.startsWith("UserTagName=")){
                      tagName = data2.substring(12);
                  }else if(data2.startsWith("TagComment=")){
                      comment = data2.substring(11);
                  }else if(data2.startsWith("StartAdd=")){
                  }
                }// end while

                // create appropriate tag object
                AdcTag systemTagObj = null;
                // A tag needs both a system id and a user name, while the comment may stay null.
                // The dash in each prefix keeps "SBR-" from matching "SBRW-" addresses, so the
                // order of the branches does not matter.
                if(modbusAddress != null && tagName != null){
                  tagName = tagName.trim();
                  if(modbusAddress.startsWith("SBR-"))
                    systemTagObj = new AdcTag(tagName, 141,new AdcTagSystemId(modbusAddress),new AdcBoolean(Boolean.FALSE.booleanValue()),comment);
                  else if(modbusAddress.startsWith("SBRW-"))
                    systemTagObj = new AdcTag(tagName, 142,new AdcTagSystemId(modbusAddress),new AdcBoolean(Boolean.FALSE.booleanValue()),comment);
                  else if(modbusAddress.startsWith("SWR-"))
                    systemTagObj = new AdcTag(tagName, 151,new AdcTagSystemId(modbusAddress),new AdcInt16((short)0),comment);
                  else if(modbusAddress.startsWith("SWRW-"))
                    systemTagObj = new AdcTag(tagName, 152,new AdcTagSystemId(modbusAddress),new AdcInt16((short)0),comment);
                  else if(modbusAddress.startsWith("SSTR-"))
                    systemTagObj = new AdcTag(tagName, 160,new AdcTagSystemId(modbusAddress),new AdcSysString(50),comment);
                  else
                    systemTagObj = null;       // invalid value, ignore
                }

                if(systemTagObj != null)
                  systemTags.add(systemTagObj);

              } // end while reading tag file
        }catch (Exception e) {
            // Any exception, such as a missing resource, is logged and ends reading; tags parsed
            // before it are still returned.
            AppLogger.logError(e);
        } finally {
            FileUtils.closeQuietly(reader);
        }

       return systemTags;
    }

    /**
     * Returns an empty list when program.tag is absent from the project's temporary directory.
     */
    public final AdcTagList loadProjectTags(AdcProject project) {
         File projectDir = ProjectManager.getTempProjectDir(project, false);
        File tagFile = new File(projectDir, "program.tag");
        if (tagFile.isFile() == false) {
        	return new AdcTagList();
        }

        AdcTagList mTList = readTagList(tagFile.getPath());

        Vector projectTags = mTList.getTags();
        
        // add system tags for projects older than the reference version
        AdcVersionId versionId = project.getVersionId();
        // Projects older than swProjVersionSecond get the system tags prepended, so those come
        // before the project's own tags.
        if(versionId.compareTo(VersionInfo.swProjVersionSecond) < 0){
          Vector allTags = readSystemTags();
          allTags.addAll(projectTags);
          projectTags = allTags;
          mTList.setTags(projectTags);
        }
        
        // sync tag system ids with the project's modbus address option
        AdcTagSystemId.SyncTagId(project.getModbusAddrOption(), projectTags);
        
        // Runs after the id sync and changes the tags in place.
        convertLegacyTags(projectTags, project);
        return mTList;
    }

    public final AdcTagList loadProjectTagList(String fileName) {
         String tempDir = FileUtils.createTempDir().getPath();
         File pldFile = new File(tempDir,"program.pld");
         File tagFile = new File(tempDir,"program.tag");
         // The && chain stops at the first failure, so program.tag is extracted only after
         // program.pld is present; any failure returns an empty list.
         if ((ZipUtils.extractZipEntryToDir(fileName, tempDir, "program.pld") == 0) &&
                 (pldFile.isFile()) &&
                 (ZipUtils.extractZipEntryToDir(fileName, tempDir, "program.tag") == 0) &&
                 (tagFile.isFile())) {
             Properties properties = new Properties();
             FileInputStream is = null;
             try {
                 is = new FileInputStream(pldFile);
                 // The properties are read from XML before the tags; a read failure is logged and
                 // the tags are still loaded.
                 properties.loadFromXML(is);
                 is.close();
             } catch (Exception e){
                 AppLogger.logError(e);
             } finally {
                 FileUtils.closeQuietly(is);
             }
             AdcTagList tagList = readTagList(tagFile.getPath());
             // The directory is deleted only after readTagList has finished with the extracted
             // file.
             FileUtils.deletePath(tempDir);
             return tagList;
        }
        return new AdcTagList();
    }

    /**
     * Deletes any existing program.tag without acting on the outcome, then marshals a new
     * AdcTagList holding the project's tags to the same path and returns the marshaller's code.
     */
    public final int saveProjectTags(AdcProject project) {
         File projectPath = ProjectManager.getTempProjectDir(project, true);
         String fileName = projectPath.getPath() + File.separator + "program" + ".tag";
         checkPathStatus(fileName);
         projectPath = ProjectManager.getTempProjectDir(project, true);
         fileName = projectPath.getPath() + File.separator + "program" + ".tag";
         Vector allTags = project.getTags();
         AdcTagList tagList = new AdcTagList();
        tagList.setTags(allTags);
        ObjectMarshaller marshaller = new ObjectMarshaller();

        return marshaller.marshal(tagList, fileName);
    }

    /**
     * Returns null when program.for is missing or its content is not an AdcForceTagList, which
     * includes an unmarshal result of null.
     */
    public final Vector loadForceData(AdcProject project) {
    	File appHome = ProjectManager.getTempProjectDir(project, false);
    	File forFile = new File(appHome, "program.for");
        if (forFile.isFile() == false) {
            return null;
        }
        String fileName = forFile.getPath();
        ObjectMarshaller marshaller = new ObjectMarshaller();
        Object data = marshaller.unmarshal(fileName);
        if (data instanceof AdcForceTagList) {
           return ((AdcForceTagList)data).getTags();
        }
        return null;
    }

    /**
     * Follows the same delete-then-marshal sequence as saveProjectTags, wrapping the project's
     * force data in an AdcForceTagList.
     */
    public final int saveForceData(AdcProject project) {
         File projectPath = ProjectManager.getTempProjectDir(project, true);
         String fileName = projectPath.getPath() + File.separator + "program" + ".for";
         checkPathStatus(fileName);
         projectPath = ProjectManager.getTempProjectDir(project, true);
         fileName = projectPath.getPath() + File.separator + "program" + ".for";
         Vector forceData = project.getForceData();
        ObjectMarshaller marshaller = new ObjectMarshaller();
        AdcForceTagList tagList = new AdcForceTagList(forceData);
        return marshaller.marshal(tagList, fileName);
    }

    /**
     * Reads program.dat through the default XML mapping store. Null means there is no file, no
     * mapping store or a failed read, and only the failed read is logged.
     */
    public final AdcPlcLoggerData loadLoggerData(AdcProject project) {
    	File appHome = ProjectManager.getTempProjectDir(project, false);
    	File datFile = new File(appHome, "program.dat");
        if (datFile.isFile() == false) {
            return null;
        }
        String datFileName = datFile.getPath();
        new ObjectMarshaller();
        XmlMappingStore mappingStore = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.defaultsFile);
        if (mappingStore == null) {
            return null;
        }
        AdcPlcLoggerData data = (AdcPlcLoggerData)mappingStore.unmarshalFile(datFileName);
        if (data != null) {
            return data;
        }
        AppLogger.logAt(AppLogger.severeLevel, "Cannot unmarshall " + datFileName);
        return null;
    }

    /**
     * Returns 0 after a successful write and 1 when the mapping store cannot be loaded or
     * marshalling fails; a failed delete of the old file does not stop the write.
     */
    public final int saveLoggerData(AdcProject project) {
         File appHome = ProjectManager.getTempProjectDir(project, true);
         String datFileName = appHome.getPath() + File.separator + "program" + ".dat";
         if (FileUtils.deletePath(datFileName) != 0) {}
         appHome = ProjectManager.getTempProjectDir(project, true);
         datFileName = appHome.getPath() + File.separator + "program" + ".dat";
        AdcPlcLoggerData data = project.getLoggerData();
        new ObjectMarshaller();
        XmlMappingStore mappingStore = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.defaultsFile);
        if (mappingStore == null) {
            return 1;
        }
        if (!mappingStore.marshalToFile(data, datFileName)) {
            AppLogger.logAt(AppLogger.severeLevel, "Cannot marshal " + datFileName);
            return 1;
        }
        return 0;
    }

    public final AdcTagList loadTags(AdcProject project, String fileName, int fileType, int fileAction) {
       // Actions 0 and 1 both import with the flag true, action 2 imports with it false, and any
       // other action gives null.
       if (fileAction == 0) {
           return readTags(project, fileName, fileType, true);
       } else if (fileAction == 1) {
           return readTags(project, fileName, fileType, true);
       } else if (fileAction == 2) {
           return readTags(project, fileName, fileType, false);
       }
       return null;
    }

    /**
     * Action 0 exports directly and action 1 exports through writeTags, both with the flag true,
     * while action 2 exports with false. Unknown actions or file types return 1.
     */
    public final int sendTags(AdcProject project, String fileName, int fileType, int fileAction) {
       if (fileAction == 0) {
           TagCsvIo tagCsvIo = new TagCsvIo();
           if (fileType == 0) {
               return tagCsvIo.exportTags(project, fileName, true);
           }
           return 1;
       } else if (fileAction == 1) {
           return writeTags(project, fileName, fileType, true);
       } else if (fileAction == 2) {
           return writeTags(project, fileName, fileType, false);
       }
       return 1;
    }

    private static AdcTagList readTags(AdcProject localSFProjectObj, String fileName, int fileType, boolean tagImport) {
        TagCsvIo tagCsvIo = new TagCsvIo();
        // Only file type 0 is read; any other type gives null.
        if (fileType == 0) {
            return tagCsvIo.importTags(localSFProjectObj, fileName, tagImport);
        }
        return null;
    }

    private static int writeTags(AdcProject localSFProjectObj, String fileName, int fileType, boolean tagExport) {
        TagCsvIo tagCsvIo = new TagCsvIo();
        if (fileType == 0) {
            return tagCsvIo.exportTags(localSFProjectObj, fileName, tagExport);
        }
        return 1;
    }

    /**
     * Throws ClassCastException if the file holds something other than an AdcTagList; a null
     * result passes through the cast.
     */
    private static AdcTagList readTagList(String tagFile) {
    	ObjectMarshaller marshaller = new ObjectMarshaller();

        return (AdcTagList) marshaller.unmarshal(tagFile);
    }

    /**
     * Maps the delete result to 1 for any nonzero code and to 0 otherwise.
     */
    private static int checkPathStatus(String fileName) {
        return (FileUtils.deletePath(fileName) != 0) ? 1 : 0;
    }

    private static void convertLegacyTags(Vector projectTags, AdcProject project) {
		AdcVersionId versionId = project.getVersionId();
		// Only projects older than swProjVersionLow are converted.
		if(versionId.compareTo(VersionInfo.swProjVersionLow) < 0){
	      // banner for tag convertion
		  boolean needToShowMsg = false;	
		  for(Iterator iter = projectTags.iterator(); iter.hasNext(); ){
		  	AdcTag tag = (AdcTag)iter.next();
		  	int dataType = tag.getDataType();
		  	int dataType_div10 = dataType/10;
		  	// For example, type 72 gives 72 / 10 = 7, so it becomes 30 + 72 % 10 = 32. It then
		  	// gets an AdcUint16 init value holding the same int and a freshly allocated system id
		  	// for type 32.
		  	if(dataType_div10 == 7){ // HEX16 types (7x) become US16 types (3x)
		  	  dataType = 30 + (dataType % 10);
		  	  tag.setDataType(dataType);
		  	  AdcDataType initValue = tag.getInitValue();
		  	  if(initValue != null)
		  		 initValue = new AdcUint16(initValue.intValue());
		  	  tag.setInitValue(initValue);
		  	  tag.setTagSystemId(new AdcTagSystemId(AdcTagSystemId.NextSystemId(dataType)));
		  	  needToShowMsg = true;  			  	  
		    }
		  	else if(TagUtils.isUint8Type(dataType)){
		  	  AdcTagSystemId old = tag.getTagSystemId();	
		  	  // Uint8 tags keep their id number but take the current data type in a rebuilt system
		  	  // id.
		  	  tag.setTagSystemId(new AdcTagSystemId(dataType, old.getNumber()));
		  	}
		  }
		  
		  // Runs only when at least one tag was converted: the magic number rises by 0x100000000
		  // and a modal dialog is shown on the calling thread.
		  if(needToShowMsg){
		    project.setMagicNum(project.getMagicNum() + 0x100000000L);
			JOptionPane.showMessageDialog(WindowUtils.getMainFrame(),
			"HEX16 tags have been converted to US16.\n" +
			"Data view, monitor, and tuning that used HEX16 tags might not work correctly.\n" +
			"Please save and download this project again.");
			}
		}
    }

}
