package unnamed;

import javax.swing.Action;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listens for changes in the selected row(s) in a tag editor panel.
 *
 */

final class PanelRowSelectionListener implements ListSelectionListener
{
    private TagTypeEditorPanel panel;

    /**
     * Creates a new ListSelectionListener to the specified tag editor panel.
     */

    PanelRowSelectionListener(TagTypeEditorPanel panel)
    {
        super();
        this.panel = panel;
    }

    /**
     * Process notification that the selected row or rows of the tag editor panel
     * has been changed.
     *
     * @param e Specific action event, ignored.
     */

    @Override
    public final void valueChanged(ListSelectionEvent e)
    {
        // getInstance may return null. In that case the selection change is ignored.
        Action copy;
        // Pick up the action, or do nothing if none.
        if ((copy = KeyBoundCopyAction.getInstance()) != null)
        {
            // Gather selected row count
            int rows = this.panel.table.getSelectedRowCount();

            // Disable action when more than one row is selected.
            if (rows > 1)
            {
                // Copy is enabled for zero or one selected row. Only a selection of two or more
                // rows disables it.
                copy.setEnabled(false);
            }
            else
            {
                copy.setEnabled(true);
            }
        }
    }
}
