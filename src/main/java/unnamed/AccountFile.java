/*
 * Exposes a project's saved program as a child entry. getEntries saves the project into the
 * entry's own folder, or into the program-data folder when the entry has no file. It then renames
 * the saved program.act to account.dat and adds that file as a child.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.io.File;
import java.util.Vector;

public final class AccountFile extends ProjectEntry
{
    private AdcProject project;
    
    public AccountFile()
    {
        project = null;
    }
    
    public AccountFile(String label, File file, AdcProject projectRef)
    {
        super(label, file);
        project = projectRef;
    }
    
    @Override
    public final Vector getEntries()
    {
        File databaseFile = this.getFile();
        File tempFile ;
        String tempDir = databaseFile != null ? databaseFile.getPath() : SystemSettings.getProgramDataFolder();
        tempFile = new File(tempDir, "account.dat");
        
        // An earlier account.dat is removed first so the renamed file can take its name.
        if (tempFile.exists()) 
            tempFile.delete();
        
        String prjDir = project.getTempProjDirName();
        // The saver writes into the project's temp directory, so that directory is pointed at the
        // target folder for this one save and restored right after.
        project.setTempProjDirName(tempFile.getParent());
        ProgramSaver.saveProgram(project, true);
        project.setTempProjDirName(prjDir);
        
        File programFile;
        (programFile = new File(tempFile.getParent(), "program.act")).renameTo(tempFile);
        addFile(tempFile);
        return getChildren();
    }
}
