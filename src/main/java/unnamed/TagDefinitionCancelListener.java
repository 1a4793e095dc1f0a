package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TagDefinitionCancelListener implements ActionListener {
    private TagDefinitionDialog dialog = null;

    /**
     * Create the listener that will shutdown the dialog.
     *
     * @param dlg The dialog to be closed
     */
    TagDefinitionCancelListener(TagDefinitionDialog dlg) {
        dialog = dlg;
    }

    public final void actionPerformed(ActionEvent e) {
        dialog.aborted = true;
        dialog.dispose();
    }
}
