package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Applies modifications and closes the dialog, or reports an invalid task
 * name.
 */
final class TaskOkListener implements ActionListener {

    /**
     * Reference to the TaskPropertiesDialog.
     */
    private TaskPropertiesDialog dialog;
    
    /**
     * Constructor.
     * @param d the dialog
     */
    TaskOkListener(TaskPropertiesDialog d) {
        dialog = d;
    }

    /** {@inheritDoc} */
    @Override
    public void actionPerformed(final ActionEvent evt) {
        boolean verified;

        // setBoundProperties returns false for an invalid task name. The dialog then stays open so
        // the name can be corrected. The scan option value must be an Integer.
        verified = dialog.task.setBoundProperties(dialog.nameField.getText(),
                (Integer) dialog.scanOptionPanel.getValue(),
                dialog.commentArea.getText(), dialog.authorField.getText());
        if (verified) {
            dialog.dispose();
        } else {
            JOptionPane.showMessageDialog(dialog,
                    "Please enter a valid task name.",
                    "Invalid Task Name",
                    JOptionPane.ERROR_MESSAGE);
        }
    }
}
