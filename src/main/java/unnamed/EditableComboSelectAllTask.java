package unnamed;

/**
 * Selects all existing text in the editor's text field. An implementation of
 * <code>Runnable</code> so it can be placed into the Swing event queue.
 */
final class EditableComboSelectAllTask implements Runnable {

    /**
     * Constructor - Save a reference to the ComboBoxEditor for this instance and to the owning
     * object.
     *
     * @param cbe The owning object.
     */
    EditableComboSelectAllTask(final EditableComboEditor cbe) {
        owner = cbe;
    }

    /**
     * Executes the runnable task.
     */
    public final void run() {
        // Reads the text field at run time, so it selects whatever the field holds when the queued
        // task runs.
        owner.textField.selectAll();
    }

    private EditableComboEditor owner;
}
