package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * An action that schedules a refresh of the values in a table
 * on the event dispatch thread.
 */
public final class TableRefreshAction extends BaseAction {
    private JTable table;

    public TableRefreshAction(JTable table) {
        this.table = table;
    }

    @Override
    public final void perform(ActionEvent event) {
        // perform only delegates, so both entry points schedule the same cancel-editing task.
        this.actionPerformed(event);
    }

    /**
     * Cause the off-screen model update to take effect
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // The task is deferred to the event dispatch thread, whatever thread fired the action.
        SwingUtilities.invokeLater(new CancelEditingTask(this, table));
    }
}
