package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class StateChangeListener5 implements ItemListener
{
   private HsiOutputChannelPanel owner;

   StateChangeListener5(HsiOutputChannelPanel local) {
      this.owner = local;
   }

   public final void itemStateChanged(ItemEvent event) {
      int state = event.getStateChange();
      // ItemEvent.SELECTED is 1, so any other change, including deselection, passes false.
      boolean flag = state == 1;
      this.owner.setOptionsEnabled(flag);
   }
}
