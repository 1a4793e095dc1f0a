/*
 * When a window is closed, unregisters the stored property change listener from SystemState. The
 * dialog argument is accepted but not kept.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;

final class WindowListenerRemover extends WindowAdapter
{
    private PropertyChangeListener listener;
    
    WindowListenerRemover(final FirmwareGatedDialog dialog,
                          final PropertyChangeListener listener)
    {
        this.listener = listener;
    }
    
    public final void windowClosed(final WindowEvent ev)
    {
        SystemState.removeListener(listener);
    }
}
