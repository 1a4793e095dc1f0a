package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import java.io.File;
import java.util.Vector;

/**
 * This class implements the ability to open or import a project from an
 * external file.
 *
 */
public final class ProjectLoader
{

// ********************************************************************
//                     Public Instance Data
// ********************************************************************

    /** Any loading error message. */
    public String errorMessage = null;


// ********************************************************************
//                     Public Instance Methods
// ********************************************************************

    /**
     * Copy the project specific files out to the project directory.
     *
     * @param targetDir  target directory for the files
     * @param project    the project to be downloaded
     * @param origin     CommLink for the PAC
     * @param cache      value passed on to the download builder
     * @param lastFile   compilation result passed on to the download builder
     * @return <code>0</code> if okay; <code>1</code> for export error
     */
    public final int copyProjectFiles(File targetDir, AdcProject project,
                                      AdcProjectLink origin, int cache,
                                      CompilationResult lastFile)
    {
        File srcFile = null;
        String fileName = null;

        // Load the download data files
        ProjectDownloadBuilder downloadBuilder = new ProjectDownloadBuilder();
        OperationResult retData;
        retData = downloadBuilder.buildPackage(1,
                                          origin, project, cache, 
                                          0, 
                                          0, lastFile, null);
        // errorMessage is taken before the return code is checked, so it is also set when 1 is
        // returned.
        errorMessage = downloadBuilder.getLastError();
        if (retData.returnCode != 0)
            return 1;

        // Process the files
        Vector files = (Vector) retData.parameter;
        if (files != null)
        {
            for (int ii = 0; ii < files.size(); ++ii)
            {
                // Get the path to the file
                FtpReplyData fmpRec = (FtpReplyData) files.get(ii);
                fileName = fmpRec.fileName;
                srcFile = new File(fileName);
                String baseName = srcFile.getName();

                // Copy the file to the project directory
                File dstFile = new File(targetDir, baseName);
                // Files land flat in targetDir under their base names; two sources with the same
                // name leave only the later copy.
                FileUtils.copyPath(fileName, dstFile.getPath());
            }
        }

        return 0;

    } // end of copyProjectFiles()


// ********************************************************************
//                Public Class Methods for ZIP File Handling
// ********************************************************************

    /**
     * Extracts a ZIP file and lists the extracted files.
     *
     * @param zipFileName name of the ZIP file
     * @param rootDir     directory to extract the files into
     * @return the records of the files in the directory
     */
    public static Vector listFiles2(String zipFileName, File rootDir)
    {
        Vector files = new Vector();

        // Extract the files
        String targetDir = rootDir.getPath();
        // rootDir is also the listing directory, so files already in it are listed along with the
        // extracted ones.
        ZipUtils.extractZipFile(zipFileName, targetDir);

        // List the files
        File dirFile = new File(targetDir);
        File[] contents = dirFile.listFiles();
        for (int ii = 0, max = contents.length; ii < max; ++ii)
        {
            File file = contents[ii];
            // Only plain files directly in rootDir are listed; subdirectories are neither listed
            // nor searched.
            if (!(file.isDirectory()))
                files.add(new FtpReplyData(file.getPath(), (int) file.length()));
        }

        return files;

    } // end of listFiles2() method


// ********************************************************************
//                Public Class Methods for Project Opening
// ********************************************************************

    /**
     * Opens a project file as an unsaved project named "No Name".
     *
     * @param fileName the pathname of the .zip file to be opened
     * @return the project, or <code>null</code> for an open error
     */
    public static AdcProject openProject(String fileName)
    {
        // Load the project
        AdcProject project;
        // null from the loader is returned unchanged as an open error.
        project = new ProjectManager().openProject(fileName);

        // Set the project name
        if (project != null)
        {
            // Get the project directory
            String projDir = AppPreferences.getProjectDir();
            // Without a project directory the path is just "No Name"; with "projects" it becomes
            // "projects" + separator + "No Name".
            if (projDir != null)
                projDir += File.separator;
            else
                projDir = "";

            // Set the project name as "No Name", for a standalone project
            project.setPathName(projDir + "No Name");
            // Not savable and dirty, so the user is prompted and cannot save back to the source
            // file.
            project.setSavable(false);
            project.setDirty(true, false);
        }

        return project;

    } // end of openProject() method

} // end of ProjectLoader class
