/*
 * Tabbed pane of data-view panels that monitor tag values, with a static openViews list shared by
 * every instance and read by tab index. Tabs are added later on the event thread through TabOpener
 * tasks. Registry event 11 with change 4 recomputes the monitor state, and change -100 tears down
 * every view. isMonitorAllowed gates monitoring, and updateTooltip writes the first unmet
 * condition as the status text of every open view. tabLock serializes addDataView, and stateLock
 * serializes updateMonitorState.
 */
package unnamed;

import com.renlalio.common.model.monitor.AdcDataViewDataList.AdcDataViewRows;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.security.AdcAllowedModes;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcTag;
import com.jidesoft.plaf.JideTabbedPaneUI;
import com.jidesoft.swing.JideTabbedPane;

import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public final class DataViewTabbedPane extends JideTabbedPane implements RegistryChangeHandler {

	// static members
	static Vector openViews = new Vector();

	// instance members
	private Object stateLock = new Object();
	/**
	 * Held while addDataView picks a title, builds the panel and queues its tab.
	 */
	private Object tabLock = new Object();
	/**
	 * Registered for the "forceable" property of every tag through classAddPropertyChangeListener
	 * in the constructor.
	 */
	private PropertyChangeListener forceableListener = new ForceableChangeListener(this);

	protected DataViewTabbedPane() {

		super(JTabbedPane.TOP);

		setTabEditingAllowed(true);
		setShowCloseButton(true);
		setShowCloseButtonOnTab(true);
		// The first tab cannot be closed.
		// jide-oss keeps the closable flag on the tab's component, so it needs the tab.
		if (getTabCount() > 0) setTabClosableAt(0, false);
		setCloseAction(TabbedPaneDeleteDataViewAction.getInstance());

		updateTooltip();

		// Registered for both -100 and 11, but handleChange reacts only to event type 11.
		ListenerRegistry.addListener(-100, this);
		ListenerRegistry.addListener(11, this);
		SystemState.addListener(new DataViewTabsOnlineListener(this));

		LoginManager.getInstance().addPropertyChangeListener("monitorPerm",
				new ShowListener(this));

		this.addPropertyChangeListener("indexForTitle",
			new TitleIndexListener(this));

		this.addChangeListener(new DataViewTabSelectionListener(this));

		addMouseListener(new PopupMouseAdapter(this));

		// The new AdcTag serves only as a handle for registering the class-wide listener.
		new AdcTag().classAddPropertyChangeListener("forceable",
			this.forceableListener);
		ProjectTagTableModel.getInstance().addPropertyChangeListener("tags",
			new OwnerRefreshListener(this));
	}// constructor

	protected final void refreshTags() {
		// Only update if there are forceable tags
		Vector tagsToForce = null;

		// An empty forceable list leaves the tabs untouched.
		if ((tagsToForce = ProjectTagTableModel.getInstance().getForceableTags()).size() > 0) {
			showForceableTags(tagsToForce);
		}
	}// refreshTags

	private void showForceableTags(List tagsToForce) {
		// A read-only first view counts as the forceable tab, so a new one is opened at position 0
		// only when none exists or when there are no views, since getViewAt then returns null.
		if (this.getViewAt(0) == null || !this.getViewAt(0).isReadOnly()) {
			DataViewTabbedPane _this = this;

			DataViewPanel dataPanel = null;
			(dataPanel = new DataViewPanel()).setReadOnly(true);

			dataPanel.buildPanel();
			dataPanel.growTagArray(14);
			dataPanel.setReadOnly(true);

			// When a tab is created, this task is queued before the ListNotifier below, so the tab
			// exists before the tags are loaded.
			SwingUtilities.invokeLater(new TabOpener(_this, "Forceable Tags", dataPanel, true, 0, false));
		}

		// Loads the collection of forceable tags into the data panel
		SwingUtilities.invokeLater(new ListNotifier(this, tagsToForce));
	}// showForceableTags

	protected final void addDataView(String title, AdcDataViewRows viewRows) {
		synchronized (tabLock) {
			if (title == null) {
				// With a generated title the project is marked dirty only if two or more tabs
				// already exist, so the first two automatic views leave it clean.
				title = nextViewTitle();
				if (getTabCount() > 1) {
					ProjectState.getProject().setDirty(true);
				}
			}

			DataViewPanel dataPanel;
			(dataPanel = new DataViewPanel()).buildPanel();
			if (viewRows != null) {
				dataPanel.loadRows(viewRows);
			}

			updateTooltip();
			SwingUtilities.invokeLater(new TabOpener(this, title, dataPanel, false, 0, true));
		}
	}// addDataView

	protected final void addDataViewList(String title, List dataList) {
		DataViewPanel dataPanel;

		(dataPanel = new DataViewPanel()).buildPanel();
		if (dataList != null) {
			dataPanel.loadTags(dataList);
		}

		updateTooltip();
		SwingUtilities.invokeLater(new TabOpener(this, title, dataPanel, false, 0, true));
	}// addDataViewList

	protected final void confirmDeleteTab() {

		int value = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
				ResourceUtil.getText("apps/uilabels/AdcViewSpace", "CONFIRM_DV_TAB_DELETE"), ResourceUtil
					.getText(
						"apps/uilabels/AdcViewSpace", "DELETE_DV_TAB"), JOptionPane.OK_CANCEL_OPTION);
		if (value == JOptionPane.OK_OPTION) {
			// The view is stopped and dropped from openViews before its tab is removed, which
			// keeps list positions matching tab indexes.
			getViewAt(getSelectedIndex()).stopMonitor();
			openViews.remove(getViewAt(getSelectedIndex()));
			remove(getSelectedComponent());
			ProjectState.getProject().setDirty(true);
		}
		// Focus goes to the view at the new selected index once the tab is gone.
		if (getSelectedIndex() != -1) {
			((DataViewPanel) openViews.get(getSelectedIndex())).requestFocus();
		}
	}// confirmDeleteTab

	protected final void editTabTitle() {
		((JideTabbedPaneUI) getUI()).editTabAt(getSelectedIndex());
	}//editTabTitle

	// static method called on behalf various instances of this class
	private static void setTitleAndTip(String titleText, String tipText) {
		DataViewPanel dataPanel;
		// Runs over the static list, so the views of every instance get the same status text.
		for (Iterator iterator = openViews.iterator(); iterator.hasNext(); /* nothing */) {
			(dataPanel = (DataViewPanel) iterator.next()).setStatusText(titleText);
			dataPanel.setSendTooltip(tipText);
		}
	}// setTitleAndTip

	private void selectTabLater(int position) {
		SwingUtilities.invokeLater(new QueueDrainTask(this, position));
	}// selectTabLater

	protected final void reselect() {
		if (LoginManager.getInstance().hasMonitorPermission()
				&& openViews.size() > 0) {
			// Keeps the current tab, or falls back to the first tab when none is selected, and
			// queues the selection through QueueDrainTask.
			if (getSelectedIndex() != -1) {
				selectTabLater(this.getSelectedIndex());
			} else {
				if (openViews.size() >= 0) {
					selectTabLater(0);
				}
			}
		}
	}

	protected static void disableAllViews() {
		for (Iterator itr = openViews.iterator(); itr.hasNext();) {
			DataViewPanel view = (DataViewPanel) itr.next();
			view.stopMonitor();
			view.setSendEnabled(false);
		}
	}//disableAllViews

	/**
	 * Titles one above the highest number following "Data View": tabs "Data View 1", "Data View 3"
	 * and "Notes" give "Data View 4".
	 */
	private String nextViewTitle() {
		final String name = "Data View";
		int tabIndex = 0, dataIndex = 0, max = 0;
		int startPos = name.length();

		while (tabIndex < this.getTabCount()) {
			String currentLabel = this.getTitleAt(tabIndex);
			dataIndex = currentLabel.indexOf(name);
			if (dataIndex != -1) {
				// A bare "Data View" is skipped, and a suffix that is not a number is ignored by
				// the catch.
				if (currentLabel.length() > name.length()) {
					String sub = currentLabel.substring(dataIndex + startPos, currentLabel.length());
					try {
						int num = Integer.parseInt(sub.trim());
						if (num > max) {
							max = num;
						}
					} catch (NumberFormatException ignore) {
						// Suppress
					}
				}
			}
			tabIndex++;
		}
		return name + " " + (max + 1);
	}

	static DataViewPanel getViewAt(int index) {
		DataViewPanel panel = null;
		// An empty list yields null. Otherwise Vector.get still throws for an index out of range.
		if (openViews.size() != 0) {
			panel = (DataViewPanel) openViews.get(index);
		}
		return panel;
	}

	protected static List getViews() {
		// Callers get the shared list itself, so their changes affect every instance.
		return openViews;
	}

	protected final List getTabTitles() {
		Vector list = new Vector();
		for (int i = 0; i < this.getTabCount(); i++) {
			list.add(this.getTitleAt(i));
		}
		return list;
	}

	protected final boolean updateMonitorState() {
		boolean ret = false;
		synchronized (stateLock) {
			// Denial stops monitoring and disables sending in every view. Permission reselects the
			// current tab.
			ret = isMonitorAllowed();

			if (ret) {
				reselect();
			} else {
				disableAllViews();
			}

			if (ProjectState.getProject() != null) {
				// An open project with no views and no last-modify time gets one blank view.
				if (openViews.size() == 0
						&& ProjectState.getProject().getLastModifyTime() == null) {
					addDataView(null, new AdcDataViewRows());
				}
			}
			updateTooltip();
		}

		return ret;
	}//updateMonitorState

	protected final void removeAllTabs() {
		disableAllViews();
		// The count is read once. Each pass then stops and removes view 0 and tab 0.
		for (int i = 0, size = this.getTabCount(); i < size; i++) {
			getViewAt(0).stopMonitor();
			openViews.remove(getViewAt(0));
			this.remove(0);
		}
	}

	/**
	 * All checks run without stopping early. A project and a link in full mode are both required.
	 */
	static boolean isMonitorAllowed() {
		boolean ret = true;

		if (ProjectState.getProject() == null) {
			ret = false;
		}

		AdcProjectLink link = PlcManager.getLink();

		if (link == null) {
			ret = false;
		}

		if (link != null && !link.isFullMode()) {
			ret = false;
		}
		// The error dialog appears whenever a link exists and the mode check returns 2, even if an
		// earlier check already failed.
		if (link != null && AdcAllowedModes.IsMonitorAllowed() == 2) {
			MessageDialog
				.showMessage(WindowUtils.getMainFrame(),
						ResourceUtil.getText("apps/uilabels/AdcActions", "MONITOR_NOT_ALLOWED_ERR"),
						ResourceUtil.getText("apps/uilabels/AdcActions", "ERROR"));
			ret = false;
		}

		return ret;
	}//isMonitorAllowed

	final void updateTooltip() {
		String noProjectOpen = "You must have a project open to view this panel.";
		String offlineText = "You must be online to monitor values.";
		String offlineTool = "";
		String emptyText = "Data View";
		String noPermText = "You must have permissions to monitor values.";
		String invalidLoginTool = "<html>Send Edits is disabled due to active security<br>Please enter a valid login to activate</html>";

		// Checks run in order, and the first one that fails sets its text and returns. When every
		// check passes, the status text is cleared.
		if (ProjectState.getProject() == null) {
			this.setToolTipText(noProjectOpen);
			setTitleAndTip(noProjectOpen, "");
			return;
		}

		if (!SystemState.isOnline()) {
			this.setToolTipText(offlineText);
			setTitleAndTip(offlineText, offlineTool);
			return;
		}

		// A logged-in user without monitor permission and a required login that is missing both
		// get the no-permission text.
		if (LoginManager.getInstance().isLoggedIn() && !LoginManager.getInstance().hasMonitorPermission()) {
			this.setToolTipText(noPermText);
			setTitleAndTip(noPermText, invalidLoginTool);
			return;
		} else if (!LoginManager.getInstance().isLoggedIn() &&
				LoginManager.getInstance().isLoginRequired()) {
			this.setToolTipText(noPermText);
			setTitleAndTip(noPermText, invalidLoginTool);
			return;
		}

		this.setToolTipText(emptyText);
		setTitleAndTip("", "");

	}//updateTooltip

	public final void setTabValue(String tabValue, Integer tagIndex) {
		// Expects an existing title. indexOfTab gives -1 otherwise, and openViews.get(-1) then
		// throws.
		int index = indexOfTab(tabValue);

		setSelectedIndex(index);
		((DataViewPanel) openViews.get(index)).scrollToRow(tagIndex);
	}//setTabValue

	@Override
	public final void handleChange(Object src, int eventType, Object chgType, Object detail) {

		// Change 4 recomputes the monitor state. Change -100 detaches the tag listeners of each
		// view and then removes every tab.
		if (eventType == 11 && chgType != null) {

			if (chgType.equals(4)) {
				updateMonitorState();
			} else if (chgType.equals(-100)) {
				DataViewPanel view;
				for (Iterator itr = openViews.iterator(); itr.hasNext();) {
					(view = (DataViewPanel) itr.next()).removeTagListeners();
				}
				removeAllTabs();
			}
		}
	}//handleChange

	void markProjectDirty() {
		ProjectState.getProject().setDirty(true);
	}

	void refreshLater() {
		SwingUtilities.invokeLater(new DataViewRefreshTask(this));
	}

	void updateTagLater(AdcAbstractTag tag) {
		SwingUtilities.invokeLater(new TagUpdateTask(this, tag));
	}
}//class DataViewTabbedPane
