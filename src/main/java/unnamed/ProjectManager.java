package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcTagList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.AccessControlException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Project managing class
 */
public final class ProjectManager {

    /**
     * Each directory name begins with the platform separator so it can be appended straight onto a
     * parent path string.
     */
    public static final String taskDir = File.separator + "task";

    public static final String subtaskDir = File.separator + "subtask";

    public static final String sramDir = File.separator + "sram";

    public static final String bitHistogramDir = File.separator + "BitHistogram";

    public static final String wordHistogramDir = File.separator + "WordHistogram";

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss z");

    /**
     * These are the six extensions a complete project must have. Unpacking and normalizing compare
     * the count of matching files against this list's size.
     */
    static final List projectFileExtensions;
    static {
        new StringBuilder().append(File.separator).append("inttask");
        new StringBuilder().append(File.separator).append("imdtask");
        new StringBuilder().append(File.separator).append("pidtask");
        new StringBuilder().append(File.separator).append("stage");
        projectFileExtensions =
        		Arrays.asList(new String[]{".prj",
                                                ".tag",
                                                ".for",
                                                ".cfg",
                                                ".dat",
                                                ".act"});
    }

    /*
     * Create temp directory for the project
     */
    public static synchronized File getTempProjectDir(AdcProject project, boolean forceCreate) {
        // Reuses the directory recorded on the project, or creates one and records its path so
        // later calls and deleteTempProjectDir see the same location. The method is synchronized,
        // so two first calls cannot each create a directory.
        File tempProjDir;

        if (project.getTempProjDirName() == null) {
            tempProjDir = FileUtils.createTempDir();
            project.setTempProjDirName(tempProjDir.getPath());
        } else {
            tempProjDir = new File(project.getTempProjDirName());
        }

        // The recorded directory may have been removed since it was created. With forceCreate it
        // is recreated, and null is returned only if that fails. Without forceCreate, a missing
        // directory is returned as is.
        if (forceCreate && !tempProjDir.isDirectory()) {
            if (!tempProjDir.mkdirs()) {
                AppLogger.logAt(AppLogger.severeLevel, "Cannot create " + tempProjDir);
                return null;
            }
        }

        return tempProjDir;
    }

    /**
     * Always returns 0. Clearing the recorded name makes the next getTempProjectDir call create a
     * new directory.
     */
    public static int deleteTempProjectDir(AdcProject project) {
        String projectPath = project.getTempProjDirName();

        if (projectPath != null) {
            // Delete the project directory
            FileUtils.deletePath(projectPath);
            project.setTempProjDirName(null);
        }

        return 0;
    }

    /**
     * Back up the project file to the backup location
     * @param project AdcProject
     * @return int
     */
    public static int backupProject(AdcProject project) {
        String projectPath;
        File projectFile;
        String pathName;
        int result;

        // A project is backed up at most once, and only while backups are enabled. A skipped
        // backup returns 0.
        if (!AppPreferences.isBackup() || project.hasBeenBackedUp()) {
            return 0;
        }

        pathName = project.getPathName();
        projectFile = new File(pathName);

        // A project file that does not exist on disk has nothing to back up, and this counts as
        // success.
        if (projectFile.exists()) {
            projectPath = project.getFileName();
            // For example, plant.adpro is copied to plant.backup.adpro in the backup location.
            // replace swaps every occurrence of ".adpro" in the name.
            projectPath = projectPath.replace(".adpro", ".backup.adpro");
            if ((result = FileUtils.copyPath(pathName,
                                             AppPreferences.getBackupLocation() +
                                             File.separator + projectPath)) ==
                0) {
                // The project is marked only after a successful copy, so a failed copy is tried
                // again on the next call.
                project.setBackedUp(true);
            }
        } else {
            result = 0;
        }
        return result;
    }

    public static int recoverProject(AdcProject project) {
        // The recovery file name is built from the temp directory property and the project's hash
        // code. For example, hash 42 gives the temp directory followed by "$adc42prj$". Returns 0
        // when there is nothing to recover, or when the copy succeeds and the saved file is
        // removed. Returns 1 when the copy fails, and the saved file is kept.
        String savePath = System.getProperty("java.io.tmpdir") + "$adc" + project.hashCode() + "prj$";
        if (!new File(savePath).exists()) {
            return 0;
        }
        if (FileUtils.copyPath(savePath, project.getPathName()) == 0) {
            FileUtils.deletePath(savePath);
            return 0;
        }
        return 1;
    }

    /**
     * Save the project
     * @return int result code
     */
    public final int saveProject(AdcProject project) {
        File tempProjDirFile;

        XmlMappingStore mappingStore;

        File projFile = null;
        String outputFile;

        ProjectTaskRunner saveTask;


        try {
            // Undo/redo stays disabled for the whole save. The finally block re-enables it on
            // every return path, including the error returns.
            UndoRedoManager.disable();

            // Create temporary directory
            tempProjDirFile = getTempProjectDir(project, true);

            projFile = new File(tempProjDirFile, "program.prj");

            // Delete file if it exists
            if (projFile.exists()) {
                if (!projFile.delete()) {
                    AppLogger.logAt(AppLogger.severeLevel, "Cannot delete " + projFile);
                    return 1;
                }
            }

            outputFile = projFile.getPath();

            // The mapping store is loaded on every save. If the load fails, the method returns 1
            // before anything is written.
            if ((mappingStore = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.mappingFile)) == null) {
                return 1;
            }

            if (!(mappingStore.marshalToFile(project, outputFile))) {
                AppLogger.logAt(AppLogger.severeLevel, "Cannot marshal " + outputFile);
                return 1;
            }

            // Run the save task
            saveTask = new ProjectTaskRunner();
            // This runs only after program.prj has been written into the project's temp directory.
            // Its return code becomes the save result.
            return saveTask.runTask(project);
        } finally {
            UndoRedoManager.enable();
        }

    }

    /**
     * Check to see if the project has been packed and unpack if that is the case
     * then load the project and return the project object
     * @param projFileName String
     * @return AdcProject
     */
    private AdcProject extractProject(String projFileName) {
        // Every call unpacks into a new temp directory. If unpacking fails, unpackProject removes
        // that directory and this method returns null.
        String extractedPath;
        File projFile;
        File tempProjDir;
        ProjectXmlLoader projLoader;
        AdcProject project = null;

        tempProjDir = FileUtils.createTempDir();

        extractedPath = tempProjDir.getPath();
        try {
            if ((projFileName = unpackProject(projFileName, extractedPath)) ==
                null) {
                return project;
            }

            projFile = new File(extractedPath, "program.prj"); // Location of project file

            // Load the project within the archive

            projLoader = new ProjectXmlLoader();
            project = ProjectXmlLoader.loadProject(projFile.getPath(), XmlMappingStore.mappingFile);

            if (project != null) {
                // The path set here is the one unpackProject returned, which can be a newly
                // written .adpro rather than the file that was opened.
                project.setPathName(projFileName);
            }
        } catch (AccessControlException acs) {
            // Access-control failures are rethrown to the caller. Any other exception is logged,
            // and null is returned.
            throw (acs);
        } catch (Exception ex) {
            AppLogger.logError(ex);
        } finally {
            if (project == null) {
                FileUtils.deletePath(extractedPath);
            }
        }

        return project;
    }

    /*
     * Open an existing project
     */
    public final AdcProject openProject(String projFileName) {
        AdcProject project;

        String tempProjDirName;

        try {
            // Undo/redo is disabled while opening and is re-enabled in finally on every path.
            UndoRedoManager.disable();
            project = extractProject(projFileName);
            project = new ProjectOpener().openProject(project, projFileName);

            // Once the project is open, its temp directory is deleted and the recorded name
            // cleared, so the next save starts from a new directory.
            if (project != null && (tempProjDirName = project.getTempProjDirName()) != null) {
                // Delete the temp project directory
                FileUtils.deletePath(tempProjDirName);
                project.setTempProjDirName(null);
            }

            return project;
        } finally {
             UndoRedoManager.enable();
        }
    }

    /**
     * Load the Tag List
     * @param pathName String
     */
    public static AdcTagList loadTagList(String pathName) {
        AdcTagList tagList;
        ProjectTagFiles projTagFiles;

        // Read the project tag file
        projTagFiles = new ProjectTagFiles();
        tagList = projTagFiles.loadProjectTagList(pathName);
        return tagList;
    }

    /**
     *
     * @param selectedPath String
     */
    public static AdcProject openProjectFile(String selectedPath) {
        File selectedFile;

        AdcProject project = null;

        selectedFile = new File(selectedPath);

        // If the directory doesn't exist, let the user know
        if (!selectedFile.isFile()) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                      "Path '" + selectedPath +
                                      "' does not exist.", "Error");
        } // If the directory isn't readable, let the user know
        else if (!selectedFile.canRead()) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                      ResourceUtil.getText(
                    "apps/uilabels/AdcActionMessages", "NO_READ_DIR",
                    selectedFile.getPath()),
                                      ResourceUtil.getText(
                    "apps/uilabels/AdcActionMessages", "CANNOT_READ"));
        } else {
            try {
                WaitWindow waitWin =
                    WaitWindow.createAndShow(WindowUtils.getMainFrame(),
                                             "Opening Project...", true);
                // An AccessControlException is shown to the user. Other exceptions close the wait
                // window, are logged, and null is returned.
                try { // Try to open the project
                    if ((project = ProjectState.openProject(selectedFile.getPath())) !=
                        null) {
                        // Open the project
                        project.open();

                        // The wait window closes before listeners are notified and the data view
                        // is loaded.
                        WaitWindow.closeInstance(waitWin);

                        ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(4));
                        SystemState.setMode(1);

                        // Data view contents go to one of two panels, depending on the development
                        // setting.
                        if (SystemSettings.isInDev()) {
                            ((DataView2Panel) DataView2Panel.getInstance()).importData(project.getDataView2Data());

                        } else {
                            ConnectButton.getInstance();
                            ConnectButton.loadData(project.
                                    getDataViewData());
                        }

                        // Release the data view data once it has been loaded
                        project.setDataViewData(null);
                        PlcManager.applyProject(project);

                    }
                    else {
                        WaitWindow.closeInstance(waitWin);
                    }
                } catch (AccessControlException ace) {
                    WaitWindow.closeInstance(waitWin);
                    MessageDialog.showMessage(WindowUtils.getMainFrame(),
                        ace.getMessage(), "Error");
                } catch (Exception ex) {
                    WaitWindow.closeInstance(waitWin);
                    AppLogger.logError(ex);
                    project = null;
                }
            } catch (Exception ex) {
                AppLogger.logError(ex);
            }
        }
        return project;
    }


    public final CompilationResult computeUsagePercent(AdcProject project,
            AdcProjectLink link) {
        CompilationResult compileResult;

        // First, compile the project
        compileResult = validateProject(project, 0);
        // A failed compile returns at once with extraSize set to -1, and no package is built.
        if (compileResult.resultCode == 1) {
            compileResult.extraSize = -1;
            return compileResult;
        }

        File projTempDir;

        // Call the builder
        ProjectDownloadBuilder downloadBuilder = new ProjectDownloadBuilder();

        // The package is built into a throwaway directory only so its size spans can be measured.
        // The directory is deleted afterwards.
        projTempDir = FileUtils.createTempDir();
        project.setTempXferDirName(projTempDir.getPath());

        // Build the package to measure its size
        downloadBuilder.buildPackage(0, link,
                project,
                1,
                1,
                0, compileResult,
                projTempDir);

        long projTotal;

        // The total is the offset span plus twice the row span, multiplied by 100 so that dividing
        // by baseOffset gives a whole percentage. For example, offset span 300, row span 100 and
        // baseOffset 1000 give (300 + 200) * 100 / 1000 = 50. A baseOffset of 0 throws
        // ArithmeticException.
        projTotal = (downloadBuilder.getOffsetSpan() + (downloadBuilder.getRowSpan() << 1)) *
                100L;

        compileResult.extraSize = (int) (projTotal / compileResult.baseOffset);

        FileUtils.deleteRecursive(projTempDir);
        project.setTempXferDirName(null);

        return compileResult;
    }

    /**
    *
    * @param targetFileName String
    * @return AdcVersionId
    */
   public static AdcVersionId readProjectVersion(String targetFileName) {
       // Copies the program.pld entry from the archive into memory and parses it as an XML
       // properties file. Returns null if the entry cannot be read, the XML does not parse, or
       // PROJ_VER is absent.
       ByteArrayOutputStream outStream = new ByteArrayOutputStream();

       if (ZipUtils.writeZipEntry(targetFileName, outStream,
                                  "program.pld") ==
           0) {
           Properties projProps = new Properties();
           try {
               projProps.loadFromXML(new ByteArrayInputStream(outStream.
                       toByteArray()));
               String projVersionId = projProps.getProperty("PROJ_VER");

               if (projVersionId == null) {
                   return null;
               }

               return new AdcVersionId(projVersionId);
           } catch (Exception ex) {
               AppLogger.logError(ex);
               return null;
           }
       } else {
           return null;
       }
   }


    /**
     *
     * @param project AdcProject
     * @param performXref int
     * @return CompilationResult
     */
    public static CompilationResult validateProject(AdcProject project, int performXref) {
        CompilationResult compileResult;

        ProjectCompiler projCompiler = new ProjectCompiler();

        compileResult = projCompiler.compile(project, performXref);
        return compileResult;
    }

    /**
    * Load comments from file.
    * @param project AdcProject
    * @param importFileName String
    * @param documentType int
    * @param flags int
    * @return int
    */
   public static int exportProject(AdcProject project, String importFileName,
                                   int documentType, int flags) {
       RungCommentIo rungCommentOut;

       rungCommentOut = new RungCommentIo();

       // Reads comments from importFileName: type 0 reads text and type 1 reads Excel. A nonzero
       // flags value or any other type returns 1 without reading anything.
       if (documentType == 0) {
           return flags == 0 ?
                   rungCommentOut.importTextComments(importFileName) : 1;
       } else if (documentType == 1) {
           return flags == 0 ?
                   rungCommentOut.importExcel(importFileName) : 1;
       } else {
           return 1;
       }
   }

    /*
     * Save Comments to file.
     */
    public static int convertProjectFiles(AdcProject project,
                                   String exportFileName,
                                   int documentType) {

        RungCommentIo rungCommentOut;


        rungCommentOut = new RungCommentIo();

        // Writes comments to exportFileName: type 0 writes text and type 1 writes Excel. Any other
        // type returns 1.
        if (documentType == 0) {
            return rungCommentOut.exportComments(project, exportFileName);
        } else if (documentType == 1) {
            return rungCommentOut.exportExcel(project, exportFileName);
        } else {
            return 1;
        }
    }


    /**
     *
     * @param extractedPath String
     * @return boolean
     */
    private boolean normalizeProjectFiles(String extractedPath) {
        File[] extractedFiles;
        File extractionDir;

        extractionDir = new File(extractedPath);

        extractedFiles = extractionDir.listFiles(new ExtensionFileFilter(this));

        // Returns false without renaming anything when fewer files match the project extensions
        // than the list holds.
        if (extractedFiles.length < projectFileExtensions.size()) {
            return false;
        }

        String fileName;
        File targetFile;

        // Every regular file in the directory is renamed to "program" plus its last extension, not
        // just the matched ones. For example, plant.tag becomes program.tag. A file name with no
        // dot makes substring(-1) throw.
        extractedFiles = extractionDir.listFiles();

        for (int i = 0, n = extractedFiles.length; i < n; ++i) {
            targetFile = extractedFiles[i];

            if (targetFile.isFile()) {
                fileName = targetFile.getName();
                fileName = fileName.substring(fileName.lastIndexOf('.'));

                targetFile.renameTo(new File(extractedPath,
                                             "program" + fileName));
            }
        }

        return true;
   }

    /**
     *
     * @return String
     */
   private static String resolveAdproPath(String extractedPath, String projFileName) {

       // Get the file path so we can create the adpro file in the parent directory
       File projectFile = new File(projFileName);
       // Zips the extracted files into a .adpro one level higher, then deletes the directory that
       // holds projFileName. For example, /a/b/plant.adc.zip gives /a/plant.adpro, because
       // the base name stops at the first dot. Returns null if zipping fails.
       File projectDir = projectFile.getParentFile();

       String adrproFileName = projectFile.getName();
       adrproFileName = adrproFileName.substring(0, adrproFileName.indexOf('.'));
       adrproFileName = new File(projectDir.getParent(), adrproFileName + ".adpro").getPath();

       if (ZipUtils.zipPathToFile(extractedPath, adrproFileName) == 0) {
           // Delete the project file's directory
           FileUtils.deleteRecursive(projectDir);
           return adrproFileName;
       } else {
           return null;
       }
   }

    /**
     *
     * @param extractedPath String
     * @return String
     */
    private String locateProjectFile(String extractedPath, String adcFileName) {
        File[] projFiles;
        File extractionDir;
        boolean needsNorm = false;

        ProjectFileFilter projFileFilter = new ProjectFileFilter();

        // Look for the project file in the extraction directory
        extractionDir = new File(extractedPath);
        projFiles = extractionDir.listFiles(projFileFilter);
        // If the archive held no project file, the directory of the opened file is searched
        // instead, and the first match is copied in. Files found this way are later repacked.
        if (projFiles.length == 0) {
            // Now assume that the project file is located in the parent directory
            extractionDir = new File(adcFileName).getParentFile();
            projFiles = extractionDir.listFiles(projFileFilter);

            if (projFiles.length == 0) {
                return null;
            }

            FileUtils.copyRecursive(projFiles[0], new File(extractedPath));
            needsNorm = true;
       }

        // Make sure all of the project file types are present
       if ((new File(extractedPath)).listFiles(new ExtensionFileFilter(this)).length < projectFileExtensions.size()) {
           return null;
       }

       // If the project file is already named program.prj, assume that the other extracted files are correct
       if (!projFiles[0].getName().equals("program.prj")) {
           // First, pull the other project files from the same directory
           if (!normalizeProjectFiles(extractedPath)) {
               return null;
           }

           // Files taken from the parent directory are zipped into a new .adpro. Files that came
           // from the archive keep the original file name.
           if (needsNorm) {
               return resolveAdproPath(extractedPath, adcFileName);
           } else {
               return adcFileName;
           }
       } else {
           return adcFileName;
       }
   }

    /**
     *
     * @param fileName
     * @param extractedPath
     * @return path of the project file, or null if extraction failed
     */
    private String unpackProject(String fileName, String extractedPath) {
        String adrproFileName = null;

        try {
            FileInputStream adcFileStream;
            String baseName;
            String zipFileName;

            // Three sources are tried in order: the file itself as a zip stream, a sibling archive
            // named base plus ".adc.zip", and loose project files in the same directory. For
            // example, plant.adpro falls back to plant.adc.zip beside it.
            adcFileStream = new FileInputStream(fileName);
            int streamResult;
            try {
                streamResult = ZipUtils.extractZipStream(adcFileStream, extractedPath);
            } finally {
                adcFileStream.close();
            }

            // First try to extract the file as a zip stream
            if (streamResult == 0) {
                adrproFileName = locateProjectFile(extractedPath, fileName);
            } else {
                // Now unpack the project directly and see if we can find it
                File adrproFile = new File(fileName);
                baseName = adrproFile.getName();
                // The base name runs up to the first dot. A name with no dot makes substring
                // throw, and the catch below logs it.
                baseName = baseName.substring(0, baseName.indexOf('.'));
                adrproFile = new File(adrproFile.getParent(), baseName + ".adc.zip");
                zipFileName = adrproFile.getPath();

                // Extract the zip file and locate the project files
                if (adrproFile.exists() && ZipUtils.extractZipFile(zipFileName, extractedPath) == 0) {
                    adrproFileName = locateProjectFile(extractedPath, zipFileName);
                } else {
                    // See if the project files exist in the old version
                    File projFiles[] = (new File(fileName)).getParentFile().listFiles(new ExtensionFileFilter(this));

                    // If the version existed, assume an upgrade and perform it on disk
                    if (projFiles.length == projectFileExtensions.size()) {
                        FileUtils.copyRecursive(new File(fileName).getParentFile(), new File(extractedPath));
                        if (normalizeProjectFiles(extractedPath)) {
                            adrproFileName = resolveAdproPath(extractedPath, fileName);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            AppLogger.logError(ex);
        }

        // If the extraction failed, delete the temporary directory
        if (adrproFileName == null) {
            FileUtils.deletePath(extractedPath);
        }

        return adrproFileName;
    }


    /**
     * Convert a project file into PAC project files
     * @param fileName String
     * @param destDirName String
     * @return int
     * Return code:
     * 0 -- success
     * 1 -- compilation failed
     * 2 -- save failed
     * 3 -- exception
     * Exit code:
     * 4 -- destination directory is not a directory
     * 5 -- source project filename is null
     */
    public static int generatePacProjectFiles(String fileName, String destDirName) {
        AdcProject currentProject = null;
        File tempProjDir;

        ProjectLoader projectSaver;

        // A null source or a destination that is not a directory ends the JVM with exit code 5 or
        // 4 instead of returning.
        if (fileName == null) {
            System.out.println("Source project file is not specified");
            System.exit(5);
        }

        File destDir = new File(destDirName);
        if (!destDir.exists()) {
            destDir.mkdirs();
        } else if (!destDir.isDirectory()) {
            System.out.println("Destination '" + destDir.getPath() +
                               "' is not a directory");
            System.exit(4);
        }


        WaitWindow waitWin = WaitWindow.createAndShow(WindowUtils.getMainFrame(), "Generating PAC project files", false);

        tempProjDir = FileUtils.createTempDir();

        try {
            // Open the project
            currentProject = ProjectManager.openProjectFile(fileName);
            currentProject.setTempXferDirName(tempProjDir.getPath());

            // Compile the project
            CompilationResult compileResult = ProjectManager.validateProject(currentProject, 0);
            if (compileResult.resultCode != 0) {
                return 1;
            }

            // Build the data list
            currentProject.setDataViewData(ConnectButton.getInstance().
                                           buildDataList());

            projectSaver = new ProjectLoader();
            if (projectSaver.copyProjectFiles(destDir, currentProject, null,
                                                       1,
                                                       compileResult) != 0) {
                return 2;
            }
            return 0;
        } catch (Exception e) {
            return 3;
        } finally {
            // This runs on every return: the temp directory is deleted, and the project's transfer
            // directory and data view data are cleared.
            FileUtils.deleteRecursive(tempProjDir);
            if (currentProject != null) {
                currentProject.setTempXferDirName(null);
                currentProject.setDataViewData(null);
            }
            WaitWindow.closeInstance(waitWin);
        }
    }
}
