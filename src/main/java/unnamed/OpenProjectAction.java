/*
 * A single shared Swing action that opens a project file. It overrides the inherited saveProject
 * hook: that hook shows a file chooser and, when a project is already open, waits for the close
 * notification on listener group 11 before starting PathOpenTask on a new thread. Without an open
 * project, the task starts at once. The chosen file stays in selectedFile on this instance, which
 * is handed to the task.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

//------------------------ OpenProjectAction --------------------------------//

public final class OpenProjectAction extends CloseProjectAction implements RegistryChangeHandler
{
    //--------------------------- fields ------------------------------------//

    private static OpenProjectAction instance = null;

    //--------------------------- constructor -------------------------------//

    public static synchronized OpenProjectAction getInstance2()	
    {
        // Created lazily under the class lock, so later calls return the same instance.
        if(instance == null) {
            instance = new OpenProjectAction();
        }
        return instance;
    }

    protected OpenProjectAction()
    {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "OPEN_PROJ_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/open.png")));
        putValue(SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "OPEN_PROJ_TT"));
        // The action starts disabled and is enabled elsewhere.
        setEnabled(false);
    }

    //--------------------------- methods -----------------------------------//

    @Override
    public final void perform(ActionEvent e)
    { 
        // Both entry points go through the inherited promptSave with the same event.
        promptSave(e); 
    }

    public final void performOpen(ActionEvent e)
    { 
        promptSave(e); 
    }

    File selectedFile;

    @Override
    protected final void saveProject(AdcProject project)
    {
        String path = AppPreferences.getProjectDir();

        DriveChooser chooser = new DriveChooser(path, ResourceUtil.loadImage("apps/images/open.png"));
        chooser.setFileFilter(new AdproProjectFileFilter());

        int returnVal = chooser.showOpenDialog(WindowUtils.getMainFrame());
        // Only APPROVE_OPTION acts on the choice. The chosen folder is remembered as the next
        // starting directory.
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            selectedFile = chooser.getSelectedFile();
            AppPreferences.setProjectDir(selectedFile.getParent());

            // handle open plus close
            if(project != null) {
                // The listener is registered before closeProject runs, so a close notification
                // sent during that call is not missed.
                ListenerRegistry.addListener(11, this);
                ProjectState.closeProject(project);
            } else {
                new Thread(new PathOpenTask(this)).start();
            }
        }
    }

    @Override
    public final void handleChange(Object context, int group, Object data, Object data2)
    {
        // data.equals(-100) compares against a boxed Integer, so only an Integer of -100 triggers
        // the open. Removing the listener first means a later group-11 notification cannot start a
        // second open.
        if(group == 11 && data != null && data.equals(-100)) {
            ListenerRegistry.removeListener(11, this);
            Thread thread = new Thread(new PathOpenTask(this));
            thread.start();
        }
    }
}
