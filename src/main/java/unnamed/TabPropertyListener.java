package unnamed;

import com.renlalio.common.model.instruction.AdcInst_PID;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * The PropertyChangeListener class that keeps the PID tabs in step with their PID instructions.
 */
final class TabPropertyListener implements PropertyChangeListener {

    /**
     * Constructor
     * 
     * @param aTabs -
     *            the PidTabPane to act upon
     */
    TabPropertyListener(final PidTabPane aTabs) {
        tabs = aTabs;
    }

    /**
     * The PropertyChangeListener's event handling method
     * 
     * @param e
     *            the PropertyChangeEvent
     */
    public final void propertyChange(final PropertyChangeEvent e) {

        String propName = e.getPropertyName();
        // The source must be an AdcInst_PID, otherwise this cast throws.
        AdcInst_PID inst = (AdcInst_PID) e.getSource();

        if (("inUse".equals(propName) || "isValid".equals(propName))) {

            // Both properties must carry a Boolean new value.
            if (((Boolean) e.getNewValue()).booleanValue()) {
                tabs.addPidTab(inst);
            } else {

                final int tabIndex = tabs.indexOfPid(inst);
                // The tab stays enabled but is marked inactive rather than removed.
                tabs.setTabEnabled(tabIndex, true);
                tabs.setPidTabEnabled(tabIndex, false);
                // Only when the affected tab is selected are all tabs shut down and a new
                // selection made.
                if (tabs.getSelectedIndex() == tabIndex) {

                    PidTabPane.shutdownTabs();
                    tabs.selectFirstTab();

                }
            }
        } else if (inst.getIsValid() && "loopNameUpdated".equals(propName)) {

            // update loop names on tabs as they are edited
            final int index = tabs.indexOfPid(inst);
            // A PID without a tab is ignored.
            if (index != -1) {
                tabs.setTitleAt(index, (String) e.getNewValue());
            }

        } else if (inst.getIsValid()) {

            AdcInst_PID pidInst = (AdcInst_PID) e.getSource();
            if ("cascadeUpdated".equals(propName)) {
                // A cascade change can affect every tab, so all of them are reconfigured.
                for (PidTuningPanel pidTab : (Vector<PidTuningPanel>) PidTabPane.pidTabs) {
                    pidTab.configureCascadeMode(pidInst);
                }
            } else {
                final int index = tabs.indexOfPid((AdcInst_PID) e.getSource());
                // A PID without a tab (one being read from a project file) is ignored.
                if (index != -1) {
                    final PidTuningPanel tab = tabs.getTabAt(index);
                    tab.refreshTags(propName, pidInst, false);
                }
            }
        }

    }

    private PidTabPane tabs;
}
