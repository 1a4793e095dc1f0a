package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Accepts action events and does nothing with them.
 */
final class PidTuningNoopActionListener implements ActionListener {
   private PidTuningPanel owner;

   PidTuningNoopActionListener(PidTuningPanel owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
   }
}
