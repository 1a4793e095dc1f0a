package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class OnlineStatusListener5 implements PropertyChangeListener
{
    private FirmwareGatedDialog dialog;
    
    OnlineStatusListener5(final FirmwareGatedDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public void propertyChange(final PropertyChangeEvent ev)
    {
        // Other properties are ignored. The new value must be a Boolean and is passed on as a
        // primitive.
        if (ev.getPropertyName().equals("Online"))
            dialog.onStateChanged(((Boolean)ev.getNewValue()).booleanValue());
    }
}
