package unnamed;

import java.io.File;
import java.util.HashMap;

/**
 * AdproProjectFileFilter - Filter for *.ADPRO files
 */
public final class AdproProjectFileFilter extends javax.swing.filechooser.FileFilter {

  private HashMap extensions = new HashMap();
  private String  description;

  public AdproProjectFileFilter() {
    description = "Example Vendor Project (*.adpro)";
    // Only the presence of a key matters; the value just has to be non-null for the get check.
    extensions.put("adpro", new String());
  }

  /**
   * Test if file matches the filter
   * 
   * @returns true if filter matches
   */
  @Override
  public final boolean accept(File f) {
    if (f != null) {
      // Directories are always accepted so the chooser can navigate; null files are rejected.
      if (f.isDirectory()) {
        return true;
      }
      String ext = null;
      String s = f.getName();
      int i = s.lastIndexOf('.');
      // Names with a leading or trailing dot have no extension; matching ignores case, so
      // "Plant.ADPRO" passes.
      if ((i > 0) && (i < (s.length() - 1))) {
        ext = s.substring(i + 1).toLowerCase();
      }
      if ((ext != null) && (extensions.get(ext) != null)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @returns user friendly name description for filter
   */
  @Override
  public final String getDescription() {
    return this.description;
  }
}
