/*
 * Keeps a button's enabled state in step with the "Online" property: it enables the button when
 * the new value equals Boolean.TRUE and disables it for any other value.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;

final class OnlineButtonListener implements PropertyChangeListener
{

    OnlineButtonListener(ScanTimeAction ScanTimeaction, JButton jbutton)
    {
        button = jbutton;
    }

    public final void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        // Events for other property names leave the button unchanged.
        if(propertychangeevent.getPropertyName().equals("Online"))
            button.setEnabled(propertychangeevent.getNewValue().equals(Boolean.TRUE));
    }

    private JButton button;
}
