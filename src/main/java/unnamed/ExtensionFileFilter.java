/*
 * Accepts files whose name ends in one of the project file extensions, comparing the text from the
 * last dot onward with the dot included. Names with no dot are rejected.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

final class ExtensionFileFilter implements FileFilter {

    private ExtensionFileFilter(ProjectManager manager, byte unused) {
    }

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        int dotIndex = name.lastIndexOf(46);
        if (dotIndex >= 0 && ProjectManager.projectFileExtensions.contains(name.substring(dotIndex))) {
            return true;
        }

        return false;
    }

    ExtensionFileFilter(ProjectManager manager) {
        this(manager, (byte) 0);
    }
}
