package unnamed;

import java.util.Vector;

public class RungSelectionPass extends AbstractRungAction
{
	@Override
	public boolean canApply()
	{
		// Selects from the clicked row's first sub-rung to the end of the rungs, and always returns
		// true.
		int rowClicked = target.getFocusIndex();
		Vector subrungs = rungs.getSubRungNumbers(rowClicked);
		if(subrungs.size() > 0)
		{
			int smallest = ((Integer) subrungs.firstElement()).intValue();
			target.selectRange(smallest, rungs.sizeOfRungs()-smallest);
		}
		
		return true;
	}
}
