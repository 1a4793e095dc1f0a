/*
 * An action listener that opens the GET_SCAN_TIME help topic on any action; the ScanTimeAction
 * argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScanTimeActionListener implements ActionListener {

    ScanTimeActionListener(ScanTimeAction panel) {}

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        HelpManager.showTopic("GET_SCAN_TIME");
    }

}
