/*
 * An action listener that disposes the scan time view of the given ScanTimeAction whenever any
 * action event arrives, whatever its source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeActionListener implements ActionListener {

    private ScanTimeAction panel;

    DisposeActionListener(ScanTimeAction panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        panel.scanTimeView.dispose();
    }

}
