package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

/**
 * Project entry for exporting data files from the controller.
 *
 */
public final class DataFileExporter extends ProjectEntry
{
// ********************************************************************
//                        Private Class Data
// ********************************************************************

    /** Keys of the file records to copy, in output order. */
    private final static String[] exportFileNames =
        {
            "SIT", "COMM", "ID", "SSID", "CDM",
            "SYDAT", "FORC", "SRAM", "MDBS", "BYTE",
            "MOD", "ACCT", "STOP", "DLOG", "SYRW"
        };


// ********************************************************************
//                     Private Instance Data
// ********************************************************************

    /** Mapping of keys to file data records. */
    private HashMap fileMap = null;


// ********************************************************************
//                      Public Instance Methods
// ********************************************************************

    /**
     * Class constructor for DataFileExporter.
     */
    public DataFileExporter()
    {
        super();
    }

    /**
     * Class constructor for DataFileExporter.
     * @param text   - key of the text label to be used for the entry
     * @param file   - file to use for the entry
     * @param fmpMap - map of the data file records to export
     */
    public DataFileExporter(String text, File file, HashMap fmpMap)
    {
        super(text, file);

        this.fileMap = fmpMap;
    }

    /**
     * Gets the entries for the group.
     * @return the entry objects
     */
    @Override
    public final Vector getEntries()
    {
        // The output file is always named getName3(), in the entry's file directory or, if none,
        // in the base directory.
        File file = getFile();

        // If no file specified, use the base directory
        if (file == null)
            file = new File(getBaseDirectory(), getName3());

        else
            file = new File(file, getName3());

        // Create the output stream to the file
        // An existing output file is truncated and rebuilt from scratch.
        try (FileOutputStream fos = new FileOutputStream(file);
             DataOutputStream dos = new DataOutputStream(fos))
        {

            // For each of the files
            FtpReplyData fmpRec = null;
            // Records are appended back to back in exportFileNames order; keys missing from the
            // map are skipped. With the no-argument constructor fileMap is null, so the lookup
            // throws, the error is logged and no file is added.
            for (int ii = 0; ii < exportFileNames.length; ++ii)
            {
                String ext = exportFileNames[ii];
                if ((fmpRec = (FtpReplyData) fileMap.get(ext)) != null)
                    copyFile(dos, fmpRec.fileName);
            }

            dos.close();
            fos.close();

            // Reached only when every stream call succeeded; any exception skips adding the file.
            addFile(file);
        }
        catch (Exception e)
        {
            AppLogger.logError(e);
        }

        return getChildren();

    } // end of getEntries() method

    /**
     * Appends the contents of a file to a data output stream.
     * @param dos      - data output stream to write to
     * @param fileName - path name of the file to be copied
     */
    private static void copyFile(DataOutputStream dos, String fileName) throws IOException
    {
        // A null name adds nothing. A file that fails to open or read, or a failed write, is
        // thrown to getEntries, which adds no output file.
        if (fileName != null)
        {
            File file = new File(fileName);

            try (FileInputStream fis = new FileInputStream(file);
                 DataInputStream dis = new DataInputStream(fis))
            {

                int cbData = 0;
                byte[] buffer = new byte[4096];

                // Copies in 4096-byte blocks; read() may return fewer bytes, so only cbData bytes
                // are written.
                while ((cbData = dis.read(buffer)) != -1)
                    dos.write(buffer, 0, cbData);

                dis.close();
                fis.close();
            }
        }

    } // end of copyFile()

} // end of DataFileExporter class
