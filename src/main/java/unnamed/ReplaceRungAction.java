/*
 * Ladder edit action that, when a code resolves at the cursor column, does three things as one
 * undo group. It places an element there, adds a wire edit reaching to the rung's end column, and
 * places an element at that end column. In every case it then moves the cursor.
 */
package unnamed;

import java.util.Vector;

public final class ReplaceRungAction extends AbstractRungAction
{
  @Override
  public final boolean canApply()
  {
    LadderRung localLadderRung = (LadderRung)rungs.getRung(row);
    CursorMoveAction localCursorMoveAction = null;
    if (localLadderRung != null)
    {
      int i;
      if ((i = localLadderRung.getEndIndex()) < 0)
      {
        // No end index yet: use the widest rung in the row, rounded down to an even column
        Vector localVector = rungs.getSubRungs(row);
        int j = 0;
        for (LadderRung localLadderRung1 : (Vector<LadderRung>)localVector)
        {
          int k;
          if ((k = localLadderRung1.getLastUsedIndex()) > j)
            j = k;
        }
        // Example: a widest last-used index of 7 gives 7/2=3, shifted left to 6.
        i = (j > 0 ? j : SystemSettings.getInitLastInstructionPosition()) / 2 << 1;
      }
      // At the end column nothing is inserted and the cursor does not move.
      if (i == column)
        return true;
      int m;
      // A zero code means nothing resolves here, so only the plain cursor move at the bottom runs.
      if ((m = ControlCodes.resolveCodeAuto(rungs, row, column)) != 0)
      {
        UndoRedoManager.beginUpdate();
        new RungOperandElement(localLadderRung, column, 39, m).perform(event);
        AddWireRightEdit localAddControlEdit2;
        (localAddControlEdit2 = new AddWireRightEdit(localLadderRung, column, 39, 7, i - column + 1)).apply();
        UndoRedoManager.postEdit(localAddControlEdit2);
        int i1 = ControlCodes.resolveCodeDefault(rungs, row, i);
        new RungOperandElement(localLadderRung, i, 37, i1).perform(event);
        int i2 = (i - column) / 2;
        localCursorMoveAction = new CursorMoveAction(new Integer(39), i2);
        UndoRedoManager.endUpdate();
      }
    }
    // Also reached when the row has no rung.
    if (localCursorMoveAction == null)
      localCursorMoveAction = new CursorMoveAction(new Integer(39));
    localCursorMoveAction.perform(event);
    return true;
  }
}
