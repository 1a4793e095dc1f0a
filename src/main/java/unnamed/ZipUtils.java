/*
 * Zips a directory into a file or stream, and extracts whole archives or single entries. Public
 * methods return 0 for success and 1 for failure, logging exceptions rather than throwing them.
 * Archives written here begin with a four-byte header ahead of the zip data. The readers call
 * checkMagic, which consumes four bytes and rewinds to the start when the leading bytes do not
 * match, so archives without the header are read as well. Entry names are paths relative to the
 * zipped directory.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    /**
     * Replaced by the header array's length in the static initializer.
     */
    private static int magicLength = 4;
    /**
     * Only this many leading header bytes are compared when reading.
     */
    private static int magicCheckLength = 2;

    private static byte[] magic;

    /**
     * Zips the directory into a new file at zipFileName using the filter; 1 is returned if the
     * output file cannot be opened.
     */
    public static int zipDirectoryToFile(File file, String zipFileName, FilenameFilter filenameFilter) {
        int error = 1;
        try {
            FileOutputStream os;
            error = zipPathToStream(file.getPath(), (os = new FileOutputStream(zipFileName)), filenameFilter);
            os.close();
        } catch (Exception exception) {
            AppLogger.logError(exception);
            error = 1;
        }
        return error;
    }

    /**
     * Like zipDirectoryToFile, but takes the directory as a path string and uses no filter.
     */
    public static int zipPathToFile(String path, String zipFileName) {
        int error = 1;
        try {
            FileOutputStream os;
            error = zipPathToStream(path, (os = new FileOutputStream(zipFileName)), (FilenameFilter) null);
            os.close();
        } catch (Exception exception) {
            AppLogger.logError(exception);
            error = 1;
        }
        return error;
    }

    /**
     * A missing path or an empty file listing returns 0 without writing anything, while a path
     * that names a plain file returns 1. Otherwise the header is written straight to os, followed
     * by the zip data.
     */
    public static int zipPathToStream(String path, FileOutputStream os, FilenameFilter filenameFilter) {
        File file;
        if (!((file = new File(path)).exists())) return 0;
        if (!(file.isDirectory())) {
            // file to be zipped must be a directory
            return 1;
        }

        Vector files = FileUtils.listFiles(file, filenameFilter);
        if (files.size() == 0) return 0;

        int x = 1;
        try {
            os.write(magic);
            ZipOutputStream out = new ZipOutputStream(os);
            // Entries are named relative to path, so path must be the directory's own path as
            // given.
            int size = addFilesToZip(path, file, out, filenameFilter);
            if (size > 0) out.closeEntry();
            // Writes the zip directory; the stream itself stays open for its owner.
            out.finish();
            // A negative count means a file could not be read whole, so the archive is incomplete.
            x = (size < 0) ? 1 : 0;
        } catch (Exception exception) {
            AppLogger.logError(exception);
            x = 1;
        }

        return x;
    }

    /**
     * Opens fileName and extracts it into dstPath; a failure to open it returns 1.
     */
    public static int extractZipFile(String fileName, String dstPath) {
        FileInputStream inStream;
        int error = 1;
        try {
            inStream = new FileInputStream(fileName);
            error = extractZipStream(inStream, dstPath);
            inStream.close();
        } catch (Exception exception) {
            AppLogger.logError(exception);
        }
        return error;
    }

    /**
     * Extracts every entry under dstPath, creating it when absent. Returns 0 only when at least
     * one file was written, so an archive holding only directories returns 1.
     */
    public static int extractZipStream(FileInputStream inStream, String dstPath) {
        try {
            // Check if desination path exists. If not, create it.
            File dstDir = new File(dstPath);
            if (!(dstDir.exists()) || !(dstDir.isDirectory())) {
                dstDir.mkdirs();
            }

            checkMagic(inStream);
            ZipInputStream zipInStream = new ZipInputStream(new BufferedInputStream(inStream));
            ZipEntry entry;
            File file;
            int nFiles = 0;

            while ((entry = zipInStream.getNextEntry()) != null) {
                int count;
                byte data[] = new byte[2048];
                String entryName = entry.getName();
                file = new File(dstPath, entryName);

                // Skip entries that would end up outside the destination directory
                if (!file.getCanonicalFile().toPath().startsWith(dstDir.getCanonicalFile().toPath())) {
                    continue;
                }

                if (entry.isDirectory()) 
                    file.mkdirs();
                else {
                    File parent = file.getParentFile();
                    // Creates parent folders for file entries whose directory entries are missing
                    // or come later in the archive.
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }

                    FileOutputStream outStream = new FileOutputStream((file.getPath()));
                    BufferedOutputStream dest = new BufferedOutputStream(outStream, 2048);
                    try {
                        // ZipInputStream.read returns -1 at the end of the current entry, so this
                        // loop copies exactly one entry.
                        while ((count = zipInStream.read(data, 0, 2048)) != -1) {
                            dest.write(data, 0, count);
                        }
                        dest.flush();
                    } finally {
                        // The output is closed even when a read fails; the exception then reaches
                        // the outer handler, which returns 1.
                        dest.close();
                    }
                    nFiles++;
                }
            }
            if (nFiles > 0) return 0; else return 1;
        } catch(Exception exception) {
            AppLogger.logError(exception);
            return 1;
        }
    }

    /**
     * Copies the named entry into dstPath, keeping its relative path.
     */
    public static int extractZipEntryToDir(String zipFile, String dstPath, String entryName) {
        return copyZipEntry(zipFile, entryName, dstPath, (OutputStream) null);        
    }

    /**
     * Writes the named entry to outputStream, which is then passed to FileUtils.closeQuietly along
     * with the input.
     */
    public static int writeZipEntry(String zipFileName, OutputStream outputStream, String entryName) {
        return copyZipEntry(zipFileName, entryName, (String) null, outputStream);
    }

    /**
     * Reads entries in order until one's name matches entryName exactly; a missing name or a
     * directory entry returns 1. When dstPath is set, a new file at dstPath/entryName replaces
     * outputStream as the destination.
     */
    private static int copyZipEntry(String zipFileName, String entryName, String dstPath, OutputStream outputStream) {
        FileInputStream inputStream = null;
        try {
            checkMagic(inputStream = new FileInputStream(zipFileName));
            ZipInputStream zipInStream = new ZipInputStream(inputStream);
            ZipEntry entry = null;

            // Find the zip entry we are looking for
            while ((entry = zipInStream.getNextEntry()) != null) {
                if (entry.getName().equals(entryName)) {
                    break;
                }
            }
            if ((entry == null) || (entry.isDirectory())) return 1;

            // If destination directory is specified, put extracted
            // zip entry to target directory.
            if (dstPath != null) {
                File newFile = new File(dstPath, entryName);
                File targetDir = newFile.getParentFile();
                // Each row pairs a condition with the File to create through mkdirs when it holds;
                // the first row creates the target's missing parent directory.
                Object[][] sub = { { ! targetDir.isDirectory(), targetDir },
                                   { entry.isDirectory(),   newFile   } };
                for (int i = 0, n = sub.length; i < n; i++) {
                    Object[] pair = sub[i];
                    if (((Boolean) pair[0]).booleanValue())
                        ((File) pair[1]).mkdirs();
                }
                outputStream = new FileOutputStream(newFile.getPath());              
            }

            // Read specified zip entry from zip file and write it to the output stream
            byte data[] = new byte[2048];
            int count;
            while ((count = zipInStream.read(data, 0, 2048)) != -1) {
                outputStream.write(data, 0, count);
            }
            return 0;
        } catch (Exception exception) {
            AppLogger.logError(exception);
            return 1;
        } finally {
            // Both streams reach closeQuietly even after an early return; with dstPath set, this
            // includes the file opened above.
            FileUtils.closeQuietly(inputStream);
            FileUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Reads up to four bytes. If the first two differ from the header, the channel position is
     * reset to 0 so the zip data is read from the start; on a match, the stream is left just after
     * the header.
     */
    private static void checkMagic(FileInputStream inStream) throws IOException {
        byte[] tmpMagic = new byte[magicLength];
        inStream.read(tmpMagic, 0, magicLength);
        for (int x = 0; x < magicCheckLength; x++) {
            if (tmpMagic[x] != magic[x]) {
                FileChannel channel = inStream.getChannel();
                channel.position(0);
                break;
            }
        }
    }

    /**
     * Counts only files at this level; files in subdirectories are added but not included in the
     * returned count. Returns -1 as soon as a file, here or below, cannot be added.
     */
    private static int addFilesToZip(String data, File file, ZipOutputStream out, FilenameFilter filenameFilter) {
        int noOfFile = 0;
        File[] listOfFiles = null;
        // A null file or stream adds nothing and counts 0.
        if (file == null || out == null) return 0;
        try {
            if (file.isFile()) {
                if (!addFileToZip(data, file, out, filenameFilter)) return -1;
                noOfFile++;
            } else {
                listOfFiles = file.listFiles();
            }
            if (listOfFiles != null) {
                for (int i = 0; i < listOfFiles.length; i++) {
                    if (listOfFiles == null) continue;
                    if (listOfFiles[i].isDirectory()) {
                        // A failure anywhere below returns -1 at once; entries already written
                        // stay in the stream.
                        if (addFilesToZip(data, listOfFiles[i], out, filenameFilter) < 0) return -1;
                    } else {
                        if (!addFileToZip(data, listOfFiles[i], out, filenameFilter)) return -1;
                        noOfFile++;
                    }
                }
            }
        } catch (Exception exception) {
            AppLogger.logAt(AppLogger.severeLevel, "Compress files failed for " + file);
            noOfFile = -1;
        }
        return noOfFile;
    }

    /**
     * Returns false if the file cannot be read whole; the error is logged.
     */
    private static boolean addFileToZip(String dstPath, File file, ZipOutputStream out, FilenameFilter filenameFilter) {
        // Null input counts as nothing to add, not as a failure.
        if(file == null || out == null) return true;
        try {
            String fileName = file.getPath();
            // The entry name drops the base path and the separator after it. For example, base
            // /a/b and file /a/b/c/d.txt give c/d.txt.
            String zippedFileName = fileName.substring(dstPath.length() + 1, fileName.length());
            if (filenameFilter != null) {
                // Files for which the filter returns true are left out of the archive, and the
                // method still returns true for them.
                if (filenameFilter.accept(file, fileName)) return true;
            }
            FileInputStream fis = new FileInputStream(file);
            try {
                BufferedInputStream origin = new BufferedInputStream(fis);
                out.putNextEntry(new ZipEntry(zippedFileName));
                byte data[] = new byte[2048];
                int count;
                while ((count = origin.read(data)) != -1) {
                    out.write(data, 0, count);
                }
            } finally {
                // Closing in finally releases the file even when writing to the archive fails.
                fis.close();
            }
        } catch (Exception exception) {
             AppLogger.logAt(AppLogger.severeLevel, "Failed to add zip entry for " + file);
             return false;
        }
        return true;
    }

    static {
        // Sets the header bytes, and magicLength then follows the array's length.
        magic = new byte[] { (byte) -83, (byte) -64, (byte) 48, (byte) 0 };
        magicLength = magic.length;
    }
}
