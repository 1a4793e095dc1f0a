package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * DwxFileFilter - Filter for the DataWorx export files (*.dwx) a DWX instruction reads its
 * server configuration from.
 */
public final class DwxFileFilter extends FileFilter {

  /**
   * Directories are accepted so the chooser can navigate; files need the extension, in any case.
   */
  @Override
  public final boolean accept(File f) {
    return f != null && (f.isDirectory() || f.getName().toLowerCase().endsWith(".dwx"));
  }

  @Override
  public final String getDescription() {
    return "DataWorx Export File (*.dwx)";
  }
}
