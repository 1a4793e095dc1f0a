/*
 * Enables every control of the owning dialog when an "Online" property change reports true, and
 * disables them when it reports false. Other properties are ignored, and so is any change while
 * the dialog has no controls.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

final class ModuleTagDialogOnlineListener implements PropertyChangeListener
{
  private ModuleTagDialog owner;
  
  ModuleTagDialogOnlineListener(final ModuleTagDialog own) {
    this.owner = own;
  }
  
  @Override
  public final void propertyChange(final PropertyChangeEvent evt) {
    if (this.owner.controls != null && evt.getPropertyName().equals("Online")) {
      final boolean online = (boolean)evt.getNewValue();
      final JComponent[] controls = this.owner.controls;
      for (int length = controls.length, i = 0; i < length; ++i) {
        controls[i].setEnabled(online);
      }
    }
  }
}
