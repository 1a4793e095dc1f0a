package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Refreshes the data view tabs whenever a watched property changes.
  */
final class GvRefreshListener implements PropertyChangeListener
{
    private DataViewTabbedPane tabs = null;

    GvRefreshListener(DataViewTabbedPane dvtabs)
    {
        tabs = dvtabs;
    }

	/**
	 * Every property change triggers a refresh; the property name is not checked.
	 */
	public final void propertyChange(PropertyChangeEvent ev)
	{
		tabs.refreshTags();
	}			
}
