/*
 * Refreshes the owner panel when it is resized or shown, but only while SystemState mode is 0. On
 * show it first resets the monitor's group and slot to 0. The panel requests focus on every show,
 * whatever the mode.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class ResizeRefreshListener implements ComponentListener {

	private ComponentPanel owner = null;

	ResizeRefreshListener(ComponentPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void componentHidden(ComponentEvent e) {
	}

	@Override
	public final void componentMoved(ComponentEvent e) {
	}

	@Override
	public final void componentResized(ComponentEvent e) {
        if (SystemState.getMode() == 0) {
			owner.refresh();
		}
	}

	@Override
	public final void componentShown(ComponentEvent e) {
        if (SystemState.getMode() == 0) {
			owner.monitor.groupId = 0;
			owner.monitor.slotId = 0;
			owner.refresh();
		}
		this.owner.requestFocusInWindow();
    }
}
