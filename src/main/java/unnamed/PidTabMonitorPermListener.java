package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PidTabMonitorPermListener implements PropertyChangeListener {

    private PidTabPane tabs;

    /**
     * Constructor
     *
     * @param aTabs -
     *            the PidTabPane to act upon
     */
    PidTabMonitorPermListener(final PidTabPane aTabs) {
        tabs = aTabs;
    }

    /**
     * The PropertyChangeListener's event handling method
     *
     * @param e the PropertyChangeEvent
     */
    public final void propertyChange(final PropertyChangeEvent e) {
        // disable entire tab pane if not showing or not monitoring
        if (tabs.isShowing() && ((Boolean) e.getNewValue()).booleanValue() && tabs.canMonitor()) {
            // The new value must be a Boolean. Tabs are enabled only when the pane is showing, the
            // value is true and monitoring is allowed; any other case disables them all and shuts
            // them down.
            tabs.setAllTabsEnabled(true);
            tabs.updateSelectedTab();
        } else {
            tabs.setAllTabsEnabled(false);
            PidTabPane.shutdownTabs();
        }

    }
}
