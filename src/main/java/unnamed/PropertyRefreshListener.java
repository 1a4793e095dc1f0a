/*
 * Refreshes the owning status bar's user status on every property change, whatever property
 * changed and whatever its new value.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PropertyRefreshListener implements PropertyChangeListener {
   private AppStatusBar owner;

   PropertyRefreshListener(AppStatusBar owner) {
      this.owner = owner;
   }

   @Override
   public final void propertyChange(PropertyChangeEvent event) {
      this.owner.updateUserStatus();
   }
}
