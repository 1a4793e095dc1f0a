package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ChangeListener that adjusts the monitored tags of the data view pane when the selected tab changes.
 */
final class DataViewTabChangeListener
implements ChangeListener {
  private DataViewPane owner;
  DataViewTabChangeListener(DataViewPane parent) {
  	owner = parent;
  }
  @Override
  public final void stateChanged(ChangeEvent e) {
    // -1 means no tab is selected. The views are adjusted only while monitoring is possible.
    if (owner.getSelectedIndex() != -1 && DataViewPane.dataViews.size() > 0) {
      if (DataViewPane.isMonitorPossible(owner)) {
        owner.onTabsChanged();
      }
    }
  }
}
