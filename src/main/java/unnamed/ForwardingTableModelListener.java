/*
 * Table model listener that passes every event on to a delegate, and first tells its owner to
 * cancel editing when rows are inserted or deleted.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class ForwardingTableModelListener implements TableModelListener
{
    private TableModelListener delegate;
    private TableChangeHandler owner;

    public ForwardingTableModelListener(
        TableChangeHandler   inOwner,
        TableModelListener delegate)
    {
        owner = inOwner;
        this.delegate = delegate;
    }


    @Override
	public final void tableChanged(
        TableModelEvent event)
    {
        // UPDATE events skip the cancel; for inserts and deletes the cancel runs before the
        // delegate sees the event.
        if (event.getType() == TableModelEvent.INSERT || event.getType() == TableModelEvent.DELETE)
        {
            owner.cancelEditing();
        }
        delegate.tableChanged(event);
    }
}
