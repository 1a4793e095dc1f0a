package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningActionListener2 implements ActionListener {
   private PidTuningPanel owner;

   PidTuningActionListener2(PidTuningPanel owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      PidTuningPanel.refreshActionPerformed(this.owner, event);
   }
}
