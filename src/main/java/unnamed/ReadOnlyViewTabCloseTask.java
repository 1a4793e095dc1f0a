package unnamed;

/**
 * Removes the first tab if its data view is read-only and makes the next tab closable.
 */
final class ReadOnlyViewTabCloseTask
	implements Runnable
{
	private DataViewTabbedPane tabPane;

	public ReadOnlyViewTabCloseTask(DataViewTabbedPane dvtp)
	{
		this.tabPane = dvtp;
	}

	@Override
	public final void run()
	{
		try
		{
			DataViewPanel uj = this.tabPane.getViewAt(0);
			// Only a read-only first tab is removed, and the open-view list drops its first entry
			// along with it.
			if (uj.isReadOnly())
			{
				uj.setReadOnly(false);
				tabPane.removeTabAt(0);
			    DataViewTabbedPane.openViews.remove(0);
				tabPane.setTabClosableAt(1,true);
			}
		}
		catch(Exception e)
		{
			// Failures are logged so the task never throws out of run.
			AppLogger.logError(e);
		}
		return;
	}
}
