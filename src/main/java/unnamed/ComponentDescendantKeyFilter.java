package unnamed;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * A ComponentDescendantKeyFilter intercepts and discards all key events
 * occurring on a descendant component in the ModalBlockerPanel's container.
 * 
 */
final class ComponentDescendantKeyFilter implements KeyEventDispatcher {

	private ModalBlockerPanel owner;

	/**
	 * Constructs a new ComponentDescendantKeyFilter.
	 * 
	 * @param owner
	 *            the containing ModalBlockerPanel
	 */
	ComponentDescendantKeyFilter(final ModalBlockerPanel owner) {
		this.owner = owner;
	}

	/**
	 * Intercepts and discards all key events occurring on descendent components
	 * in the ModalBlockerPanel's container.
	 */
	@Override
	public final boolean dispatchKeyEvent(final KeyEvent e) {
		final Component eventSource = e.getComponent();
		// Returning true ends dispatch of the event. Events with no source component, or from
		// outside the parent, pass through.
		if (eventSource != null
				&& SwingUtilities.isDescendingFrom(eventSource, this.owner.getParent())) {
			e.consume();
			return true;
		}
		return false;
	}

}
