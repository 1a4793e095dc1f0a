/*
 * Component listener for a HardwarePanel whose resize handler does nothing; the stored panel is
 * never read.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class GPComponentListener
extends ComponentAdapter {
    private HardwarePanel panel;

    GPComponentListener(HardwarePanel gPToolbar) {
        this.panel = gPToolbar;
    }

    @Override
    public final void componentResized(ComponentEvent componentEvent) {
    }
}
