/*
 * Stores E-Drive module configurations as XML files named GsDrive<node>.cfg under config/edrive in
 * the project's temporary directory, and reads them back. writeEdriveFiles marshals each module in
 * the PLC configuration through an XmlMappingStore loaded from its template file.
 * readEdriveModules probes node numbers 1 to 64 and unmarshals each file it finds. The two export
 * methods only hand a PendingOperation to DiscoverGsDriveStarter or ReadConfigLauncher.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class reads and writes E-Drive configuration files in the project directory.
 * 
 */
public final class EDriveConfigs
{
    /**
     * Each part begins with a separator so it can be appended to a directory path; on Unix,
     * edriveDir is "/config/edrive".
     */
    private static final String configDir = File.separator + "config";
    private static final String edriveDir =
        configDir + File.separator + "edrive";

    /**
     * Start discovering GS Drive modules for the request.
     * 
     */
    public static void exportGsDriveConfig(PendingOperation request)
    {
        DiscoverGsDriveStarter  starter =
            new DiscoverGsDriveStarter();
        starter.startDiscovery(request);
    } // exportGsDriveConfig()

    /**
     * Start reading the support configuration for the request.
     * 
     */
    public static void exportSupportConfig(PendingOperation request)
    {
        ReadConfigLauncher  starter =
            new ReadConfigLauncher();
        starter.start2(request);
    } // exportSupportConfig()

    /**
     * Returns 0 on success or when there is no PLC configuration, and 1 at the first failure;
     * files written before a failure stay on disk.
     */
    public static int writeEdriveFiles(AdcProject project) {
    	AdcPlc plc = project.getPlcConfig();
    	if (plc == null) {
    		return 0;
    	}
    	AdcGsDriveModule etherModule;
        File projectFile = ProjectManager.getTempProjectDir(project, true);
        String folder = projectFile.getPath() + edriveDir;
        File dirFile = new File(folder);
        // An existing directory is accepted; otherwise mkdirs creates any missing parent
        // directories too.
        if (!(dirFile.isDirectory() || dirFile.mkdirs())) {
            AppLogger.logAt(AppLogger.severeLevel, "Cannot create " + dirFile);
        	return 1;
        }

        // Write one configuration file per E-Drive module.
        Vector etherDrives = plc.getEdrives();
        Iterator drives = etherDrives.iterator();
        while (drives.hasNext()) {
            etherModule = (AdcGsDriveModule)drives.next();
            // Node 5, for example, gives .../config/edrive/GsDrive5.cfg. readEdriveModules only
            // probes nodes 1 to 64, so a file for any other node number is written but never read
            // back.
            String cfgFile =
                folder + File.separator + "GsDrive" + etherModule.getNodeNumber() + ".cfg";
            if (etherModule != null) {
                // The template store is loaded again for every module.
                XmlMappingStore store = XmlMappingStore.load
                    (XmlMappingStore.rootDir + XmlMappingStore.templateFile);
                // A store that fails to load ends the whole write with 1, and nothing is logged.
                if (store == null) {
                	return 1;
                }
                if (store != null  &&  ! store.marshalToFile(etherModule, cfgFile)) {
                	AppLogger.logAt(AppLogger.severeLevel, "Cannot marshal " + cfgFile);
                	return 1;
                }
            }
        }
    	return 0;
    }
    
    /**
     * Returns an empty vector when there is no PLC configuration. Missing files are skipped and
     * unreadable files are logged and left out, so the result can hold fewer modules than there
     * are files.
     */
    public static Vector readEdriveModules(AdcProject project) {
    	// Look for any GsDrive*.cfg files and read their modules.
    	Vector modules = new Vector();
    	AdcPlc plc = project.getPlcConfig();
    	if (plc == null) {
    		return modules;
    	}
        File projectFile = ProjectManager.getTempProjectDir(project, true);
        String folder = projectFile.getPath() + edriveDir;
        // Node numbers 1 to 64 inclusive, so the modules come back ordered by node number.
        for (int i = 1; i <= 64; i++) {
            String cfgFilePath =
                folder + File.separator + "GsDrive" + i + ".cfg";
            File cfgFile = new File(cfgFilePath);
            
            if (cfgFile.exists()) {
                XmlMappingStore store = XmlMappingStore.load
                    (XmlMappingStore.rootDir + XmlMappingStore.templateFile);
                // If the template store fails to load, module stays null and nothing is logged for
                // that file.
                AdcGsDriveModule  module =
                    store == null  ? null : (AdcGsDriveModule)store.unmarshalFile(cfgFilePath);
                if (store != null  &&  module == null) {
                    AppLogger.logAt(AppLogger.severeLevel, "Cannot unmarshall " + cfgFilePath);
                }
                if (module != null) {
                	modules.add(module);
                }
            }
        }

        return modules;
    }
}
