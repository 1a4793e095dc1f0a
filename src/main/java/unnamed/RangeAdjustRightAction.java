/*
 * Rung action whose canApply widens the table's column selection around the current cell and
 * always returns true.
 */
package unnamed;

public class RangeAdjustRightAction extends AbstractRungAction
{    
	@Override
	public final boolean canApply()
	{
		boolean couldApply = false;
		
		int currentRung = row;
		int currentColumn = column;

		//check if we can extend range to right
		int existingRange[] = target.getSelectedColumns();
		// This branch needs at least three selected columns, with the current column second to
		// last. It recomputes the span from two past the first selected column up to the last one.
		if (existingRange.length > 2
			&& existingRange[existingRange.length - 2] == currentColumn)
		{
			int maxRightRangeEnd = (existingRange[existingRange.length-1]);
		
			int rightRangeForPair[] = computeSpan(rungs, 
												  currentRung,
												  existingRange[0] + 2, 
												  maxRightRangeEnd);
			
			target.getMouseHandler().selectRange(rightRangeForPair[0], 
							rightRangeForPair[1],
							existingRange[2],
							existingRange.length - 2);
			couldApply = true;
		}
		else if (existingRange.length >= 2
			&& existingRange[0] == currentColumn) //can extend range to left
		{
			final int RANGE_START_COLUMN = existingRange[existingRange.length - 1];
			// When the last selected column is not below the column count minus 2, the selection
			// is left unchanged. couldApply is still set, so the fallback below is skipped.
			// Example: columns {4, 5}, current 4 and 10 columns gives 5 < 8, so computeSpan covers
			// 4 to 7 and the count passed grows from 2 to 4.
			if (RANGE_START_COLUMN < target.getModel().getColumnCount() - 2)
			{
				int maxLeftRangeStart= (existingRange[existingRange.length-1]) + 2;
				int[] leftRangeForPair = computeSpan(rungs, 
												     currentRung,
												     existingRange[0], 
												     maxLeftRangeStart);
			
				target.getMouseHandler().selectRange(leftRangeForPair[0], 
							   leftRangeForPair[1],
							   existingRange[0],
							   existingRange.length + 2);
			}
			couldApply = true;
		}

		if (!couldApply)
		{
			int selectedRows[] = target.getSelectedRows();
			// With no selected rows, the fallback still selects one row, two columns wide, at the
			// current cell.
			int currentRangeSize = selectedRows.length > 0 ? selectedRows.length : 1;

			target.getMouseHandler().selectRange(currentRung, 
							currentRangeSize, currentColumn,
							2);
		}
		
		return true;
	}

}
