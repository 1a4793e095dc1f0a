/*
 * Static file helpers for copying and deleting directory trees, listing files, making a temporary
 * directory, closing streams, checking filename characters and taking an exclusive lock on a file.
 * The tree methods build child paths from list() names and recurse into subdirectories;
 * copyRecursive relies on copyFile both to create destination directories and to copy single
 * files. Failures are logged through AppLogger and reported as 1 or null rather than thrown. The
 * copy, list and delete methods are static synchronized, so they share the class lock and run one
 * at a time.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;

public final class FileUtils
{
    public static File createTempDir()
    {
        File tempDir = null;
        try {
            // Reserves a unique name by creating an empty temp file, then deletes it and reuses
            // that name for a directory; any exception makes the method return null.
            tempDir = File.createTempFile("adc", "prj");
            tempDir.delete();
            tempDir.mkdir();
        }
        catch (Exception error) {
            return null;
        }
        return tempDir;
    }

    /**
     * Returns 0 when the whole copy succeeded and 1 if any part of it failed.
     */
    public static synchronized int copyPath(final String src,
                                            final String dest)
    {
        return copyRecursive(new File(src), new File(dest));
    }

    
    public static synchronized int copyRecursive(File src, File dest)
    {
        // A missing source is not an error; nothing is copied and 0 is returned.
        if (!src.exists())
            return 0;

        // For a directory this creates the destination directory, and a failure aborts at once;
        // for a file it performs the whole copy, after which the method returns.
        if (copyFile(src, dest) != 0)
            return 1;
        if (src.isFile())
            return 0;

        int result = 0;
        String[] children = src.list();
        // A failed child sets the result to 1, but the loop carries on, so one bad entry does not
        // stop the rest of the tree from being copied.
        for (int i = 0; i < children.length; i++) {
            File srcFile = new File(src.getPath() + File.separator
                                    + children[i]);
            File destFile = new File(dest.getPath() + File.separator
                                     + children[i]);
            if (srcFile.isFile()) { // copy files
                if (copyFile(srcFile, destFile) != 0)
                    result = 1;
            }
            else if (srcFile.isDirectory()) { // recurse
                if (copyRecursive(srcFile, destFile) != 0)
                    result = 1;
            }
        }
        return result;
    }
    
    public static synchronized java.util.Vector listFiles(
                                                          File srcPath,
                                                          FilenameFilter filter)
    {
        java.util.Vector list = new java.util.Vector();
        collectFiles(list, srcPath, filter);
        return list;
    }

    private static synchronized void collectFiles(java.util.Vector list,
                                                  File src, FilenameFilter filter)
    {
        if (!src.exists())
            return;

        // A file is added only when the filter is null or returns false for it, so the filter
        // selects files to leave out; e.g. a filter accepting names ending in .bak lists every
        // file except those.
        if (src.isFile() && (filter == null || !filter.accept(src.getParentFile(), src.getName())))
        {
            list.add(src);
            return;
        }

        String[] children = src.list();
        for (int i = 0; i < children.length; i++) {
            File srcFile = new File(src.getPath() + File.separator
                                    + children[i]);
            if (srcFile.isFile() && (filter == null || !filter.accept(srcFile.getParentFile(), srcFile.getName())))
                list.add(srcFile);
            // Subdirectories are walked but never added to the list themselves.
            if (srcFile.isDirectory()) // recurse for subdirs
                collectFiles(list, srcFile, filter);
        }
    }

    public static synchronized int deletePath(final String path)
    {
        File file = new File(path);
        return deleteRecursive(file);
    }

    public static synchronized int deleteRecursive(File path)
    {
        // Returns 0 on every path; the result of each delete call is not checked.
        if (!path.exists())
            return 0;

        if (path.isFile()) {
            path.delete();
            return 0;
        }

        int result = 0;
        String[] children = path.list();
        for (int i = 0; i < children.length; i++) {
            File srcFile = new File(path.getPath() + File.separator
                                    + children[i]);
            if (srcFile.isFile())
                srcFile.delete();
            if (srcFile.isDirectory()) // recurse
                deleteRecursive(srcFile);
        }
        // Runs after the children are removed, because File.delete removes a directory only when
        // it is empty.
        path.delete();
        return result;
    }

    private static synchronized int copyFile(File src, File dest)
    {
        // For directories, an existing destination counts as success, and mkdirs also creates any
        // missing parent directories.
        if (src.isDirectory()) {
            if (dest.exists())
                return 0;
            if (dest.mkdirs())
                return 0;
            AppLogger.logAt(AppLogger.severeLevel,
                            "Cannot create " + dest);
            return 1;
        }
        else if (src.isFile()) {
            // Copying a file onto a directory places the copy inside that directory under the
            // source's name.
            if (dest.isDirectory()) {
                dest = new File(dest, src.getName());
            }

            // Opening the source path for output would truncate it before it is read, so copying a
            // file onto itself is treated as already done.
            if (src.equals(dest)) { // just take it as OK
                return 0;
            }
            
            try {
                FileInputStream srcFile = new FileInputStream(src);
                FileOutputStream destFile;
                try {
                    destFile = new FileOutputStream(dest);
                }
                catch (Exception openError) {
                    // Closes the already opened input before rethrowing to the outer handler,
                    // which logs the error and returns 1.
                    closeQuietly(srcFile);
                    throw openError;
                }
                FileChannel srcChannel = srcFile.getChannel();
                FileChannel destChannel = destFile.getChannel();
                try {
                    // copy the whole source file
                    srcChannel.transferTo(0, srcChannel.size(),
                                          destChannel);
                }
                finally {
                    // Channels and streams are closed here even when the transfer throws.
                    srcChannel.close();
                    destChannel.close();
                    srcFile.close();
                    destFile.close();
                }
            }
            catch (Exception exception) {
                AppLogger.logError(exception);
                return 1;
            }
            return 0;
        }
        // Reached when the source is neither a file nor a directory.
        return 0;
    }

    private static final char[] FORBIDDEN_CHARS;
    
    static {
        // Sorted so that isValidFileChar can look characters up with binarySearch.
        FORBIDDEN_CHARS = "\\/:*?\"<>|".toCharArray();
        Arrays.sort(FORBIDDEN_CHARS);
    }
    
    public static void closeQuietly(Closeable ss)
    {
        try
        {
            // Null is ignored, and close failures are logged rather than thrown.
            if (ss != null)
                ss.close();
        }
        catch (Exception err)
        {
            AppLogger.logError(err);
        }
    }
    
    public static RandomAccessFile lockFile(final String fileName)
    {
        RandomAccessFile raf = null;
        try
        {
            // Mode rw creates the file if it does not exist.
            raf = new RandomAccessFile(fileName, "rw");
            // Get a file channel for the file
            FileChannel channel = raf.getChannel();
            // Try, without blocking, to lock one byte near the end of the range.
            FileLock lock = channel.tryLock(Long.MAX_VALUE - 1, 1, false);
            // A null lock means another process holds it, so the file is closed and null returned.
            // On success the open file is returned still holding the lock, which lasts until the
            // caller closes it.
            if (lock != null)
                return raf;
            else
                raf.close();
        }
        catch (Exception ex)
        {
            // Covers open failures and also a lock already held by this JVM, which tryLock reports
            // by throwing; the file is then closed and null returned.
            AppLogger.logError(ex);
            closeQuietly(raf);
        }
        return null;
    }
    
    public static boolean isValidFileChar(char ch)
    {
        // Accepts printable ASCII from 32 to 126 minus the forbidden set; e.g. 'a' (97) passes,
        // ':' is rejected by the search, and a tab (9) is rejected by the range.
        return (ch >= 32) && (ch < 127) && Arrays.binarySearch(FORBIDDEN_CHARS, ch) < 0;
    }
}
