/*
 * Property listener that keeps a WindowTitleBar's painting current. A change to resizable repaints
 * the root pane, and a change to title repaints the bar. A change to componentOrientation
 * revalidates before repainting, so the layout is redone first. Other properties are ignored.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class DialogPropertyListener implements PropertyChangeListener {

	private WindowTitleBar dialog;

	private DialogPropertyListener(WindowTitleBar titleBar, byte unused) {
		this.dialog = titleBar;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		String str;
		if (("resizable".equals(str = event.getPropertyName()))) {
			this.dialog.getRootPane().repaint();
		} else if ("title".equals(str)) {
			this.dialog.repaint();
		} else if ("componentOrientation".equals(str)) {
			this.dialog.revalidate();
			this.dialog.repaint();
		}
	}

	DialogPropertyListener(WindowTitleBar titleBar) {
		this(titleBar, (byte) 0);
	}
}
