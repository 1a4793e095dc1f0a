/*
 * Tabbed pane holding an I/O overview panel and a drives panel. It builds its tabs on first use
 * and then rebuilds or refreshes them in response to registry messages. Each tab component is cast
 * to HelpButtonPanel, so every tab added must be one.
 */
package unnamed;

import com.jidesoft.swing.JideTabbedPane;

public final class ModuleTabbedPane extends JideTabbedPane 
             implements RegistryChangeHandler{
    private Object lock = new Object();
   
	public ModuleTabbedPane() {
		super(JideTabbedPane.TOP);
		setTabEditingAllowed(false);
		setShowCloseButton(false);
		setShowCloseButtonOnTab(false);
		setRightClickSelect(true);
		// Register for module events
		ListenerRegistry.addListener(-100, this);
		ListenerRegistry.addListener(4, this);
		ListenerRegistry.addListener(11, this);
		ListenerRegistry.addListener(10, this);
		ListenerRegistry.addListener(25, this);
	}
    protected final void refreshTabs () {
    	int tabCount = getTabCount();
    	for ( int i = 0; i < tabCount; ++i) {
    		HelpButtonPanel tabPanel = (HelpButtonPanel)getComponentAt(i);
       		tabPanel.buildContent();
    	}
    }
    protected final void populateTabs () {
 		// Tabs are created only when the pane is empty; later calls just refresh the existing
 		// content and show the pane again.
 		if (getTabCount() == 0) {
 			String io_tab = "I/O Modules";
 			IoOverviewPanel overview_tab = new IoOverviewPanel();
 			addTab(io_tab, overview_tab);
			addTab("GS Drives", new GsDrivesPanel());
 		}
    	int tabCount = getTabCount();
    	for ( int i = 0; i < tabCount; ++i) {
    		HelpButtonPanel tabPanel = (HelpButtonPanel)getComponentAt(i);
       		tabPanel.refreshContent();
    	}
 		setVisible (true);
    }
    @Override
    public final void handleChange(Object source, int message, Object name, Object extraData) {
    	// Handling is serialized on a private lock. Message 11 dispatches on its name: 4 populates
    	// the tabs, and -100 rebuilds each tab's content and hides the pane. Messages 25 and 10
    	// populate the tabs, and any other message does nothing.
    	synchronized(lock){
    		// message 11 carries a command id in name
    		if (message == 11 && name != null) {
    			if (name.equals(4)) {
    				populateTabs();
        		} else if (name.equals(-100)) {
    				refreshTabs();
    				setVisible (false); 
        		}
    		} else if (message == 25 || message == 10) {
    			populateTabs();
    		}
    	}
    }

}
