package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;

/**
 * Moves entire unit selection to next unit.
 */
final class CellNavigationAction extends AbstractAction {
    
    private BaseGroupPanel panel;

    CellNavigationAction(BaseGroupPanel panel) {
        super();
        this.panel = panel;
    }
    
    // AbstractAction methods
    //////////////////////////////////////////////////////////////////

    /**
     * Selects the next unit. 
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        
        int baseIndex, slotIndex, left;        
        Rectangle bounds;
        ArrayList mods;
        Point point;  
        
        // Find the location of the currently selected unit
        point = (panel.selectedBounds == null) ? 
            ((Rectangle)panel.baseBounds.get(0)).getLocation() : panel.selectedBounds.getLocation();
        
        // Get the corresponding base index
        baseIndex = panel.findBaseAt(point);
        
        // Get the list of cells in current base
        mods = (ArrayList)panel.slotBounds.get(Integer.valueOf(baseIndex));     
        
        // If the current base has a unit after the found one, then just select next one
        slotIndex = (mods != null && (slotIndex = panel.findSlotAt(baseIndex, point)) < mods.size() - 1)
            ? slotIndex + 1 : -1;
        
        if (slotIndex < 0) {
            
            // Move to next base, skipping over empty bases
            left = (baseIndex % 5) + 1;            
            // The loop stops on returning to the starting base. When every other base is empty,
            // this selects the current base's first unit.
            while (left != baseIndex && panel.slotBounds.get(left) == null) {
                left = (left % 5) + 1;
            }
            
            // Select the first unit in this base
            mods = (ArrayList)panel.slotBounds.get(left);
            // If even the starting base has no units, slotIndex stays -1 and nothing is selected.
            if (mods != null) slotIndex = 0;        
        } 
        
        // Select the next module
        if (slotIndex > -1) {
            bounds = (Rectangle)mods.get(slotIndex);
            point = bounds.getLocation();
            panel.selectAtPoint(point);
        } 
        
    } // actionPerformed

} // class CellNavigationAction
