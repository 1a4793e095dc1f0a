/*
 * Widens the selection in target so it covers the sub-rung numbers that rungs reports, and always
 * returns true.
 */
package unnamed;

import java.util.Vector;

public class SelectionAdjustAction extends AbstractRungAction {
    @Override
    public final boolean canApply() {
        Vector selectedRungs;
        if ((selectedRungs = rungs.getSubRungNumbers(target.getFocusIndex())).size() > 0) {
            int[] rungSelection;
            if ((rungSelection = target.getSelectedColumnIndexes()).length == 0) {
                target.selectRange(((Integer) selectedRungs.firstElement()).intValue(), selectedRungs.size());
            } else if (rungSelection[0] < ((Integer)selectedRungs.firstElement()).intValue()) {
                int selectedRungCount;
                // Example: for selection [2, 3, 4, 5] with two sub-rung numbers for column 2, the
                // new range starts at rungSelection[2], which is 4, and 5 - 2 = 3 becomes the
                // second argument.
                int rungIndex = rungSelection[(selectedRungCount = rungs.getSubRungNumbers(rungSelection[0]).size())];
                target.selectRange(rungIndex, rungSelection.length - selectedRungCount);
            } else {
                int rungNumberOffset;
                if ((rungNumberOffset = rungs.getSubRungNumbers(rungSelection[rungSelection.length - 1] + 1).size()) > 0) {
                    target.selectRange(rungSelection[0], rungSelection.length + rungNumberOffset);
                }
            }
        }
        return true;
    }
}
