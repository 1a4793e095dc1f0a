package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Moves the selection to the whole base below, skipping empty bases and wrapping from the last
 * base to the first.
 */
final class NextLocationAction extends AbstractAction {
    
    private BaseGroupPanel panel;

    NextLocationAction(BaseGroupPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        // Find the base of the currently selected unit
        Point point = (panel.selectedBounds == null) ? 
            ((Rectangle)panel.baseBounds.get(0)).getLocation() : panel.selectedBounds.getLocation();
        int baseIndex = panel.findBaseAt(point);
        if (baseIndex < 1) baseIndex = 1;
        
        // Step down through at most five bases, skipping over empty ones
        int down = baseIndex;
        for (int i = 0; i < 5; i++) {
            down = (down % 5) + 1;
            if (panel.slotBounds.get(Integer.valueOf(down)) != null) {
                panel.select(panel.groupNumber, down, -1);
                return;
            }
        }
    }
}
