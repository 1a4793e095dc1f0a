package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the task properties help topic.
 */
final class TaskPropertiesListener implements ActionListener {
    
    /** reference to the TaskPropertiesDialog. */
    private TaskPropertiesDialog dialog;
    
    /**
     * Constructor.
     * @param d reference to the TaskPropertiesDialog
     */
    TaskPropertiesListener(TaskPropertiesDialog d) {
        dialog = d;
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
        // Always shows the same help topic, whatever the event.
        HelpManager.showTopic("TASK_PROPERTIES");
    }
}
