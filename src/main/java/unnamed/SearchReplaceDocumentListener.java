/*
 * Passes the changed document and the value field fixed at construction to the panel's
 * checkIfSearchNeeded on every insert, removal or attribute change, so all three kinds of edit are
 * handled alike.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Forwards document changes of a value field to its search/replace panel.
 */
final class SearchReplaceDocumentListener implements DocumentListener {

    private ValueBrowserField valueField;

    private SearchReplacePanel owner;

    SearchReplaceDocumentListener(SearchReplacePanel owner, ValueBrowserField valueField) {
        this.owner = owner;
        this.valueField = valueField;
    }

    /**
     *
     * @see DocumentListener#changedUpdate(DocumentEvent)
     */
    @Override
    public final void changedUpdate(DocumentEvent event) {
        // Swing fires this for attribute changes, not text edits; it is still forwarded so the
        // panel decides.
        owner.checkIfSearchNeeded(event.getDocument(), valueField);
    }

    /**
     *
     * @see DocumentListener#insertUpdate(DocumentEvent)
     */
    @Override
    public final void insertUpdate(DocumentEvent event) {
        owner.checkIfSearchNeeded(event.getDocument(), valueField);
    }

    /**
     *
     * @see DocumentListener#removeUpdate(DocumentEvent)
     */
    @Override
    public final void removeUpdate(DocumentEvent event) {
        owner.checkIfSearchNeeded(event.getDocument(), valueField);
    }
}
