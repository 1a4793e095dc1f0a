/*
 * Undoable edit for switching the disabled flag on a group of ladder rungs: it records the first
 * rung's flag at creation, undo sets every rung back to it and redo to its opposite, and each is
 * followed by the base-class step and a grid refresh.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

final class DisableUndoableEdit
    extends RungUndoableEdit
{
    private boolean wasDisabled;
    private Vector items;
    private GridComponent owner;
    
    DisableUndoableEdit(DisableRungAction sourceAction, GuiRllProgram guiRllProgram, List list, Vector vector, GridComponent grid)
    {
        super(guiRllProgram, list);
        items = vector;
        owner = grid;
        // Only the first rung's flag is kept, so undo gives every rung that one value; items must
        // hold at least one rung, as firstElement throws on an empty Vector.
        wasDisabled = ((LadderRung)items.firstElement()).getDisabled();
    }
 
    @Override
    public final void undo()
    {
        for (Iterator iterator = items.iterator(); iterator.hasNext();)
            ((LadderRung)iterator.next()).setDisabled(wasDisabled);
        super.undo();
        owner.refresh();
    }
 
    @Override
    public final void redo()
    {
        for (Iterator iterator = items.iterator(); iterator.hasNext();)
            ((LadderRung)iterator.next()).setDisabled(!wasDisabled);
        super.redo();
        owner.refresh();
    }
}
