package unnamed;

import java.util.Vector;

/**
 * <p>
 * Extend Selection Action.
 * </p>
 */
public class ExtendSelectionAction extends AbstractRungAction
{
	@Override
	public final boolean canApply()
	{
		// Rows of the focused rung. When the list is empty nothing is selected, yet true is still
		// returned.
		Vector listRungs = rungs.getSubRungNumbers(this.target.getFocusIndex());
		if (listRungs.size() > 0)
		{
			int rungLowRow = ((Integer) listRungs.firstElement()).intValue();
			int rungHighRow = ((Integer) listRungs.lastElement()).intValue();
			int lowRow = rungLowRow;
			int highRow = rungHighRow;

			// compute extents of selection using existing selection
			int[] selection = this.target.getSelectedColumnIndexes();
			// An existing selection replaces the rung bounds; its indexes are taken as ascending.
			if (selection.length > 0)
			{
				lowRow = selection[0];
				highRow = selection[selection.length - 1];
			}

			// compute the new selection
			int edgeRow;
			if (highRow > rungHighRow)
			{
				// augment selection down by one rung
				edgeRow = ((Integer) this.rungs.getSubRungNumbers(this.target.findLastRowFrom(highRow + 1)).lastElement())
						.intValue();
			}
			else
			{
				// augment selection up by one rung
				edgeRow = ((Integer) this.rungs.getSubRungNumbers(this.target.findLastRowFrom(lowRow)).lastElement())
						.intValue();
				// selectRange takes a start and a count: edgeRow 3 and rungHighRow 7 select rows 4
				// to 7.
				if (edgeRow < rungHighRow)
				{
					// add one rung to selection below focused band
					this.target.selectRange(edgeRow + 1, rungHighRow - edgeRow);

					return true;
				}
			}
			// The count includes both ends: rungLowRow 5 and edgeRow 9 select 5 rows.
			this.target.selectRange(rungLowRow, edgeRow - rungLowRow + 1);
		}
		return true;
	}
}
