package unnamed;

import javax.swing.ImageIcon;

/**
 * Adds or inserts a view tab on a <code>DataViewTabbedPane</code>.
 */
final class TabOpener implements Runnable {
	// Tab title.
	private String title;

	// View shown in the tab.
	private DataViewPanel content;

	// Whether to insert the tab instead of appending it.
	private boolean insert;

	// Position used for inserting.
	private int index;

	// Whether the inserted tab can be closed.
	private boolean closable;

	// Target tabbed pane.
	private DataViewTabbedPane tabs;

	/**
	 * Instantiates a new TabOpener.
	 *
	 * @param tabsPane the tabs pane
	 * @param title the title
	 * @param content the content
	 * @param insert the insert
	 * @param index ignored; inserting always uses position 0
	 * @param closable the closable
	 */
	public TabOpener(DataViewTabbedPane tabsPane, String title, DataViewPanel content, boolean insert, int index,
			boolean closable) {
		this.tabs = tabsPane;
		this.title = title;
		this.content = content;
		this.insert = insert;
		this.index = 0;
		this.closable = closable;
	}

	/**
	 * Run.
	 */
	@Override
	public final void run() {
		// Any failure is logged and not passed on, so a tab that fails to open doesn't stop the
		// caller.
		try {
			if (this.insert) {
				// A pinned view at position 0 keeps its place: the insert is skipped, but reselect
				// still runs.
				if (DataViewTabbedPane.getViewAt(0) == null || !DataViewTabbedPane.getViewAt(0).isReadOnly()) {
					this.tabs.insertTab(this.title, new ImageIcon(), this.content.buildPanel(), null,
							this.index);

					this.tabs.setTabClosableAt(this.index, this.closable);
					// openViews follows the tab order, so the view goes in at the same index as
					// its tab; appended tabs are appended here too.
					DataViewTabbedPane.openViews.add(this.index, this.content);
				}
			} else {
				this.tabs.addTab(this.title, new ImageIcon(), this.content.buildPanel(), null);
				DataViewTabbedPane.openViews.add(this.content);
			}
			this.tabs.reselect();
		} catch (Exception e) {
			AppLogger.logError(e);
		}
	}


}
