package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * Helper class to listen to potentially relevant mouse or action events for a StopEditingListener.
 * 
 * 
 */
final class ComboBoxEditorAdapter extends StopEditingListener {

    /**
     * Constructor - Call the superclass' constructor and save a reference to the owning object.
     * 
     * @param cbe The CompoBoxCellEditor that this is an adapter for.
     */
    ComboBoxEditorAdapter(final ComboBoxCellEditor cbe, final DataViewPanel panel) {
        super(cbe);
        owner3 = cbe;
    }

    /**
     * Sets any components' values that require special handling when setting the component's internal values based on the
     * new cell value, before the component contents are refreshed to reflect these changes.
     * 
     * @param value The new cell value to use as a basis for changes.
     */
    public void setValue(final Object value) {
        // The item is selected first; then the tag source is taken from the current project and
        // the list reloaded.
        owner3.comboBox.setSelectedItem(value);
        owner3.owner.nameChoices = ProjectState.getTagDictionary();
        owner3.comboBox.setTagSource(owner3.owner.nameChoices);
        owner3.comboBox.refreshTagList();
    }

    /**
     * Returns the value associated with the cell.
     * 
     * return The value associated with the cell.
     */
    public Object getValue() {
        // A null selection yields an empty string, so this never returns null;
        // surrounding spaces are trimmed.
        Object item = owner3.comboBox.getSelectedItem();
        return item == null ? "" : String.valueOf(item).trim();
    }

    /**
     * Checks to see if the passed-in Event can be used to make the cell associated with it and its
     * corresponding CellEditor eligible for editability (having it's startEditing method called
     * with the Event as a parameter).
     * 
     * @param e The Event potentially able to make the cell eligible for editing.
     * @return true if the passed-in Event can be used to make the cell eligible for editability,
     *         false if not.
     */
    public boolean isCellEditable(final EventObject e) {
        if (e instanceof MouseEvent) {
            MouseEvent me = (MouseEvent) e;
            // Any mouse event except a drag starts editing, and so does every non-mouse event.
            if (me.getID() != MouseEvent.MOUSE_DRAGGED) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Commits the combo box's edit if it is editable, then attempts to stop editing.
     * 
     * @return true if the editing was stopped, false if not.
     */
    public boolean fireStop() {

        if (owner3.comboBox.isEditable()) {
            // An editable combo goes through actionPerformed first so typed text becomes the
            // selected item before editing stops, and getValue returns it.
            owner3.comboBox.actionPerformed(new ActionEvent(owner3, 0, ""));
        }

        return super.fireStop();
    }

    private ComboBoxCellEditor owner3;
}
