package unnamed;

import java.util.Vector;

/**
 * This class keeps the entire rung selected when operating on the rung objects.
 */
public class RowSelectionAdjuster extends AbstractRungAction
{

    /**
     * Always returns true; the actual work is the selection change made along the way.
     */
    @Override
    public final boolean canApply()
    {
        int[] selections;

        // get the rows of the rung at the current row (if any)
        Vector result = rungs.getSubRungNumbers(target.getFocusIndex());
        // When there is no rung at the current row, the selection is left unchanged.
        if (result.size() > 0)
        {
            // ok, now reset the selection
            selections = target.getSelectedColumnIndexes();
            if (selections.length == 0)
            {
                // we have no starting point to extend the selection from
                target.selectRange(
                    ((Integer)result.firstElement()).intValue(), result.size());
            }
            else
            {
                // get the last row in this array
                int selection = selections[selections.length - 1];

                // is the selection still ahead of the rungs?
                if (selection > ((Integer)result.lastElement()).intValue())
                {
                    // keep the start of the selection, but adjust for the
                    // rows of the rung at its end
                    result = rungs.getSubRungNumbers(selection);
                    // Trims off the rows of the rung at the end. Example: rows 2 to 9 selected and
                    // a last rung of 3 rows gives selectRange(2, 5).
                    target.selectRange(selections[0],
                        selections.length - result.size());
                }
                else if (selections[0] > 0)
                {
                    // extend the selection to include the previous rung
                    Vector prev = rungs.getSubRungNumbers(selections[0] - 1);
                    // Example: rows 6 to 8 selected and a previous rung covering 3 to 5 gives
                    // selectRange(3, 6).
                    target.selectRange(((Integer)prev.firstElement()).intValue(),
                        selections.length + prev.size());
                }
            }
        }

        return true;
    }
}
