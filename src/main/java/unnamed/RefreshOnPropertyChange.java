package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 *
 * <p>Title: RefreshOnPropertyChange</p>
 * <p>Description: When a property change is detected, the action is
 * refreshed to match.</p>
 */

public final class RefreshOnPropertyChange implements PropertyChangeListener
{
    private BaseAction target;

    public RefreshOnPropertyChange(BaseAction target)
    {
        this.target = target;
        // The target is marked as requiring online and refreshed at once, so its enabled state is
        // right before any event arrives.
        target.requiresOnline = true;
        target.refreshEnabled();
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event)
    {
        target.refreshEnabled();
    }

}
