package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.security.AdcAllowedModes;
import com.jidesoft.swing.JideTabbedPane;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Shows one tab per P3 HSO module and keeps the tabs in step with configuration, online-state,
 * login and mode changes.
 */
public final class HsoModuleTabbedPane extends JideTabbedPane
	implements RegistryChangeHandler {
    private static String noteTitle = ResourceUtil.getText(
    		"apps/uilabels/AdcModuleView", "NOTE_TITLE");

    private static String noteStopModeTitle = ResourceUtil.getText(
    		"apps/uilabels/AdcModuleView", "NOTE_STOPMODE_TITLE");
    
    // tracks the existing module tabs
    static Vector tabs = new Vector();
	
	/**
	 * Guards only refreshMonitorState. The tab add/remove methods synchronize on the pane itself
	 * instead.
	 */
	private Object lock = new Object();
	
	public HsoModuleTabbedPane() {
		super(JideTabbedPane.TOP);
		setTabEditingAllowed(false);
		setShowCloseButton(false);
		setShowCloseButtonOnTab(false);
		setRightClickSelect(true);
		setCloseAction(DeleteHsTestViewAction.getInstance());
		// Registers for change groups -100, 11, 25 and 45, which are dispatched in handleChange.
		ListenerRegistry.addListener(-100, this);
		ListenerRegistry.addListener(11, this);
		ListenerRegistry.addListener(25, this);
		ListenerRegistry.addListener(45, this);
        // track the system online state
        SystemState.addListener(new HsoTabbedPaneOnlineListener(this));
		
        // track the user's monitor permission
        LoginManager.getInstance().addPropertyChangeListener(
        	"monitorPerm", new PanelVisibilityListener(this));
        
        // track the tab being selected
        addChangeListener(new PanelSelectionListener(this));
	}

	/**
     * Processes the list of HSO modules and creates a tab for all the modules.
	 */
	protected final void loadHsoModuleTabs() {
        // Adds a tab for each HSO module in the current PLC. Modules that already have a tab are
        // not duplicated.
        Vector hsoModules = PlcManager.getPlc().getHsoModules();
        if (hsoModules.size() > 0) {
        	Iterator iter = hsoModules.iterator();
        	while (iter.hasNext()) {
        		AdcHighSpeedIoModule aModule = (AdcHighSpeedIoModule)iter.next();
        		addModuleTab(aModule, false);
        	}
        }          

        // Enables or disables the new tabs according to current monitor permission.
        refreshMonitorState();
	} //end of loadHsoModuleTab
		

	/**
	 * Add a new tab to display the information about the new IO module.
	 * 
	 * @param aModule the high speed IO module to display
	 */
	private synchronized void addModuleTab(
		AdcHighSpeedIoModule aModule, boolean isNewModule) {
               
        //if the module already exists, do not create another tab for it
        boolean moduleTabExists = false;

        // Matching is by object identity, not equals, so a re-created module object counts as a
        // new module.
        Iterator i = tabs.iterator();
        while (i.hasNext()) {
        	HsIoModuleView nextTab = (HsIoModuleView)i.next();
        	if (nextTab.getModule() == aModule) {
        		moduleTabExists = true;
        		break;
        	}
        }

        // create a new tab for the new module
        if (!moduleTabExists) {
        	String tabTitle = aModule.getModuleName();
        	// Only P3 HSO modules get a tab; other high-speed IO modules are skipped here.
        	if (aModule != null 
        		&& aModule instanceof AdcModule_P3_HSO) {
        		HsoTestPanel panel = new HsoTestPanel(aModule);
                addTab(tabTitle, panel.getView()); 
                // The view is added to the pane and then to tabs, in that order, so both grow at
                // the same index.
                tabs.add(panel);
            }
        } else if (!isNewModule) {
        	//a module tab was added before, add its view again with the current module name
			HsIoModuleView moduleTab = 
				getTabAt(indexOfModule(aModule));
			// A tab for a module that already exists is re-added only on a reload (isNewModule
			// false), titled with the module's current name.
			addTab(moduleTab.getModule().getModuleName(),
			       moduleTab.getView());	
        }
	} //end of addModuleTab
	
    /**
     * Checks whether a tab exists for the given module.
     */
    private static boolean hasModuleTab(
		AdcHighSpeedIoModule moduleToCheck) {
		boolean containingModule = false;
		Iterator i = tabs.iterator();
		while (i.hasNext()) {
			HsIoModuleView nextTab = (HsIoModuleView)i.next();
			if (nextTab.getModule() == moduleToCheck) {
				containingModule = true;
				break;
			}
		}
		return containingModule;
	} //end of hasModuleTab(AdcHighSpeedIoModule)

	/**
	 * Update the tab for the specified module.
	 * 
	 * @param module the associated high speed IO module
	 */
	private void updateModuleTab(AdcHighSpeedIoModule module) {
		Iterator i = tabs.iterator();
		while (i.hasNext()) {
			HsIoModuleView nextTab = (HsIoModuleView)i.next();
			// Renames and re-applies channel setups on every tab showing this module, not just the
			// first one found.
			if (nextTab.getModule() == module) {                              			
     			//force the tab name to reflect the correct module name	
				int moduleIndex = indexOfModule(module);
				if (moduleIndex != -1)
					setTitleAt(moduleIndex, module.getModuleName());
				
				//reset/apply setups on the displayed high speed io channels
				nextTab.applySetups(module.getNamedChannels());
			}
		}
	} //end of updateModuleTab
	
	/**
	 * Remove the specified module from the list along with its associated tab.
	 * 
	 * @param moduleTab the corresponding tab belonging to the module
	 */
	private synchronized void removeModuleTab(
		HsIoModuleView moduleTab, int tabIndex) {
        // Both the list entry and the pane tab are removed together so indices stay aligned.
        tabs.remove(moduleTab);
        removeTabAt(tabIndex);
	} //end of removeModuleTab

	/**
	 * Removes every tab whose module sits at the given rack/connection/slot address.
	 */
	private synchronized void removeModuleTabsAt(
		Integer rackNo, Integer connectionNo, Integer slotNo) {
		int tabIndex = -1;
        Vector tabsToRemove = new Vector();
        Iterator i = tabs.iterator();
        while (i.hasNext()) {
        	HsIoModuleView nextTab = (HsIoModuleView)i.next();
        	tabIndex++;
        	if (nextTab.matchesModule(rackNo, connectionNo, slotNo)) {
                // After a pane tab is removed, the later tabs shift down one place. The index is
                // stepped back so it still counts pane positions while tabs still holds the
                // removed entries.
                removeTabAt(tabIndex--);
                tabsToRemove.add(nextTab);
        	}
        }
		
        // Setups are cleared and list entries dropped only after the scan. Removing from tabs
        // inside the first loop would break its iterator.
        i = tabsToRemove.iterator();
        while (i.hasNext()) {
    		HsIoModuleView nextTab = (HsIoModuleView)i.next();
    		
         	//before removing the module tab, clear any existing setups   
    		AdcHighSpeedIoModule aModule = nextTab.getModule();
    		if (aModule != null && aModule instanceof AdcModule_P3_HSO)
    			nextTab.clearSetups();
    		
    		tabs.remove(nextTab);
        }
	} //end of removeModuleTabsAt

	/**
	 * When a module is removed from the configuration, remove the associated module tab.
	 * 
	 * @param module the module that was removed
	 */
	private void closeModuleTab(
		AdcHighSpeedIoModule module) {

		// Only P3 HSO modules have tabs here. indexOfModule returns -1 when the module has no tab.
		if (module != null && module instanceof AdcModule_P3_HSO) {
            int tabIndex = indexOfModule(module);
            if (tabIndex != -1) {
                HsIoModuleView tabToRemove = getTabAt(tabIndex);
                removeModuleTab(tabToRemove, tabIndex);
            }
		}
	} //end of closeModuleTab

	/**
	 * Closes the tab of every module the PLC no longer reports a location for.
	 */
	private void removeStaleModuleTabs() {
        HashMap staleModules = null;
        Iterator i = tabs.iterator();
        while (i.hasNext()) {
			HsIoModuleView nextTab = (HsIoModuleView)i.next();
			//at any rack, connection and slot address, this module is no longer found
			int[] moduleLocation = PlcManager.getPlc().getHsModuleLocation(
				nextTab.getModule());
			if (moduleLocation == null) {
				// Stale modules are gathered first because closeModuleTab removes from tabs, which
				// would invalidate the running iterator. The map also collapses several tabs that
				// share one module into a single close.
				if (staleModules == null)
					staleModules = new HashMap();
				if (!staleModules.containsKey(nextTab.getModule()))
					staleModules.put(nextTab.getModule(), nextTab.getModule());
			}
        }
        if (staleModules != null) {
            Iterator i2 = staleModules.keySet().iterator();
            while (i2.hasNext()) {
	            AdcHighSpeedIoModule module = (AdcHighSpeedIoModule)i2.next();
                closeModuleTab(module);
            }
        }
	} //end of removeStaleModuleTabs


	/**
	 * Request deletion of the currently selected tab;
	 * prompts for confirmation first.
	 */
	protected final void deleteSelectedTab() {
		
		// Nothing is removed unless the user confirms with OK.
		int n = JOptionPane.showConfirmDialog(
			WindowUtils.getMainFrame(),
			"Do you wish to delete this tab?", 
			"Delete High Speed Testing Tab",
			JOptionPane.OK_CANCEL_OPTION);
		
		if (n == JOptionPane.OK_OPTION) {
			HsIoModuleView tabToDelete = getTabAt(getSelectedIndex());
			// The list entry and the pane component are removed together to keep positions
			// aligned.
			tabs.remove(tabToDelete);
			remove(getSelectedComponent());
		}
	} //end of deleteSelectedTab

	/**
	 * Enables or disables all the tabs for viewing.
	 * 
	 * @param enabled whether or not the tabs should be enabled or not
	 */
	void setTabsEnabled(boolean enabled) {
		// Walks tabs by position and applies the enabled flag to each view.
		int tabIndex = -1;
		Iterator i = tabs.iterator();
		while (i.hasNext()) {
			Object nextObj = i.next();
			getTabAt(++tabIndex).setEnabled(enabled);
		}
	} //end of setTabsEnabled

	
	/**
	 * Refresh and reset all HSO tabs, and reset the tab at the specified index.
	 * 
	 * @param aTabIndex the tab to reset and update
	 */
	private void refreshTabAt(int aTabIndex) {
		if (tabs.size() >= aTabIndex) {
			resetAllTabs();			
			//reselect the tab that was being viewed
			HsIoModuleView moduleTab = getTabAt(aTabIndex);
			if (moduleTab.isEnabled()) {
				getTabAt(getSelectedIndex());
			}
		} 
	} //end of refreshTabAt(int)


	/**
	 * Resets the currently selected tab.
	 */
	protected final void refreshSelectedTab() {
        // update only if monitoring is permitted
        LoginManager loginManager = LoginManager.getInstance();
        // Does nothing when the user lacks monitor permission or no tabs exist.
        if (loginManager.hasMonitorPermission() && tabs.size() > 0) {
			if (getSelectedIndex() != -1) {
				refreshTabAt(getSelectedIndex());
			} else if (tabs.size() >= 0) {
		        refreshTabAt(0);
			}
        }         
	}


    /**
	 * Refresh and reset all HSO tabs.
	 */
	protected static void resetAllTabs() {
		Iterator i = tabs.iterator();
		while (i.hasNext()) {
			HsIoModuleView nextTab = (HsIoModuleView)i.next();
			nextTab.refresh();
		}
	}


    /**
	 * Get the module tab at the specified index.
	 * 
	 * @param aTabIndex the tab to retrieve
	 * @return the corresponding tab at the specified index for a HSO module
	 */
	private static HsIoModuleView getTabAt(int aTabIndex) {
		// Throws ArrayIndexOutOfBoundsException for -1 or any index beyond the list.
		return (HsIoModuleView)tabs.get(aTabIndex);
	} //end of getTabAt(int)
		  	  	

	/**
	 * Retrieve the tab index that corresponds with the specified module.
	 * 
	 * @param module the module to search for
	 * @return the corresponding tab index
	 */
	private static int indexOfModule(
		AdcHighSpeedIoModule module) {
		// Returns the position of the first tab whose module is the same object, or -1 when no tab
		// matches.
		int tabIndex = 0;
		int moduleIndex = -1;  //-1 means not found

        Iterator i = tabs.iterator();
		while (i.hasNext()) {
			HsIoModuleView nextTab = (HsIoModuleView)i.next();
			if (nextTab.getModule() == module) {
				moduleIndex = tabIndex;
				break;
			}
			tabIndex++;
		}
		return moduleIndex;
	} //end of indexOfModule


	/**
	 * Reset and update the active and enabled state of the tabs depending on whether or not
	 * monitoring is allowed.
	 * 
	 * @return whether or not the tabs should be enabled
	 */
	protected final boolean refreshMonitorState() {
		
		// Serialized on lock so that concurrent refreshes cannot interleave the enable and disable
		// passes.
		synchronized (lock) {
			boolean monitor = canMonitor();
			if (monitor) {
				//update currently select tab
				refreshSelectedTab();
				setTabsEnabled(true);
			} else {
				//disable all tabs and reset all tabs
				resetAllTabs();
				setTabsEnabled(false);
			}
			return monitor;
		}
	} //end of refreshMonitorState


	
	/**
	 * Evaluate whether or not the user should be allowed to monitor high speed IO activity.
	 * 
	 * @return whether or not the user should be allowed to monitor high speed IO activity
	 */
    static boolean canMonitor() {
		boolean isReadAllowed = true;
		
		//evaluate that a project is open; if not, automatically, disable
		AdcProject project = ProjectState.getProject();
		if (project == null) {
			isReadAllowed = false;
		}
		
		AdcProjectLink link = PlcManager.getLink();	
		if (link == null) {
			isReadAllowed = false;
		}
		
		LoginManager loginManager = LoginManager.getInstance();
		if (loginManager.isLoginRequired()) {
			if (!loginManager.hasMonitorPermission()) {
				isReadAllowed = false;
			}						
		} 
		
		//if monitoring is allowed in the current mode
		int monitorAllowed = AdcAllowedModes.IsMonitorAllowed();
		// A mode result of 2 both denies monitoring and shows an error dialog, so each call in
		// that mode pops a message.
		if (monitorAllowed == 2) {
			MessageDialog.showMessage(WindowUtils.getMainFrame(),
				ResourceUtil.getText("apps/uilabels/AdcActions", "MONITOR_NOT_ALLOWED_ERR"),
				ResourceUtil.getText("apps/uilabels/AdcActions", "ERROR"));
			isReadAllowed = false;
		}		
		return isReadAllowed;
	} //end of canMonitor

	
    /**
     * Methods related to tab title manipulation.
     */
	
    /**
     * Updates the title of the high speed testing frame. While tabs exist, the usage note
     * or the stop mode note is appended to the title.
     * 
     * @param forUsage whether to append the usage note; otherwise, the stop mode note
     */
    private static void updateFrameTitle(boolean forUsage) {
    	HighSpeedTestingFrame frame = (HighSpeedTestingFrame) 
    		HighSpeedTestingFrame.getInstance();
    	// Does nothing when no testing frame instance exists. The note is appended only while at
    	// least one tab is present.
    	if (frame != null) {
    		String title = HighSpeedTestingFrame.getDefaultTitle();
    		// append an extra note if needed
    		if (tabs != null && !tabs.isEmpty()) 
    			title += " - " + (forUsage ? noteTitle : noteStopModeTitle);
    		frame.setTitle(title);
    	}
    } //end of updateFrameTitle

    /**
     * Evaluate whether to add the usage note to the frame title or not.
     * The usage note is added while online and the PLC state is 1.
     */
    private void updateTitleForMode() {
        // The usage note is shown only while online with PLC state 1; otherwise the stop-mode note
        // is shown.
        if (SystemState.isOnline() && PlcManager.getState() == 1) {
    		updateFrameTitle(true);
    	} else {
            updateFrameTitle(false);
    	}
    } //end of updateTitleForMode
    

    /**
     * Starts all the tabs that correspond with monitoring of high speed IO activity.
     */
    private void startAllTabs() {
    	// Marks every tab active and switches the title to the usage note.
    	for (Iterator i = tabs.iterator(); i.hasNext(); ) {
    		HsIoModuleView tab = (HsIoModuleView)i.next();
    		tab.markActive();
    	}
    	updateFrameTitle(true);
    } //end of startAllTabs

    
    /**
     * Stops all the tabs that correspond with monitoring of high speed IO activity.
     */
    private void stopAllTabs() {
    	// Marks every tab inactive and switches the title to the stop-mode note.
    	for (Iterator i = tabs.iterator(); i.hasNext(); ) {
    		HsIoModuleView tab = (HsIoModuleView)i.next();
    		tab.markInactive();
    	}
    	updateFrameTitle(false);
    } //end of stopAllTabs
    

	@Override
	public final void handleChange(Object source, int group, Object eventId, Object arg) {
		// Events without an id are ignored. Each handled group returns early so at most one branch
		// runs.
		if (eventId != null) {
			if (group == 11) {
                // Tabs are loaded on event 4 only when the pane is empty, so a repeated event does
                // not duplicate them.
                if (eventId.equals(4)) {
					if (getTabCount() == 0) 
						loadHsoModuleTabs();
                } else if (eventId.equals(-100)) {
                    //delete the current module tabs
                    resetAllTabs();
                    for (Object tab : tabs) {
                    }
                    // Removes all pane tabs and replaces the shared list, so the two stay empty
                    // together.
                    removeAll();
                    tabs = new Vector();
                    System.gc();
                }
					
				updateTitleForMode();
				return;
			}
			
			//updates the appropriate module tab
			if (group == 25) {
                if (eventId.equals(-100)) {
                    if (source != null) {
                        // For a base-group change, a list argument is expected to hold three
                        // Integers: rack, connection and slot.
                        if (source instanceof AdcBaseGroup) {
                            if (arg != null && arg instanceof List) {
                                //arg is a list of 3 integers(rack, connection, slot) at the module's address
                                List locationList = (List)arg;
    	            		    removeModuleTabsAt((Integer)locationList.get(0), 
                                    (Integer)locationList.get(1), (Integer)locationList.get(2));
                            } else
                                //remove the tabs of any modules no longer found in the configuration
                                removeStaleModuleTabs();
                        } else
                        //a module is deleted
                        if (source instanceof AdcHighSpeedIoModule) {
                            closeModuleTab((AdcHighSpeedIoModule)source);
                        }
                    }
                } else
                //update the tab of the changed module
                if (eventId.equals(8)) {
					if (source instanceof AdcHighSpeedIoModule) {
		                updateModuleTab((AdcHighSpeedIoModule)source);
                    }
                } else
                //a module is added at the given location
                if (eventId instanceof List) {
                    List locationList = (List)eventId;
					//if the module at the address does not have an associated module tab, 
    	    		//then add one for it
					AdcModule adminModule = PlcManager.getPlc().getAdminModule(
						(Integer)locationList.get(0), (Integer)locationList.get(1), (Integer)locationList.get(2));
					if (adminModule instanceof AdcHighSpeedIoModule && 
							!hasModuleTab((AdcHighSpeedIoModule)adminModule)) {
						AdcHighSpeedIoModule newMod = (AdcHighSpeedIoModule)adminModule;
						// Only P3 HSO modules without an existing tab get one, added as new so no
						// duplicate is re-added.
						if (newMod instanceof AdcModule_P3_HSO)
	  						addModuleTab(newMod, true);							
					}	            				            		
                }
				
				updateTitleForMode();
				return;
			} 
	
			//starts or stops the tabs according to the new mode
			if (group == 45 && eventId instanceof Integer) {
				// Mode 1 stops the tabs, mode 2 starts them, and mode 5 follows the online state.
				// Any other mode stops them.
				switch (((Integer)eventId).intValue()) {
					case 1 : {
                        stopAllTabs();
						break;
					}
					case 2 : {
						startAllTabs();
						break;
					}
					case 5 : {
                        if (SystemState.isOnline())
                            startAllTabs();
                        else
                            stopAllTabs();
						break;
					}
					default : {
						//stop high speed activity
                        stopAllTabs();
						break;
					}
				} //end of switch
			}							

		}
	}

} //end of HsoModuleTabbedPane
