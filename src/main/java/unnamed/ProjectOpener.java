/*
 * Opens a project file in two stages: a background loader reads the project while the calling
 * thread blocks, then the loader's result code decides what the user sees. The caller waits on
 * lock until ready turns false and then reads openResult, so openResult must be set before ready
 * is cleared. Code 0 returns the loaded project. Code 10 means a newer suite version is needed; it
 * may offer an unaltered copy and always returns null. Code 14 means the project must be
 * converted; it returns it only if the user says No, or says Yes and the copy succeeds. Any other
 * code, or a null project, shows an error and returns null.
 */
package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.project.AdcProject;

import java.io.File;
import java.io.RandomAccessFile;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public final class ProjectOpener
{
  // shared with the loader thread
  OperationResult openResult = null;
  final Object lock = new Object();
  /**
   * True while the caller is still waiting for the loader; the wait loop exits only once this
   * becomes false.
   */
  boolean ready = true;

  /**
   * Synchronized so that two opens on one opener cannot share lock, ready and openResult at the
   * same time.
   */
  public final synchronized AdcProject openProject(AdcProject project, String fileName)
  {
    boolean showError = false;
    AdcProject openedProject = project;
  
    if (project != null)
    {
      project.open();

      // The loader gets this opener so it can report back through openResult, ready and lock.
      ProjectContentsLoader loader = new ProjectContentsLoader(project, 0, this);

      Thread thread = new Thread(loader);
      thread.start();
      synchronized(lock)
      {
        try
        {
	  while (ready) lock.wait();
        }
        catch (Exception e)
	{
	  // An interrupted or failed wait is only logged, and execution goes on to read openResult.
	  AppLogger.logError(e);
	}
        finally
	{
	  // Reset so the next call waits again instead of returning straight away.
	  ready = true;
	}
      }

      WaitWindow.stopTimer();

      // Thread is done loading. Check results.
      int retCode = openResult.returnCode;
      Object ret = openResult.parameter;
      // A project that already sits in the preferences project directory is not offered an
      // unaltered copy in the code 10 case.
      File projectDir = new File(project.getPathName()).getParentFile();
      File productivityDir = new File(AppPreferences.getProjectDir());

      String message;
      String title = "Unsupported Version";
      if (retCode == 0)
      {
	project = (AdcProject)ret;
      }
      else if (retCode == 10)
      {
	// For code 10, the result parameter is the version the project needs, not a project.
	AdcVersionId projectVersionId = (AdcVersionId)ret;
        String projectVersionStr = projectVersionId.getMajorId() + "." + 
        		projectVersionId.getMinorId();

        if (projectDir.equals(productivityDir))
        {
          message = "Productivity Suite version " + projectVersionStr + " or higher is required to open this project.";
          JOptionPane.showMessageDialog(WindowUtils.getMainFrame(), message, title, JOptionPane.ERROR_MESSAGE);
        }
        else		// Ask to save to file first
        {
          int saveOption = JOptionPane.YES_OPTION;
          message = "Productivity Suite version " + projectVersionStr + " or higher is required to open this project.";
          message += "\n\nWould you like to save an unaltered copy of the project to disk?";
          
          saveOption = JOptionPane.showConfirmDialog(
            WindowUtils.getMainFrame(), message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

          if(saveOption == JOptionPane.YES_OPTION)
          {
            File saveFile = null;
            if((saveFile = chooseCopyFile(productivityDir, project.getPathName(), projectVersionStr)) != null)
            {
              saveUnalteredCopy(project, saveFile);
            }
          }
        }
	// Code 10 always rejects the project, whether or not a copy was saved.
	project = null;	// project too new not OK
      }
      else if (retCode == 14)
      {
        // For code 14, the parameter is the loaded project, which is needed to build the version
        // text and the copy name.
        project = (AdcProject)ret;
        int saveOption = JOptionPane.YES_OPTION;
        AdcVersionId currentVersionId = project.getVersionId();

        int currentAppVersionMinor = currentVersionId.getMinorId();
        if (currentVersionId.compareTo(new AdcVersionId(1, 3, 0, 0)) < 0)
        {
          currentAppVersionMinor++;
        }
        String oneAppVersion = currentVersionId.getMajorId()
            + "." + currentAppVersionMinor;

        message = "ProductivitySuite must permanently convert this project to a new format to open it."
            + "\nUse Productivity Suite version " + oneAppVersion
            + " to open the project without altering it";
        message += "\n\nWould you like to save an unaltered copy before opening this project?";

        // Ask again until the user declines, cancels or picks a file to save to
        File saveFile = null;
        // Asks again while the user answers Yes but chooseCopyFile returns null, because the
        // chooser was cancelled or the file was rejected. The loop ends on No, on Cancel or a
        // closed dialog, or on Yes with a chosen file.
        while ((saveOption = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
            message, "Convert Project",
              JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE)) != JOptionPane.NO_OPTION
            && saveOption == JOptionPane.YES_OPTION
            && (saveFile = chooseCopyFile(productivityDir,
              project.getPathName(), oneAppVersion)) == null)
        {
        }
        // A failed copy is turned into Cancel, so the project is not converted without its backup.
        if (saveOption == JOptionPane.YES_OPTION
            && !saveUnalteredCopy(project, saveFile))
        {
          // Error while saving unaltered copy, don't allow opening project
          saveOption = JOptionPane.CANCEL_OPTION;
        }
        // Only No, or Yes with a saved copy, keeps the project; Cancel and a closed dialog both
        // drop it.
        if (saveOption != JOptionPane.YES_OPTION
            && saveOption != JOptionPane.NO_OPTION)
        {
          // If user canceled saving or opening, don't open project
          project = null;
        }
      }
      else
      {
	showError = true;
	project = null;	// project open failed
      }
      // Close the project that was opened above
      openedProject.close();
    }
    else
    {
      showError = true;
      WaitWindow.stopTimer();
    }

    if (showError)
    {
      String message = "'" + fileName + "' is not a valid project file";
      String title = "Error";
      JOptionPane.showMessageDialog(WindowUtils.getMainFrame(), message, title,
        JOptionPane.ERROR_MESSAGE);
    }
    
    // Turns the wait timer back on; every path stopped it earlier.
    WaitWindow.restartTimer();
    return project;
  }
  
  /**
   * Get the filename to use when saving the unaltered copy of the project.
   * 
   * @return Selected filename, or null otherwise.
   */
  private static File chooseCopyFile(File searchDir,
      String projectPathName, String projectVersionStr)
  {
    File saveFilename = null;
    File origProjectFile = new File(projectPathName);

    // Create filename to use in save-dialog
    //   Example: w code.adpro -> w code(V1.2).adpro
    StringBuilder filename;
    filename = new StringBuilder(origProjectFile.getName());

    // Puts the version tag before the last dot; for example "plant.adpro" with "1.3" becomes
    // "plant(V1.3).adpro".
    filename.insert(filename.lastIndexOf("."), "(V" + projectVersionStr + ")");

    // Show save-dialog
    DriveChooser fileChooser = new DriveChooser(
        searchDir.getPath(),
        ResourceUtil.loadImage("apps/images/save.png"));
    fileChooser.setSelectedFile(new File(searchDir.getPath(), filename
        .toString()));
    fileChooser.setFileFilter(new AdproProjectFileFilter());
    int option = fileChooser.showSaveDialog(WindowUtils.getMainFrame());

    if(option == JFileChooser.APPROVE_OPTION)
    {
      saveFilename = fileChooser.getSelectedFile();
      String selFilename = null;
      if (saveFilename != null)
      {
        selFilename = saveFilename.getName();
        String pathname = saveFilename.getPath();

        // If selected file has no file extension, or user typed
        // different extension, append the default project extension
        if (!selFilename.endsWith(".adpro"))
        {
          pathname += ".adpro";
          saveFilename = new File(pathname);
        }

        // Selected filename cannot be the same as project being opened.
        if(saveFilename.equals(origProjectFile))
        {
          // Copying onto the source file would overwrite the project about to be opened, so the
          // choice is dropped and null is returned.
          String message = "The unaltered copy cannot be the same as the project being opened.";
          JOptionPane.showMessageDialog(WindowUtils.getMainFrame(), message, 
              "Error", JOptionPane.ERROR_MESSAGE);
          saveFilename = null;
        }
        else
        {
          if (saveFilename.exists())
          {
            String message = "The selected project already exists and will be overwritten.";
            message += "\nDo you want to continue?";
            int yesno = JOptionPane.showConfirmDialog(
                WindowUtils.getMainFrame(), message, "Save", JOptionPane.YES_NO_OPTION);
            // OK_OPTION and YES_OPTION share the same value, so only Yes keeps the file.
            if (yesno != JOptionPane.OK_OPTION)
            {
              saveFilename = null;
            }
          }
        }
      }
    }
    else
    {
      saveFilename = null;
    }
    
    return saveFilename;
  }

  /**
   * Attempts to save an unaltered copy of the project to disk.
   * 
   * @param origProject - Project to copy.
   * @param saveFile - File to save copy as on disk.
   * 
   * @return True if copy was successful, false otherwise.
   */
  private static boolean saveUnalteredCopy(AdcProject origProject, File saveFile)
  {
    boolean success = false;
    String errorMsg = null;
    RandomAccessFile lockedFile;
    // A null result means the file could not be locked, and it is reported as open in another
    // application.
    if ((lockedFile = FileUtils.lockFile(saveFile.getPath())) != null)
    {
      // A return of 0 from copyRecursive counts as success; any other value is treated as a failed
      // copy.
      if (FileUtils.copyRecursive(new File(origProject.getPathName()), saveFile) == 0)
      {
        success = true;
      }
      else
      {
        errorMsg = "Cannot save an unaltered copy of the project.";
      }
      // The lock is released only after the copy has finished.
      FileUtils.closeQuietly(lockedFile);
    }
    else
    {
      errorMsg = "Cannot save an unaltered copy of the project." + 
          "\nThe selected file is opened by another application.";
    }

    if (errorMsg != null)
    {
      JOptionPane.showMessageDialog(WindowUtils.getMainFrame(), errorMsg,
          "Error", JOptionPane.ERROR_MESSAGE);
    }
    return success;
  }
}
