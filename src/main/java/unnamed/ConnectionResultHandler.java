/*
 * Runs the start sequence of the PID tuning panel. It hides the failure indicators, resolves
 * PlcManager's link with auto-tune parameters, and on a result of 0 marks the panel as updating
 * and hands the link and panel to the TransferSessionManager. Any other result re-enables Start,
 * disables Stop and shows a red "Failed" banner.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectionResultHandler implements ActionListener {
    
    private PidTuningPanel owner;
    
    ConnectionResultHandler(PidTuningPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.failedLabel.setVisible(false);
        owner.failedPanel.setVisible(false);
        // The argument 1 is passed unchanged to buildAutoTuneParams; only a result of 0 counts as
        // success.
        int result = ProjectLinkResolver.resolveLink(PlcManager.getLink(), owner.buildAutoTuneParams(1));

        if (result == 0) {
            owner.updating = true;
            AdcProjectLink link = PlcManager.getLink();
            TagPortCache tagPortCache;
            TransferSessionManager session;

            // Validate input
            //
            if ((link != null) && (owner != null))
            {
                session = TransferSessionManager.getInstance(tagPortCache = MessageQueueThread.getInstance());
                session.dispatchEvent(link, owner);
            }
        }
        else
        {
            owner.updating = false;
            owner.startButton.setEnabled(true);
            owner.stopButton.setEnabled(false);
            owner.failedLabel.setText("Failed");
            owner.failedLabel.setVisible(true);
            owner.failedPanel.setBackground(Color.RED);
            owner.failedPanel.setVisible(true);
        }
    }
}
