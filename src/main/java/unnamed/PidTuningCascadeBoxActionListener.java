/*
 * Forwards every action event, together with the PidTuningPanel given at construction, to that
 * panel's static selectBoxActionPerformed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningCascadeBoxActionListener implements ActionListener {
   private PidTuningPanel owner;

   PidTuningCascadeBoxActionListener(PidTuningPanel owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      PidTuningPanel.selectBoxActionPerformed(this.owner, event);
   }
}
