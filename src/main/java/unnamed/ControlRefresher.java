/*
 * On any property change, queues an EnableStateUpdater holding this refresher on the Swing event
 * thread, rather than running it on the thread that fired the change.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

final class ControlRefresher implements PropertyChangeListener {
    final LoginAction control;

    ControlRefresher(LoginAction control) {
        this.control = control;
    }

	@Override
	public final void propertyChange(PropertyChangeEvent e) {
        final Runnable responder = new EnableStateUpdater(this);

        SwingUtilities.invokeLater(responder);
    }
}
