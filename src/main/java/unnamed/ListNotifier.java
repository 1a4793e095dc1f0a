package unnamed;

/**
 * A runnable that allows for asynchronous (non-firing thread) communication
 * to get a data view to update.
 *
 *
 */
final class ListNotifier
		implements Runnable
{
	/** The items to pass to the data view. */
	private java.util.List items = null;

	/** The tabbed pane holding the data view to notify. */
	private DataViewTabbedPane owner = null;

	/*==========================================================*/
	/**
	 * Constructor.
	 *
	 * @param		theTabbedPane
	 * @param		theItems
	 */
	public ListNotifier(
			final DataViewTabbedPane theTabbedPane,
			final java.util.List theItems
	)
	{
		owner = theTabbedPane;
		items = theItems;
	}

	/*==========================================================*/
	/**
	 * Implements the runnable method to notify a data view.
	 */
	@Override
	public final void run()
	{
		// Errors are logged so they do not escape to the thread that runs this.
		try
		{
			// Only the first view in the tabbed pane is updated. If there is none, nothing
			// happens.
			if (this.owner.getViewAt(0) != null)
			{
				this.owner.getViewAt(0).loadTags(this.items);
			}
		}
		catch (Exception e)
		{
			AppLogger.logError(e);
		}
	}
}
