package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningActionListener3 implements ActionListener {
   private PidTuningPanel owner;

   PidTuningActionListener3(PidTuningPanel owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      PidTuningPanel.selectBoxActionPerformed(this.owner, event);
   }
}
