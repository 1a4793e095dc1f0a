/*
 * Asks for confirmation before turning on no-verification and hot swap for every module, and
 * applies the change as one undoable AutoVerifyEdit. The edit is built first, and its
 * autoVerifySlots list decides whether there is anything to change; an empty list only shows an
 * information message.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

final class HotSwapEnableAction extends ClipboardAction {

    /**
     * Constructor.
     * @param slotMouseHandler
     * @param key
     */
    HotSwapEnableAction(SlotMouseHandler slotMouseHandler, String key) {
        super(key);
        this.owner = slotMouseHandler;
    }

    public void perform(ActionEvent e) {

        // The action name is used as the title of both dialogs.
        String key = (String) getValue(Action.NAME);

        AutoVerifyEdit autoVerifyEdit = new AutoVerifyEdit(owner.panel);
        if (autoVerifyEdit.autoVerifySlots.isEmpty()) {
            JOptionPane.showMessageDialog(owner.panel, "Hot Swap is already set on all modules", key, JOptionPane.INFORMATION_MESSAGE);
        } else {
            JButton helpButton = new JButton(new HotSwapAction(this, "Help"));
            Object[] options = new Object[] { "OK", "Cancel", helpButton };
            JOptionPane optionPane =
                    new JOptionPane("Would you like to enable No Verification and Enable Hot Swap for every unit in the system?\n"
                            + "This will allow running the project on a CPU without configured I/O in place.\n"
                            + "This configuration can be useful for simulating and troubleshooting logic in a CPU.\n"
                            + "This configuration is not recommended for projects in active control of a machine\n"
                            + "unless the project was written with that in mind.", JOptionPane.QUESTION_MESSAGE,
                            JOptionPane.DEFAULT_OPTION, null, options);
            // createDialog returns a modal dialog, so setVisible blocks until the user picks an
            // option or closes it; getValue is read afterwards.
            JDialog dialog = optionPane.createDialog(owner.panel, key);
            dialog.setVisible(true);

            // Cancel or closing the window leaves a value other than "OK", so nothing changes.
            // apply runs before postEdit so the undo history records an edit that is already in
            // effect.
            if ("OK".equals(optionPane.getValue())) {
                autoVerifyEdit.apply();
                UndoRedoManager.postEdit(autoVerifyEdit);
            }
        }
    }

    private SlotMouseHandler owner;
}
