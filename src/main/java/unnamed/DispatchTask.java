/*
 * Runnable that passes its stored vector to loadTags on the owning pane's view at index 0, and
 * skips the call when that view is null.
 */
package unnamed;

import java.util.Vector;

final class DispatchTask implements Runnable
{
    public DispatchTask(DataViewPane dataviewpane, Vector vector)
    {
        owner = dataviewpane;
        items = vector;
    }
    
    public final void run()
    {
        try
        {
        	if(DataViewPane.getView(owner,0) != null)
            {
                DataViewPane.getView(owner,0).loadTags(items);
            }
        }
        catch(Exception exception)
        {
            // Exceptions from the lookup or the load are logged, so run always returns normally.
            Exception e = exception;
            AppLogger.logError(e);
        }
    }

    private DataViewPane owner;
    private Vector items;
}
