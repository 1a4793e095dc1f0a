/*
 * Enables primaryControl and primaryCompanion of the owning panel while the watched item is
 * selected, and disables both when it is deselected.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PrimaryOptionToggleListener implements ItemListener {

  private OptionGroupsPanel owner;

  PrimaryOptionToggleListener(OptionGroupsPanel owner) {

    this.owner = owner;
  
  }

  public final void itemStateChanged(ItemEvent evt) {

    int x = evt.getStateChange();

    boolean b = (x == ItemEvent.SELECTED);

    owner.primaryControl.setEnabled(b);
    owner.primaryCompanion.setEnabled(b);

  }

}
