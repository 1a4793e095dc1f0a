package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** This listener class reselects the view of the owner when
  * the new value is on, and otherwise disables all views.
  */
final class ShowListener
implements PropertyChangeListener {
    private DataViewTabbedPane owner;
    ShowListener(DataViewTabbedPane parent) {
        owner = parent;
    }
    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        // Any event that does not both show and allow reselection disables all views, including a
        // true value while the pane is hidden.
        if (owner.isShowing() && 
          ((Boolean) event.getNewValue()) 
            && DataViewTabbedPane.isMonitorAllowed()) { 
            owner.reselect();
        } else {
            DataViewTabbedPane.disableAllViews();
        }
        owner.updateTooltip();
    }
}
