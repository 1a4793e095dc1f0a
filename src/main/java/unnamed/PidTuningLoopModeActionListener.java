/*
 * Forwards every action event, with the owning PidTuningPanel, to the static
 * PidTuningPanel.refreshActionPerformed, which receives both as arguments.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningLoopModeActionListener implements ActionListener {
   private PidTuningPanel owner;

   PidTuningLoopModeActionListener(PidTuningPanel owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      PidTuningPanel.refreshActionPerformed(this.owner, event);
   }
}
