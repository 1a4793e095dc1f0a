/*
 * Saves a project into the file chosen by projectFileFor and returns the child list that then
 * holds that file. Any old file is deleted first. During the save, the project's path name points
 * at the target and the SystemSettings flag is on only for save mode 1. Both are restored on
 * either outcome, and a nonzero save result returns null.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.io.File;
import java.util.Vector;

public final class ProjectSaveTask extends ProjectEntry {
   private int mode;
   private AdcProject project = null;
   private int saveMode = 0;

   public ProjectSaveTask() {
   }

   public ProjectSaveTask(int mode, File file, AdcProject project, int saveMode) {
      this.setFile(file);
      this.mode = mode;
      this.project = project;
      this.saveMode = saveMode;
   }

   @Override
   public final Vector getEntries() {
      File file = projectFileFor(this.mode, true, this.getFile());
      if (file.exists()) {
         file.delete();
      }

      SystemSettings.setEnabled(this.saveMode == 1);
      String pathName = this.project.getPathName();
      this.project.setPathName(file.getPath());
      if (new ProjectManager().saveProject(this.project) != 0) {
         this.project.setPathName(pathName);
         SystemSettings.setEnabled(true);
         return null;
      } else {
         this.project.setPathName(pathName);
         SystemSettings.setEnabled(true);
         this.addFile(file);
         return this.getChildren();
      }
   }

   /**
    * A null folder means the program data folder. Mode 0 uses a .adc.zip name when the project
    * firmware version is below fwProjVersionLow and .adpro otherwise. Other modes never use temp
    * names, and they return the legacy zip only for a non-temporary lookup where it exists and no
    * .adpro does.
    */
   public static File projectFileFor(int mode, boolean temporary, File folder) {
      if (folder == null) {
         folder = new File(SystemSettings.getProgramDataFolder());
      }

      if (mode == 0) {
         return VersionInfo.getProjectFwVersion().compareTo(VersionInfo.fwProjVersionLow) < 0 ? new File(folder, temporary ? "temp.adc.zip" : "project.adc.zip") : new File(folder, temporary ? "temp.adpro" : "project.adpro");
      } else {
         File proFile = new File(folder, "project.adpro");
         File zipFile = new File(folder, "project.adc.zip");
         return !temporary && !proFile.exists() && zipFile.exists() ? zipFile : proFile;
      }
   }
}
