/*
 * Enables secondaryControl and secondaryCompanion of the owning panel while the watched item is
 * selected, and disables both otherwise.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SecondaryOptionToggleListener implements ItemListener {

  private OptionGroupsPanel owner;

  SecondaryOptionToggleListener(OptionGroupsPanel owner) {
    this.owner = owner;
  }

  public final void itemStateChanged(ItemEvent evt) {
    int x = evt.getStateChange();
    
    boolean b = (x == ItemEvent.SELECTED);
  
    owner.secondaryControl.setEnabled(b);
    owner.secondaryCompanion.setEnabled(b);

  }

}
