package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Internal class to transfer focus from the table when the dialog is opened.
 */
final class FocusOnOpenListener extends WindowAdapter {

    private TagDefinitionDialog panel;

    FocusOnOpenListener(TagDefinitionDialog tagdefinitiondialog) {
        panel = tagdefinitiondialog;
    }

    @Override
    public final void windowOpened(WindowEvent windowevent) {
        // Moves focus from the table to the next component once the dialog has opened.
        panel.tagTable.transferFocus();
    }
}
