/*
 * Selects from 0 to one past the focused rung's last sub-rung number, e.g. last 3 gives
 * selectRange(0, 4).
 */
package unnamed;

import java.util.Vector;

public class NextIndexAction extends RungSelectionPass
{	
	public final boolean canApply()
	{
		int ruleId = target.getFocusIndex();
	
		Vector indexes = rungs.getSubRungNumbers(ruleId);

		if (indexes.size() > 0)
		{
			int nextIndex = ((Integer)indexes.lastElement()).intValue() + 1;

			target.selectRange(0, nextIndex);
		}

		return true;
	}
}
