/*
 * Forwards click, press and release events to HardwarePanel's static item-list handlers, passing
 * the panel given at construction with each event. Other mouse events fall back to MouseAdapter's
 * empty methods.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse events to the hardware panel.
 */
final class GPMouseListener
extends MouseAdapter {
    private HardwarePanel panel;

    GPMouseListener(HardwarePanel gPToolbar) {
        this.panel = gPToolbar;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        HardwarePanel.itemListMouseClicked(this.panel, mouseEvent);
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        HardwarePanel.itemListMousePressed(this.panel, mouseEvent);
    }

    @Override
    public final void mouseReleased(MouseEvent mouseEvent) {
        HardwarePanel.itemListMouseReleased(this.panel, mouseEvent);
    }
}
