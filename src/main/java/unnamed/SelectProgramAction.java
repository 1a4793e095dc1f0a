/*
 * A rung action that moves the selection according to its label. "Select Program Begin" selects
 * position 0, 0, and "Select Program End" selects one before the last-used index of the last
 * programmed rung. canApply performs the selection and returns true for every label.
 */
package unnamed;

public final class SelectProgramAction extends AbstractRungAction
{
    private Object  label;
    
    public SelectProgramAction(Object name)
    {
        label = name;
    }
    
    public final boolean canApply()
    {
        if (label.equals("Select Program Begin"))
        {
            target.getMouseHandler().selectAt(0, 0);
        }
        else if (label.equals("Select Program End"))
        {
            // Example: with 5 programmed rungs, rung 4 is chosen, and a last-used index of 3 then
            // selects position 2.
            int selIdx = rungs.getProgrammedCount() - 1;
            LadderRung rung = (LadderRung)rungs.getRung(selIdx);
            if (rung != null)
            {
                int lastUsed = rung.getLastUsedIndex() - 1;
                target.getMouseHandler().selectAt(selIdx, lastUsed);
            }
        }
        return true;
    }
}
