/*
 * Forwards each change of the watched item's selection state to the owning output channel panel,
 * which turns its options on or off to match.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class HsiBacklashCheckListener implements ItemListener
{
   private HsiOutputChannelPanel owner;

   HsiBacklashCheckListener(HsiOutputChannelPanel local) {
      this.owner = local;
   }

   public final void itemStateChanged(ItemEvent event) {
      // Any change other than ItemEvent.SELECTED, including deselection, passes false.
      this.owner.setOptionsEnabled(event.getStateChange() == ItemEvent.SELECTED);
   }
}
