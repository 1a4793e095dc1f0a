package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;

/**
 * Moves entire unit selection to previous unit.
 */
final class PreviousLocationAction extends AbstractAction {
    
    private BaseGroupPanel panel;

    PreviousLocationAction(BaseGroupPanel panel) {
        super();
        this.panel = panel;
    }
    
    /**
     * Selects the previous unit; before the first unit of a base, the last unit of the previous
     * non-empty base.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        
        int baseIndex, slotIndex, left;        
        ArrayList mods;
        Point point;  
        
        // Find the location of the currently selected unit
        point = (panel.selectedBounds == null) ? 
            ((Rectangle)panel.baseBounds.get(0)).getLocation() : panel.selectedBounds.getLocation();
        
        // Get the corresponding base index
        baseIndex = panel.findBaseAt(point);
        if (baseIndex < 1) baseIndex = 1;
        
        // Get the list of cells in current base
        mods = (ArrayList)panel.slotBounds.get(Integer.valueOf(baseIndex));     
        
        // If the current base has a unit before the found one, then just select that one
        slotIndex = (mods != null && (slotIndex = panel.findSlotAt(baseIndex, point)) > 0)
            ? slotIndex - 1 : -1;
        
        if (slotIndex < 0) {
            // Move to previous base, skipping over empty bases
            left = baseIndex;
            mods = null;
            for (int i = 0; i < 5 && mods == null; i++) {
                left = ((left + 3) % 5) + 1;
                mods = (ArrayList)panel.slotBounds.get(Integer.valueOf(left));
            }
            
            // Select the last unit in this base
            if (mods != null && mods.size() > 0) slotIndex = mods.size() - 1;
        } 
        
        // Select the previous module
        if (slotIndex > -1) {
            panel.selectAtPoint(((Rectangle)mods.get(slotIndex)).getLocation());
        } 
    }
}
