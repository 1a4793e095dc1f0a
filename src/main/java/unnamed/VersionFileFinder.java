package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;

import java.io.File;
import java.io.FileInputStream;

/**
 * This code is used to scan a directory for files whose name starts with a given prefix and whose header holds a given version ID.
 *
 */
public final class VersionFileFinder {
    /**
     * Constructor for the VersionFileFinder object
     */
    private VersionFileFinder() {
    }

    /**
     * Find a given version request based on the directory name, type and version ID requested.
     *
     * @param   dirName      directory name to search under, relative or absolute is fine
     * @param   type        prefix of the name of the file being requested
     * @param   requested   ID which must exist in the header
     * @return              the located file, or null if none
     */
    public static File findVersionFile(String dirName, String type, AdcVersionId requested) {
        File dir = new File(dirName);

        // A path that is not a directory, or a listing that fails, leaves files null, and the
        // method returns null.
        File[] files = (dir.isDirectory()) ? dir.listFiles() : null;

        if ((files != null) && (files.length > 0)) {
            File obj;

            // scan the directory testing the files
            for (int i = 0, cnt = files.length; i < cnt; i++) {
                obj = files[i];

                // Only regular files whose names start with type are opened. Subdirectories are
                // skipped, not searched.
                if (obj.isFile() && obj.getName().startsWith(type)) {
                    byte[] compareValue = readVersionBytes(obj);
                    if (compareValue != null) {
                        if (compareValue.length > 0) {
                            // The first match in listFiles() order is returned. File.listFiles()
                            // guarantees no order, so with several matches the chosen file may
                            // vary.
                            if ((new AdcVersionId(compareValue)).equals(requested)) {
                                return obj;
                            }
                        }
                    }
                }
            }
        }

        // no matching file
        return null;
    }

    /**
     * read the version ID bytes from the file header.
     *
     * @param   src  the file to read
     * @return       the version ID bytes, or null if the header is too short or cannot be read
     */
    private static byte[] readVersionBytes(File src) {
        byte[] ans = null;

        try {
            // start by opening the file and reading the header block
            FileInputStream is = new FileInputStream(src);
            byte[] bytes = new byte[32];

            // A file shorter than 32 bytes, or a read that returns fewer bytes, yields null.
            if (is.read(bytes, 0, bytes.length) >= bytes.length) {
                // copy the four version bytes at offset 24
                ans = new byte[4];

                // Copies header bytes 24 to 27 into ans[0] to ans[3].
                for (int i = 0, pos = 24; i < 4; i++, pos++) {
                    ans[i] = bytes[pos];
                }
            }

            is.close();
        } catch (Exception e) {
            // Errors are logged and give null, so the scan goes on with the next file.
            AppLogger.logError(e);
        }

        return ans;
    }
}
