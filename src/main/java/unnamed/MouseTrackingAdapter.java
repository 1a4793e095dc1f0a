/*
 * Stores the latest mouse-move event on the owning hardware tree; the panel argument is ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseTrackingAdapter extends MouseAdapter {
	private HardwareTree owner;

	MouseTrackingAdapter(HardwareTree tree, HardwarePanel panel) {
		this.owner = tree;
	}

	@Override
	final public void mouseMoved(MouseEvent ev) {
		owner.lastMouseEvent = ev;
	}
}
