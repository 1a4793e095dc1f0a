package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ChangeListener implementation that updates the contents of the selected tab when the selection changes.
 */
final class TabChangeListener implements ChangeListener {

    /**
     * Constructor
     * 
     * @param aTabs -
     *            the PidTabPane to operate on
     */
    TabChangeListener(final PidTabPane aTabs) {
        tabs = aTabs;
    }

    /**
     * Implementation of ChangeListener's method
     * 
     * @param e
     *            - the ChangeEvent (not used)
     */
    public final void stateChanged(ChangeEvent e) {
        // update current tab
        if (tabs.getSelectedIndex() != -1 && PidTabPane.pidTabs.size() > 0) {

            // Reached only with a selected tab and at least one tab; without monitoring permission
            // the tab is left as is.
            if (tabs.canMonitor()) {
                tabs.updateSelectedTab();
            }
        }
    }

    private PidTabPane tabs;
}
