/*
 * Enables the ScanTimeAction while the Online property's new value equals Boolean.TRUE and
 * disables it for any other new value. Changes to other properties are ignored.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ScanTimeActionOnlineListener implements PropertyChangeListener {

    private ScanTimeAction panel;

    ScanTimeActionOnlineListener(ScanTimeAction panel) {
        this.panel = panel;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event) {

        if(event.getPropertyName().equals("Online")) {
            panel.setEnabled(event.getNewValue().equals(Boolean.TRUE));
        }
    }

}
