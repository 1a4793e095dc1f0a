package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.security.AdcAllowedModes;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcTag;
import com.jidesoft.plaf.JideTabbedPaneUI;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 *  The view responsible for monitoring values in the PLC.
 */

public final class DataViewPane extends JideTabbedPane implements RegistryChangeHandler {
  /**
   * Shared by every DataViewPane. Code here indexes it with this pane's tab indices, so entries
   * must stay in tab order.
   */
  static Vector dataViews = new Vector();
  private TagMonitor monitorService = TagMonitor.getInstance();
  private TagChartPanel chartPanel;
  /**
   * uiLock serializes updateMonitoring, and listLock serializes addTab.
   */
  private Object uiLock = new Object();
  private Object listLock = new Object();

  private PropertyChangeListener forceableListener;
  
  @SuppressWarnings("unused")
  int pendingRefresh = 0;
  

  protected DataViewPane(TagChartPanel newChartPanel) {
    super(JideTabbedPane.TOP);
    new SyncListener(this);   
    forceableListener = new TagChangeListener(this);
    chartPanel = newChartPanel;

    setMinimumSize(new Dimension(10, 10));
    setTabEditingAllowed(true);
    setShowCloseButton(true);
    setShowCloseButtonOnTab(true);
    // The first tab can never be closed.
    // jide-oss keeps the closable flag on the tab's component, so it needs the tab.
    if (getTabCount() > 0) setTabClosableAt(0, false);
    setBoldActiveTab(true);
    setCloseAction(DeleteDataViewAction.getInstance());

    updateStatus();

    // handleChange acts only on event ID 11.
    ListenerRegistry.addListener(-100, this);
    ListenerRegistry.addListener(11, this);
    
    SystemState.addListener(new OnlineStateListener(this));
    LoginManager.getInstance().addPropertyChangeListener(
        "monitorPerm",
        new MonitorPermissionListener(this));
    addPropertyChangeListener(new PanePropertyListener(this));
    this.addChangeListener(new DataViewTabChangeListener(this));
    this.addMouseListener(new TabMouseListener(this));

    (new AdcTag()).classAddPropertyChangeListener(
        "forceable",
        forceableListener);
    
    // Add a listener to catch tag table changes.
    ProjectTagTableModel.getInstance().addPropertyChangeListener(
        "tags",
        new DataViewTagTableListener(this));
  }
	

  /**
   *  Selects the tab with the given title and passes the value to its view.
   * @param inString The title of the tab to select
   * @param tabValue The row to edit in that tab's view
   */

  public final void setTabValue(String inString, Integer tabValue) {

		// The title must name an existing tab. Its index is used directly into dataViews.
		int index = indexOfTab(inString);
		setSelectedIndex(index);
    DataViewEditPanel dv = (DataViewEditPanel)dataViews.get(index);   
    
    dv.setEditRow(tabValue);
	}

  /**
   *  Refreshes the currently selected data view, if any.
   */

  protected final void refreshCurrent() {
    DataViewEditPanel current = currentView();
    if (current != null) {
      current.refresh();
    }
  }

  /**
   *  Open the default tags (i.e Forceables), or reuse the first data view
   *  if its available.
   */
  protected final void openDefaultTags() {
    Vector defaultTags = ProjectTagTableModel.getInstance().getForceableTags();
    if (defaultTags.size() > 0) {
      // The view takes rows, one for each tag.
      Vector rows = new Vector();
      for (Iterator it = defaultTags.iterator(); it.hasNext();) {
        rows.add(new DataViewRow((AdcAbstractTag) it.next()));
      }
      openTags(rows);
    }  
  }
  
  /**
   *  Open the given tags, adding a "Forceable Tags" view first unless the
   *  first data view exists and is editable.
   */
  private void openTags(Vector tags) {
   
    // A new editable view is added first only when there is no first view or it is not editable.
    if ((this.viewAt(0) == null || !this.viewAt(0).isEditable())) {
      DataViewEditPanel dataViewPanel;
      dataViewPanel = new DataViewEditPanel(this.chartPanel);
      dataViewPanel.setEditable(true);
      dataViewPanel.setEditable(true);
      // invokeLater runs tasks in order, so this tab is added before the DispatchTask below hands
      // over the tags.
      SwingUtilities.invokeLater(new AddTabTask(this, "Forceable Tags", dataViewPanel, true, 0, false));      
    }
    SwingUtilities.invokeLater(new DispatchTask(this, tags));
  }

  /**
   *  Passes the tag list to a new panel for monitoring. Or, if no list
   *  is passed, adds a fresh panel.
   *
   * @param tagList A list of tags to monitor. null will create an empty tab.
   */

  protected final void addTab(String newTitle, Vector tagList) {
    synchronized (listLock) {
      String title = newTitle;

      // A generated title marks the project dirty only when more than one tab already exists.
      if (title == null) {
        title = nextTabTitle();
        if (this.getTabCount() > 1)
          ProjectState.getProject().setDirty(true);
      }

      DataViewEditPanel dataViewPanel = new DataViewEditPanel(chartPanel);
      if (tagList != null) {
        dataViewPanel.loadTags(tagList);
      }
      updateStatus();
      SwingUtilities.invokeLater(new AddTabTask(this, title, dataViewPanel, false, 0, true));
    }
  }
  
  /**
   * Passes the tag list to a new panel for monitoring. Does NOT set the project
   * dirty flag like addTab.
   * @param newTitle
   * @param tagList
   */
  protected final void addTabWithoutDirty(String newTitle, Vector tagList){
    // Unlike addTab, this takes no lock and loads through setDataAndLoad.
    String title = newTitle;
    DataViewEditPanel dataViewPanel = new DataViewEditPanel(chartPanel);
    if(tagList != null){
      dataViewPanel.setDataAndLoad(tagList);
    }
    updateStatus();
    SwingUtilities.invokeLater(new AddTabTask(this, title, dataViewPanel, false, 0, true));
  }

  /**
   *  Remove a data view tab.
   */

  protected final void deleteTab() {
    int choice = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
        ResourceUtil.getText("apps/uilabels/AdcViewSpace", "CONFIRM_DV_TAB_DELETE"),
        ResourceUtil.getText("apps/uilabels/AdcViewSpace", "DELETE_DV_TAB"),
        JOptionPane.OK_CANCEL_OPTION);
    // OK_OPTION and YES_OPTION share the same value, so this matches the OK button.
    if (choice == JOptionPane.YES_OPTION) {
      // Editing is stopped before the view leaves dataViews. The entry is removed before the
      // component so both stay aligned.
      viewAt(this.getSelectedIndex()).disableEditing();
      dataViews.remove(viewAt(this.getSelectedIndex()));
      remove(getSelectedComponent());
      ProjectState.getProject().setDirty(true);
    }
    // Runs whether or not the tab was deleted.
    DataViewEditPanel current = currentView();
    if (current != null) {
      current.requestFocus();
    }
  }

  /**
   *  Edit the name of a data view tab.
   */

  protected final void editTab() {
    ((JideTabbedPaneUI)getUI()).editTabAt(this.getSelectedIndex());
  }

  private static void setAllLabels(String status, String tooltip) {
    for (Iterator it = dataViews.iterator(); it.hasNext();) {
      DataViewEditPanel view = (DataViewEditPanel)it.next();
      view.setStatusText(status);
      view.setSendToolTip(tooltip);
    }
  }

  private void scheduleTabUpdate(int tab) {
    SwingUtilities.invokeLater(new ClosePanelTask(this, tab));
  }

  /**
   *  Called when the tabs have been edited somehow. This adjusts the current
   *  tags being monitored in each view.
   */
  protected final void onTabsChanged() {
    // Needs monitor permission and at least one view. With no tab selected, the first view is
    // updated.
    if (LoginManager.getInstance().hasMonitorPermission() && dataViews.size() > 0) {
      if (this.getSelectedIndex() != -1) {
        scheduleTabUpdate(this.getSelectedIndex());
      } else {
        if (dataViews.size() >= 0) {
          scheduleTabUpdate(0);
        }
      }
    }
  }

  protected static void stopAllViews() {
    for (Iterator it = dataViews.iterator(); it.hasNext();) {
      DataViewEditPanel view = (DataViewEditPanel)it.next();
      view.disableEditing();
    }
  }

  private String nextTabTitle() {
    String processedTitle, tabTitle, title = "Data View";
    // 9 is the length of "Data View". For example, tabs "Data View 2" and "Data View 5" give "Data
    // View 6". A bare "Data View" or a non-numeric suffix is skipped. With no numbered tab the
    // result is "Data View 1".
    int index, startIndex, endIndex, count, maxCount = 0, newTabOptionLength = 9;
    for (int i = 0; i < this.getTabCount(); i++) {
      tabTitle = getTitleAt(i);
      index = tabTitle.indexOf(title);
      endIndex = tabTitle.length();
      if (index != -1 && endIndex > newTabOptionLength) {
        startIndex = index + newTabOptionLength;
        processedTitle = tabTitle.substring(startIndex, endIndex);
        try {
          count = Integer.parseInt(processedTitle.trim());
          if (count > maxCount) {
            maxCount = count;
          }
        } catch (NumberFormatException e) {
        }
      }
    }
    return title + " " + (maxCount + 1);
  }

  /**
   * Returns null only when dataViews is empty. Any other index out of range throws.
   */
  private static DataViewEditPanel viewAt(int index) {
    DataViewEditPanel result = null;
    if (dataViews.size() != 0) {
      result = (DataViewEditPanel) dataViews.get(index);
    }
    return result;
  }

  /**
   *  Gets the currentView attribute of the DataViewPane class
   *
   *@return                    The currentView value
   */
  private DataViewEditPanel currentView() {
    DataViewEditPanel res = null;
    int index = getSelectedIndex();
    if (index != -1) {
      res = (DataViewEditPanel) dataViews.get(index);
    }
    return res;
  }
  
  /**
   * @return The currently active dataview tabs
   */
  protected static List getViews() {
    // Returns the live shared vector, not a copy.
    return dataViews;
  }

  protected final List getTabTitles() {
    Vector tabTitles = new Vector();
    for (int i = 0; i < getTabCount(); i++) {
      tabTitles.add(getTitleAt(i));
    }
    return tabTitles;
  }

  /**
   *  Starts or stops the views depending on whether monitoring is possible.
   *
   *@return    true if monitoring is possible
   */
  protected final boolean updateMonitoring() {
	synchronized (uiLock) {
		// canMonitor can show an error dialog, so this call may pop one up.
		boolean canMonitor = canMonitor();
		if (canMonitor) {
			onTabsChanged();
		} else {
			stopAllViews();
		}
		if(ProjectState.getProject() != null){
			// Only a new project, one with no last-modify time, gets a starting empty tab when no
			// views exist.
			if(dataViews.size() == 0){
				if(ProjectState.getProject().getLastModifyTime() == null){ 
					//Opened a new project
					addTab(null, new Vector() );
				}
			}
		}
		
		updateStatus();
	
		return canMonitor;
	}
  }

  protected final void removeAllTabs() {
	  stopAllViews();
    // The tab count is read once, and each pass removes index 0 from both dataViews and the pane.
    // This needs as many views as tabs.
    for(int x = 0, y = getTabCount(); x < y; x++) {
        viewAt(0).disableEditing();
        dataViews.remove(viewAt(0));
        remove(0);
    }
  }

  /**
   *  Returns true if all conditions are met to start monitoring.
   *
   *@return    The monitorEnabled value
   */
  static boolean canMonitor() {
    // All checks always run. The last one shows an error dialog each time it fails while a link
    // exists.
    boolean monitorable = true;;

    if (ProjectState.getProject() == null) {
      monitorable = false;
    }
    AdcProjectLink link = PlcManager.getLink();
    if (link == null) {
      monitorable = false;
    }
    if (link != null && !link.isFullMode()) {
      monitorable = false;
    }
    if (link != null &&  AdcAllowedModes.IsMonitorAllowed() == 0x02) {
        MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcActions", "MONITOR_NOT_ALLOWED_ERR"), 
            ResourceUtil.getText("apps/uilabels/AdcActions", "ERROR"));
        monitorable = false;
    }
    return monitorable;
  }

  /**
   *  Updates the title & tooltips to indicate the current status.
   */
  final void updateStatus() {
    // The first matching condition sets the message: no project, then offline, then logged in
    // without permission, then login required but not logged in.
    boolean enabled = (ProjectState.getProject() != null) ? true : false;
    if (!enabled) {
      this.setToolTipText("You must have a project open to view this panel.");
      setAllLabels("You must have a project open to view this panel.", "");
    } else {
      if (!SystemState.isOnline()) {
        this.setToolTipText("You must be online to monitor values.");
        setAllLabels("You must be online to monitor values.", "");

      } else if (LoginManager.getInstance().isLoggedIn()
          && !LoginManager.getInstance().hasMonitorPermission()) {
        this.setToolTipText("You must have permissions to monitor values.");
        setAllLabels("You must have permissions to monitor values.",
            "<html>Send Edits is disabled due to active security"
                + "<br>Please enter a valid login to activate</html>");

      } else if (!LoginManager.getInstance().isLoggedIn() &&
                    LoginManager.getInstance().isLoginRequired()) {
        this.setToolTipText("You must have permissions to monitor values.");
        setAllLabels("You must have permissions to monitor values.",
            "<html>Send Edits is disabled due to active security"
                + "<br>Please enter a valid login to activate</html>");
      } else {
        this.setToolTipText("Data View");
        setAllLabels("", "");
      }
    }
  }
	
	
/**
	 *  Sets the maximum item age of the chart panel.
	 *
	 *@param  newRate                          time between refreshes
	 */

	public final void setRefreshRate(int newRate) {
		chartPanel.setMaxItemAge(newRate);
	}
	
	
	/**
	 *  Shows or hides the chart of every data view editor panel.
	 *
	 *@param  monitoringEnabled  true if monitoring is to be enabled; false otherwise.
	 */
	protected static void setAllEnabled(boolean monitoringEnabled) {
		for (Iterator it = dataViews.iterator(); it.hasNext();) {
			DataViewEditPanel view = (DataViewEditPanel)it.next();
			view.setChartVisible(monitoringEnabled);
		}
	}
	
	
	/**
	 * Stops monitoring all items in the chart view.
	 */
	protected final void stopMonitoring() {
	  if (chartPanel != null) {
	    chartPanel.clearTags();
	  }
	}
	
	
	/**
	 *  Sets the flag in all the current data view edit panels.
	 *
	 *@param  newFlag  the new flag value
	 */
	public static void setAllFlag(Boolean newFlag) {
		for (Iterator it = dataViews.iterator(); it.hasNext();) {
			DataViewEditPanel view = (DataViewEditPanel)it.next();
			view.setBooleanValue(newFlag);
		}
	}

	/**
	 *  Sets the foreground color (i.e. text color) for all data view cells.
	 *
	 *@param  newColor  the new text color
	 */
	public static void setAllTextColor(Color newColor) {
		for (Iterator it = dataViews.iterator(); it.hasNext();) {
			DataViewEditPanel view = (DataViewEditPanel)it.next();
			view.setForegroundColor(newColor);
		}
	}
	
	/**
	 *  Sets the background color for all data view cells. This does NOT
	 *  include Grid color.
	 *
	 *@param  newColor  
	 */
	public static void setAllBackground(Color newColor) {
		for (Iterator it = dataViews.iterator(); it.hasNext();) {
			DataViewEditPanel view = (DataViewEditPanel)it.next();
			view.setBackgroundColor(newColor);
		}
	}
	
	/**
	 *  Sets the grid color for all data view tables.
	 *
	 *@param  newColor  
	 */
	public static void setAllGridColor(Color newColor) {
		for (Iterator it = dataViews.iterator(); it.hasNext();) {
			DataViewEditPanel view = (DataViewEditPanel)it.next();
			
			view.setGridColor(newColor);
		}
	}

	/**
	 *  Sets the selection color for all data views.
	 *
	 *@param  newColor  
	 */
	public static void setAllBorderColor(Color newColor) {
		for (Iterator it = dataViews.iterator(); it.hasNext();) {
			DataViewEditPanel view = (DataViewEditPanel)it.next();
			view.setSelectionColor(newColor);
		}
	}
	
	/**
	 *  Removes the monitored values from the chart view
	 */
	public final void stopUpdates() {
	  chartPanel.clearSeriesData();
	}
	
	
	@Override
	public final void handleChange(Object source, int eventId, Object val1, Object val2) {
		if (eventId == 11 && val1 != null) {
			// For -100, view listeners are removed before the chart is cleared and the tabs are
			// removed, and the monitor service is cleared last.
			if (val1.equals(new Integer(4)) ) {
					updateMonitoring();
			} else if (val1.equals(new Integer(-100))) {
			  
			  for (Iterator it = dataViews.iterator(); it.hasNext();) {
          DataViewEditPanel view = (DataViewEditPanel)it.next();
          view.removeListeners();
        }
				stopMonitoring();
				removeAllTabs();   // Clear any existing views
				monitorService.clear();
			}
		}
	}

	static boolean isMonitorPossible(DataViewPane pane) {
		return canMonitor();
	}

	static DataViewEditPanel getView(DataViewPane pane, int index) {
		return viewAt(index);
	}

	/**
	 *  Gives every data view the setting, unless it already has that one.
	 */
	static void applyViewSetting(DataViewPane pane, DataViewTable setting) {
		for (Iterator it = dataViews.iterator(); it.hasNext();) {
			DataViewEditPanel view = (DataViewEditPanel)it.next();
			// This compares references, not equals, so only a different instance is applied.
			if (setting != view.getTable()) {
				view.setTable(setting);
			}
		}
	}

	static void openTagsFor(DataViewPane pane, Vector tags) {
		pane.openTags(tags);
	}

	static void scheduleRefresh(DataViewPane pane) {
		// The refresh is queued on the event dispatch thread.
		SwingUtilities.invokeLater(new PaneUpdateTask(pane));
	}

	static void scheduleTagUpdate(DataViewPane pane, AdcAbstractTag tag) {
		SwingUtilities.invokeLater(new TagUpdateTask(pane, tag));
	}

}
