package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Moves the selection to the whole base above, skipping empty bases and wrapping from the first
 * base to the last.
 */
final class CycleLocationAction extends AbstractAction {
    
    private BaseGroupPanel panel;

    CycleLocationAction(BaseGroupPanel panel) {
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
        
        // Step up through at most five bases, skipping over empty ones
        int up = baseIndex;
        for (int i = 0; i < 5; i++) {
            up = ((up + 3) % 5) + 1;
            if (panel.slotBounds.get(Integer.valueOf(up)) != null) {
                panel.select(panel.groupNumber, up, -1);
                return;
            }
        }
    }
}
