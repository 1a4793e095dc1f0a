/*
 * Supplies the scan library file for a project entry. getEntries places scan_lib.bin under the
 * entry's file or, without one, the base directory. When configuration, a version mismatch or mode
 * 1 calls for it, it first copies in the library matching the loaded version from the settings
 * folder and stamps today's date into the copy, then adds the file as the entry's child.
 */
package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.project.AdcProjectLink;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Vector;

/**
 * Loads the scan library file.
 *  
 */
public final class ScanLibLoader
    extends ProjectEntry
{
    /**
     * Read once from the AdcPlcComm configuration when the class loads, defaulting to false; later
     * changes to the setting are not seen.
     */
    private static final boolean loadScanLib;
    private AdcProjectLink link = null;
    private int mode;
    private int flags;
 
    public ScanLibLoader()
    {
    }
 
    public ScanLibLoader(String s, int i, File file, AdcProjectLink p, int i1)
    {
        super(s, file);
        mode = i;
        link = p;
        flags = i1;
    }
 
    @Override
    public final Vector getEntries()
    {
        File f = getFile();
        
        //manage where the scan lib is stored
        File scanLibFile = new File((f != null ? 
    		f : getBaseDirectory()),
    		"scan_lib.bin");
        
        //evaluate if the default version should be loaded
        AdcVersionId loadedVersion = VersionInfo.getScanLibVersion();
        // Without a project link the required version is built from 0.
        AdcVersionId requiredVersion = new AdcVersionId((link != null ?
            		link.getScanLibVersion() : 0x00000000));
        
        //load the default scan lib in accordance to configuration flags
        if (((loadScanLib || 
        		!loadedVersion.equals(requiredVersion)) && flags == 0)
        		|| mode == 1)
        {
            File f1;
            String s1;
            RandomAccessFile raf;
            
            s1 = SystemSettings.getScanLibFolder();
            // The file looked up matches the loaded version, not the project's required version.
            f1 = VersionFileFinder.findVersionFile(s1, 
                    "scan", loadedVersion);
            if (f1 == null)
            {
                String s = "Cannot find a scan library of version " + loadedVersion;
                super.setLabel(s);
                AppLogger.logAt(AppLogger.severeLevel, s);
                // On failure the label carries the message and null is returned instead of a list,
                // so callers must handle null.
                return null;
            }
            
            // The found library is copied to scan_lib.bin, and the date is then written into that
            // copy.
            FileUtils.copyPath(f1.getPath(),scanLibFile.getPath());

           raf = null;
           try
           {
               // Mode "rwd" writes each content change to the device synchronously.
               raf = new RandomAccessFile(scanLibFile,"rwd");
               // The date starts at byte 20 as a short for the year followed by one byte each for
               // month and day.
               raf.seek(20);
               
               Calendar c = Calendar.getInstance();

               raf.writeShort(packDigits(c.get(Calendar.YEAR)));
               // Calendar months count from 0, hence the +1.
               raf.write(packDigits(c.get(Calendar.MONTH) + 1));
               raf.write(packDigits(c.get(Calendar.DAY_OF_MONTH)));
 
               raf.close();
           
           }
           catch (Exception _ex)
           {
               String s = "Cannot write the date to the scan library file " + scanLibFile;
               super.setLabel(s);
               AppLogger.logAt(AppLogger.severeLevel, s);
               return null;
           }
           finally
           {
               // Closing again in finally also covers failures after opening; closing an already
               // closed stream has no effect.
               if (raf != null)
               {
                   try
                   {
                       raf.close();
                   }
                   catch (Exception _ex)
                   {
                   }
               }
           }
        }
        // Reached whether or not a replacement happened, so an existing file is added unchanged.
        super.addFile(scanLibFile);
        return getChildren();
    }
 
    static
    {
        String propName = "LOAD_SCANLIB_OPTION";
        String propFileName = "core/conf/AdcPlcComm";
        loadScanLib = UiText.getBoolean("core/conf/AdcPlcComm", propName, false);
    }
}
