package unnamed;

import java.io.File;
import java.util.Vector;

/**
 * The basic project entry.
 */
public abstract class ProjectEntry
{
    /**
     * The base directory is shared by all entries and cached after the first getBaseDirectory()
     * call.
     */
    private static File baseDir = null;
    File file = null;
    private String name = null;
    private Vector children = new Vector();
    String label = null;
    
    /**
     * Creates new project entry.
     */
    public ProjectEntry()
    {
    }

    /**
     * Creates new project entry with given name and file object.
     * 
     * @param name the name
     * @param file the file object
     */
    public ProjectEntry(String name, File file)
    {
        this.name = name;
        this.file = file;
    }

    /**
     * Gets associated file of this entry.
     * 
     * @return file object associated given entry
     */
    public final File getFile()
    {
        return file;
    }
    
    /**
     * Gets name of this entry.
     * 
     * @return name of given entry
     */
    public final String getName3()
    {
        return name;
    }
    
    /**
     * Gets all children entries of this entry.
     * 
     * @return all children entries
     */
    public final Vector getChildren()
    {
        // This returns the live vector, so changes made by callers alter this entry's children.
        return children;
    }
    
    /**
     * Gets the label of file entry.
     * 
     * @return The label of file entry.
     */
    public final String getLabel()
    {
        return label;
    }

    /**
     * Sets the file entry.
     * 
     * @param file The file entry.
     */
    public final void setFile(File file)
    {
        this.file = file;
    }
    
    /**
     * Sets the label of file entry.
     * 
     * @param label The label of file entry.
     */
    public final void setLabel(String label)
    {
        this.label = label;
    }
    
    /**
     * Gets the entries of this project entry.
     * 
     * @return the entries
     */
    public abstract Vector getEntries();
    
    /**
     * Adds file entry.
     * 
     * @param entry the file entry.
     */
    public final void addFile(File entry)
    {
        if(children != null)
        {
            children.add(entry);
        }
    }

    /**
     * Gets base directory for project file.
     * 
     * @return base directory for project file
     */
    public static File getBaseDirectory()
    {
        // The folder is read once. Later changes to the program data folder setting are not picked
        // up.
        if(baseDir == null)
        {
            // base directory is the program data folder.
            String dir = SystemSettings.getProgramDataFolder();
            baseDir = new File(dir);
        }
        
        return baseDir;
    }

    /**
     * Translates given string to a 16 byte array, truncating or zero padding it.
     * 
     * @param str the string
     * @param len unused; the array is always 16 bytes long
     * @return byte array
     */
    public static byte[] toPaddedBytes(String str, int len)
    {
        // The result is always 16 bytes, whatever len is. For example, "PUMP" gives 4 bytes
        // followed by 12 zero bytes, and longer text is cut to its first 16 bytes.
        byte[] bytes = new byte[16];
        // This uses the platform default charset, so a multi-byte character can be split at byte
        // 16. A null str throws NullPointerException.
        byte[] strBytes = str.getBytes();
        int cnt = strBytes.length;
        
        if(cnt > 16)
        {
            cnt = 16;
        }
        
        System.arraycopy(strBytes, 0, bytes, 0 , cnt);
        
        return bytes;
    }
    
    /**
     * Packs an integer into a 32 bit value using BCD.
     * Numbers greater than 99999999 should be filtered out.
     *
     * @param iValue the value to be packed
     * @return the packed value
     */
    public static int packDigits(int iValue)
    {
        // Each decimal digit fills one 4-bit nibble, with the lowest digit at the bottom. For
        // example, 1234 becomes 0x1234 (4660). Zero and negative inputs return 0.
        int iBits = 0;
        int i = 0;
        while(iValue > 0)
        {
            // For example, i << 2 gives shifts 0, 4, 8 … 28 for 8 digits. A ninth digit would
            // shift by 32, which Java masks to 0, so it would overlap the lowest digit.
            iBits |= ((iValue % 10) << (i << 2));
            iValue /= 10;
            i++;
        }
        return iBits;
    }
}
