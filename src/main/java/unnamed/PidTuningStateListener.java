package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to the PAC state for a PID tuning panel: on a "State" change the panel applies its
 * enabled state again, so the auto tune Start button follows the new state.
 */
final class PidTuningStateListener implements PropertyChangeListener
{
    private PidTuningPanel owner = null;

    PidTuningStateListener(PidTuningPanel panel)
    {
        owner = panel;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent e)
    {
        if("State".equals(e.getPropertyName()))
        {
            owner.setEnabled(owner.isEnabled());
        }
    }
}
