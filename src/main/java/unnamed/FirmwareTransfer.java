/*
 * Zips a project's temporary directory, either to the project's path or to its output file, and
 * reports 0 on success and 1 otherwise.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.io.File;

public final class FirmwareTransfer {
   public final synchronized int sendFirmware(AdcProject project) {
      File outdir = ProjectManager.getTempProjectDir(project, false);
      // Stays 1 when there is neither a transfer directory name nor an output file, so nothing is
      // zipped and failure is returned.
      int status = 1;
      if(project.getTempXferDirName() != null) {
         status = ZipUtils.zipDirectoryToFile(outdir, project.getPathName(), new ZipFileFilter());
      } else if(project.existsOutputFile()) {
         status = ZipUtils.zipPathToStream(outdir.getPath(), project.getOutputFile(), new ZipFileFilter());
      }

      return status == 0?0:1;
   }
}
