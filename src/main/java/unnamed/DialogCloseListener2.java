package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloseListener2 implements ActionListener {
    private TagDefinitionDialog dialog = null;

    /**
     * Create the listener that will shutdown the dialog.
     *
     * @param dlg The dialog to be closed
     */
    DialogCloseListener2(TagDefinitionDialog dlg) {
        dialog = dlg;
    }

    public final void actionPerformed(ActionEvent e) {
        dialog.aborted = true;
        dialog.dispose();
    }
}
