package unnamed;

import java.util.Vector;

public class RangeSelectionAction extends AbstractRungAction
{
  @Override
  public final boolean canApply()
  {
    // Widens the row selection so that it covers whole rungs
    Vector localVector = rungs.getSubRungNumbers(target.getFocusIndex());
    if (localVector.size() > 0)
    {
      int i = ((Integer)localVector.firstElement()).intValue();
      int j = ((Integer)localVector.lastElement()).intValue();
      int[] arrayOfInt = target.getSelectedRows();
      // With no rows selected, the current rung's own rows are the range.
      int i1 = i;
      int i2 = j;
      if (arrayOfInt.length > 0)
      {
        i1 = arrayOfInt[0];
        i2 = arrayOfInt[(arrayOfInt.length - 1)];
      }
      int k = 0;
      // The selection starts above the rung, so the range is widened back to the first row of the
      // rung the selection starts in.
      if (i1 < i)
        k = ((Integer)rungs.getSubRungNumbers(i1).firstElement()).intValue();
      else if ((k = ((Integer)rungs.getSubRungNumbers(i2).firstElement()).intValue()) > i)
      {
        target.selectRange(i, k - i);
        return true;
      }
      // Inclusive count, e.g. k 4 and j 9 select 6 rows.
      target.selectRange(k, j - k + 1);
    }
    return true;
  }
}
