/*
 * Passes changes of the "Online" property to the dialog's onStateChanged as a primitive boolean,
 * ignoring events for every other property name.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class FirmwareGatedDialogOnlineListener implements PropertyChangeListener
{
    private FirmwareGatedDialog dialog;
    
    FirmwareGatedDialogOnlineListener(final FirmwareGatedDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public void propertyChange(final PropertyChangeEvent ev)
    {
        // The new value must be a non-null Boolean; otherwise the cast or the unboxing throws.
        if (ev.getPropertyName().equals("Online"))
            dialog.onStateChanged(((Boolean)ev.getNewValue()).booleanValue());
    }
}
