package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog (disposes it).
 */
final class TaskPropertiesCancelListener implements ActionListener {
    /** reference to the TaskPropertiesDialog. */
    private TaskPropertiesDialog dialog;
    
    /**
     * Constructor.
     * @param d reference to the TaskPropertiesDialog
     */
    TaskPropertiesCancelListener(TaskPropertiesDialog d) {
        dialog = d;
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
        // Disposes the dialog without applying any field changes.
        dialog.dispose();
    }
}
