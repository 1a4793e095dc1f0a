/*
 * Records a change to project properties as an undoable edit. The constructor snapshots the
 * project's current values under integer keys. redo applies only the keys present in the supplied
 * map, and undo writes every snapshot value back. Changes to the name, auto-save mode and
 * auto-save interval are announced through ListenerRegistry.dispatchOnEdt.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.HashMap;

public final class ProjectPropertyEdit extends UndoableProjectEdit
{

    public static final Integer PROJECT_NAME_KEY = new Integer(1);
    public static final Integer AUTHOR_KEY = new Integer(2);
    private static Integer AUTO_SAVE_MODE_KEY = new Integer(3);
    private static Integer AUTO_SAVE_INTERVAL_KEY = new Integer(4);
    private static Integer PATH_NAME_KEY = new Integer(5);
    private static Integer AUTO_BACKUP_MODE_KEY = new Integer(6);
    private static Integer PLC_TYPE_KEY = new Integer(7);
    private static Integer PROTECTION_KEY = new Integer(8);
    /**
     * Assigned in the static block at the end of the class, which runs during class initialisation
     * before any constructor uses the key.
     */
    private static Integer BACKUP_DIRECTORY_KEY;
    private AdcProject project5;
    private HashMap newValues;
    private HashMap oldValues;


    /**
     * The new-value map is kept by reference, while the old values are read from the project now,
     * so the edit has to be created before the change is applied.
     */
    public ProjectPropertyEdit(AdcProject project, HashMap newValues)
    {
        project5 = project;
        this.newValues = newValues;
        oldValues = new HashMap();
        oldValues.put(PROJECT_NAME_KEY, project.getProjectName());
        oldValues.put(AUTHOR_KEY, project.getAuthor());
        oldValues.put(PATH_NAME_KEY, project.getPathName());
        oldValues.put(PLC_TYPE_KEY, new Integer(project.getAssociatedPlcType()));
        oldValues.put(AUTO_SAVE_MODE_KEY, new Boolean(project.getAutoSaveMode()));
        oldValues.put(AUTO_SAVE_INTERVAL_KEY, new Integer(project.getAutoSaveInterval()));
        oldValues.put(AUTO_BACKUP_MODE_KEY, new Boolean(project.getAutoBackupMode()));
        oldValues.put(BACKUP_DIRECTORY_KEY, project.getBackupDirectory());
        oldValues.put(PROTECTION_KEY, new Boolean(project.getProtection()));
    }

    public final void undo()
    {
        // The name event, type 11 with argument 5, is sent only when the current name differs from
        // the snapshot.
        if(!project5.getProjectName().equals(String.valueOf(oldValues.get(PROJECT_NAME_KEY))))
        {
            project5.setProjectName(String.valueOf(oldValues.get(PROJECT_NAME_KEY)));
            ListenerRegistry.dispatchOnEdt(project5, 11, Integer.valueOf(5));
        }
        project5.setAuthor(String.valueOf(oldValues.get(AUTHOR_KEY)));
        project5.setPathName(String.valueOf(oldValues.get(PATH_NAME_KEY)));
        project5.setAssociatedPlcType(((Integer)oldValues.get(PLC_TYPE_KEY)).intValue());
        // Records whether event 17 was sent during this undo.
        boolean flag = false;
        if(!((Boolean)oldValues.get(AUTO_SAVE_MODE_KEY)).equals(new Boolean(project5.getAutoSaveMode())))
        {
            project5.setAutoSaveMode(((Boolean)oldValues.get(AUTO_SAVE_MODE_KEY)).booleanValue());
            ListenerRegistry.dispatchOnEdt(project5, 17, oldValues.get(AUTO_SAVE_MODE_KEY));
            flag = true;
        }
        if(!((Integer)oldValues.get(AUTO_SAVE_INTERVAL_KEY)).equals(new Integer(project5.getAutoSaveInterval())))
        {
            project5.setAutoSaveInterval(((Integer)oldValues.get(AUTO_SAVE_INTERVAL_KEY)).intValue());
            // the auto save mode event already covers the interval
            if(!flag)
                ListenerRegistry.dispatchOnEdt(project5, 18, oldValues.get(AUTO_SAVE_INTERVAL_KEY));
        }
        project5.setAutoBackupMode(((Boolean)oldValues.get(AUTO_BACKUP_MODE_KEY)).booleanValue());
        project5.setBackupDirectory(String.valueOf(oldValues.get(BACKUP_DIRECTORY_KEY)));
        project5.setProtection(((Boolean)oldValues.get(PROTECTION_KEY)).booleanValue());
        super.undo();
    }

    public final void redo()
    {
        Object obj = null;
        // A key with no entry leaves that property untouched, so a map holding only
        // PROJECT_NAME_KEY renames the project and changes nothing else.
        if((obj = newValues.get(PROJECT_NAME_KEY)) != null)
        {
            project5.setProjectName(String.valueOf(obj));
            ListenerRegistry.dispatchOnEdt(project5, 11, Integer.valueOf(5));
        }
        if((obj = newValues.get(AUTHOR_KEY)) != null)
            project5.setAuthor(String.valueOf(obj));
        if((obj = newValues.get(PATH_NAME_KEY)) != null)
            project5.setPathName(String.valueOf(obj));
        if((obj = newValues.get(PLC_TYPE_KEY)) != null)
            project5.setAssociatedPlcType(((Integer)obj).intValue());
        if((obj = newValues.get(AUTO_SAVE_MODE_KEY)) != null)
        {
            project5.setAutoSaveMode(((Boolean)obj).booleanValue());
            ListenerRegistry.dispatchOnEdt(project5, 17, obj);
        }
        if((obj = newValues.get(AUTO_SAVE_INTERVAL_KEY)) != null)
            try
            {
                // Parsing the string form accepts both an Integer and a numeric String. For
                // example, "15" sets 15 and, when the map has no auto-save mode entry, sends event
                // 18 with 15. A non-numeric value is logged and the remaining keys are still
                // applied.
                Integer integer = new Integer(String.valueOf(obj));
                project5.setAutoSaveInterval(integer.intValue());
                if(newValues.get(AUTO_SAVE_MODE_KEY) == null)
                    ListenerRegistry.dispatchOnEdt(project5, 18, integer);
            }
            catch(Exception exception)
            {
                Exception exception1 = exception;
                AppLogger.logError(exception);
            }
        if((obj = newValues.get(AUTO_BACKUP_MODE_KEY)) != null)
            project5.setAutoBackupMode(((Boolean)obj).booleanValue());
        if((obj = newValues.get(BACKUP_DIRECTORY_KEY)) != null)
            project5.setBackupDirectory(String.valueOf(obj));
        if((obj = newValues.get(PROTECTION_KEY)) != null)
            project5.setProtection(((Boolean)obj).booleanValue());
        // The project is marked changed after every redo, even one with an empty map.
        ProjectState.setChanged(true);
        super.redo();
    }

    public final String getPresentationName()
    {
        // The display name comes from the AdcUndoEdits label resource.
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "PROJ_PROPERTY");
    }

    static
    {
        new Integer(9);
        BACKUP_DIRECTORY_KEY = new Integer(10);
    }
}
