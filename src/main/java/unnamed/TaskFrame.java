package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;

public final class TaskFrame extends JInternalFrame {
    
    // task configuration editor
    public TaskEditorPanel editor;
    
    // project
    AdcProject project;
    
    // editor's task
    AdcTask task;
    
    // listener for changes to the task's name
    PropertyChangeListener taskNameListener = new TitleUpdateListener(this);
    
    // reference to this frame
    TaskFrame self = this;
    
    // listener for changes to the project's task list
    PropertyChangeListener projectListener = new TaskRemovalListener(this);
    
    // additional internal frame listener
    InternalFrameAdapter frameAdapter = new TaskFrameCloseListener(this);
    

    /**
     * Creates a new window for the given task.
     * @param task the task for which to create a window.
     */
    public TaskFrame(AdcTask task) {
        // The task name becomes the title, and the frame is resizable, closable, maximizable and
        // iconifiable.
        super(task.getTaskName(), true, true, true, true);

        // current project
        this.project = ProjectState.getProject();

        // store the task
        this.task = task;
        
        // create the editor panel
        editor = new TaskEditorPanel(task);
        // The editor receives this frame's internal frame events.
        this.addInternalFrameListener(editor);
        EditAction.registerFrame(this);
        TaskEditorPanel.enableEditActions();
        editor.setVisible(true);
        
        // load the window icon
        this.setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/task_edit.png")));
        
        // listen for changes in the task name
        task.addPropertyChangeListener("TaskName", taskNameListener);
        
        // listen to the project's task list
        this.project.addPropertyChangeListener("tasks", projectListener);
        
        // register the additional frame listener
        this.addInternalFrameListener(frameAdapter);
        
        // add the panel to this frame
        this.add(editor, "Center");
    }
    

    /**
     * Makes this window active.
     */
    public final void activate() {
        // show the window
        this.setVisible(true);

        // set this frame as the selected frame
        try {
            // The frame is restored from an icon before selection. A veto of either step is only
            // printed, and the frame still moves to the front.
            if (this.isIcon()) {
                this.setIcon(false);
            }
            this.setSelected(true);
        } catch (PropertyVetoException pve) {
            pve.printStackTrace();
        }

        // show the window in front of other windows
        this.moveToFront();
    }
}
