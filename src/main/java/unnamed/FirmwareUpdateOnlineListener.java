package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Class listens for changes in the online state
 * and enables/disables the Firmware Update action accordingly.
 * 
 */
final class FirmwareUpdateOnlineListener implements PropertyChangeListener {

    private FirmwareUpdateAction component;

    /**
     * Construct a PropertyChangeListener to listen for online state changes.
     * 
     * @param c the delegate component.
     */
    FirmwareUpdateOnlineListener(FirmwareUpdateAction c) {
        this.component = c;
    }

    /**
     * This method gets called when a bound property is changed.
     * 
     * @param evt A PropertyChangeEvent object describing the event source
     * and the property that has changed.
     */
    public final void propertyChange(PropertyChangeEvent evt) {
        // The action is enabled only when the new value equals Boolean.TRUE; any other value
        // disables it.
        if(evt.getPropertyName().equals("Online")) {
            component.setEnabled(evt.getNewValue().equals(Boolean.TRUE));
        }
    }

}
