/*
 * Makes a dock frame's content pane visible each time the docking framework reports that the frame
 * has been shown.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameAdapter;
import com.jidesoft.docking.event.DockableFrameEvent;

final class DockableFrameShowListener extends DockableFrameAdapter {
    private AbstractDockFrame frame;

    DockableFrameShowListener(AbstractDockFrame df) {
        super();
        this.frame = df;
    }

    public final void dockableFrameShown(DockableFrameEvent dockableFrameEvent) {
        this.frame.getContentPane().setVisible(true);
    }
}
