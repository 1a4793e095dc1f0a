/*
 * Accepts a file name when its extension after the last dot, lowercased, is "zip"; the directory
 * argument is only checked for null.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;

public final class ZipFileFilter
        implements FilenameFilter {

    private HashMap extensions = new HashMap();

    public ZipFileFilter() {
        this.extensions.put("zip", new String("zip"));
    }

    /**
     *
     * @param directory
     * @param fileName
     * @return whether or not this file should be included
     */
    public final boolean accept(File directory, String fileName) {
        boolean accept = false;

        if (directory == null || fileName == null) {
            return accept;
        }

        // Only the last path element is tested, so "dir/a.zip" is judged as "a.zip".
        File testFile = new File(fileName);

        String fileString = testFile.getName();

        int idx = fileString.lastIndexOf('.');
        String suffix = null;

        // The dot may be neither first nor last: "a.ZIP" gives "zip", while ".zip" and "a." give
        // no suffix and are rejected.
        if ((idx > 0) && (idx < fileString.length() - 1)) {
            suffix = fileString.substring(idx + 1).toLowerCase();
        }
        if (suffix != null) {
            if (this.extensions.get(suffix) != null) {
                accept = true;
            }
        }
        return accept;
    }
}
