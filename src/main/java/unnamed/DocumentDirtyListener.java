package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** This sets the "dirty flag" depending on what gets typed into the text pane. */
final class DocumentDirtyListener implements DocumentListener {

    private RichTextPane state;

    DocumentDirtyListener(RichTextPane s) { state = s; }

    /**
     * Every edit, even an attribute-only change, marks the pane modified; nothing here clears the
     * flag.
     */
    public final void changedUpdate(DocumentEvent e) { state.modified = true; }
    public final void insertUpdate(DocumentEvent e) { state.modified = true; }
    public final void removeUpdate(DocumentEvent e) { state.modified = true; }
}
