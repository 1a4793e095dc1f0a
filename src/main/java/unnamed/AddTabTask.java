package unnamed;

import javax.swing.ImageIcon;

/**
 * Adds a data view tab to the DataViewPane being referenced.
 */
final class AddTabTask implements Runnable
{
	// instance attrs
	private DataViewPane tabbedPane = null;
	private String title = null;
	private DataViewEditPanel content = null;
	private boolean insert = false;
	private int index = 0;
	private boolean closable = false;

	public AddTabTask(DataViewPane tabbedPane, String title,
		DataViewEditPanel content, boolean insert, int index, boolean closable)
	{
		this.tabbedPane = tabbedPane;
		this.title = title;
		this.content = content;
		this.insert = insert;
		this.index = 0;
		this.closable = closable;
	}

	@Override
	public final void run()
	{
		// Exceptions are logged and not rethrown, so a failure can leave a tab added without its
		// data view entry.
		try
		{
			// add the view at the 0 location which is the first
			// view added to the pane
			if (this.insert)
			{
				// only insert if there is no tab component at index 0 or it is not editable
				if ((DataViewPane.getView(this.tabbedPane, 0) == null) || 
					!DataViewPane.getView(this.tabbedPane, 0).isEditable())
				{
					// Runs only when tab 0 is absent or not editable. Otherwise nothing is added,
					// but chart visibility and onTabsChanged below still run.
					this.tabbedPane.insertTab(this.title, new ImageIcon(), this.content.asComponent(), null, this.index);
					tabbedPane.setTabClosableAt(this.index, this.closable);

					// add an edit panel to the data view list maintained by a view.
					DataViewPane.dataViews.add(this.index, this.content);
				}
			}
			else
			{
				// if not adding a new view to the tabbed pane, just
				// add it to the end of the tab list and add it to the view map
				this.tabbedPane.addTab(this.title, new ImageIcon(), this.content.asComponent(), null);
				// dataViews is kept in tab order: appended here, and inserted at the same index
				// above.
				DataViewPane.dataViews.add(this.content);
			}

			if (AppPreferences.isEnableDvGraphing())
			{
				this.content.setChartVisible(true);
			}
			else
			{
				this.content.setChartVisible(false);
			}

			tabbedPane.onTabsChanged();

		}
		catch (Exception e)
		{
			// make the exception known.
			AppLogger.logError(e);
		}
	}
}
