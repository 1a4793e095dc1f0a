/*
 * Reselects the owner's view after a tab change, but only when a tab is selected, at least one
 * view is open and monitoring is allowed.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class DataViewTabSelectionListener
implements ChangeListener {
  private DataViewTabbedPane owner;
  DataViewTabSelectionListener(DataViewTabbedPane parent) {
  	owner = parent;
  }
  @Override
  public final void stateChanged(ChangeEvent e) { 
    if (owner.getSelectedIndex() != -1) {
      if (DataViewTabbedPane.openViews.size() > 0) { 
        if (DataViewTabbedPane.isMonitorAllowed()) {
          owner.reselect();
        }
      }
    }
  }
}
