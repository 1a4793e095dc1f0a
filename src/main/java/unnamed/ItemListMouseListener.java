package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse handling of the hardware panel's item list; each event goes to the panel's static handler.
 */
final class ItemListMouseListener extends MouseAdapter {
	private HardwarePanel panel;

	ItemListMouseListener(HardwarePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		HardwarePanel.itemListMouseClicked(panel, e);
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		HardwarePanel.itemListMousePressed(panel, e);
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		HardwarePanel.itemListMouseReleased(panel, e);
	}
}
