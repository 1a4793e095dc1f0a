/*
 * Rung action whose canApply selects a span computed from the target's pivot index and its first
 * and last selected columns, then returns true.
 */
package unnamed;

public class RangeSelectAction extends AbstractRungAction {
	@Override
	final public boolean canApply() {
		int target1 = target.getPivotIndex();
		int[] cols = target.getSelectedColumns();
		int target2 = cols[0];
		int target3 = cols[cols.length - 1];
		int[] localRange = computeSpan(rungs, target1, target2, target3);
		// The column count is last minus first plus one, so columns 2 to 5 select 4 columns.
		target.getMouseHandler().selectRange(localRange[0], localRange[1], target2, (target3 - target2 + 1));
		return true;
	}
}
