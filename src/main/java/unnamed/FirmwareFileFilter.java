/*
 * File chooser filter that accepts directories and files whose lower-cased extension is a key in
 * its map, which holds only zip; null files are rejected.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

import javax.swing.filechooser.FileFilter;

public final class FirmwareFileFilter extends FileFilter {
   private HashMap extensions = new HashMap();
   private String description = "Example Vendor Firmware File (*.zip)";

   public FirmwareFileFilter() {
      this.extensions.put("zip", new String());
   }

   public final boolean accept(File f) {
      if(f != null) {
         if(f.isDirectory()) {
            return true;
         }

         int ext;
         String fname;
         findExtension: {
            fname = f.getName();
            if(f != null) {
               // The extension is the text after the last occurrence of the searched character,
               // kept only when that character is neither the first nor the last in the name. For
               // a 7-character name with it at index 2, the last 4 characters are used.
               ext = fname.lastIndexOf(46);
               if(ext > 0 && ext < fname.length() - 1) {
                  fname = fname.substring(ext + 1).toLowerCase();
                  break findExtension;
               }
            }

            fname = null;
         }

         if(fname != null && this.extensions.get(fname) != null) {
            return true;
         }
      }

      return false;
   }

   public final String getDescription() {
      return this.description;
   }
}
