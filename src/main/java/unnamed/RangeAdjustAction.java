package unnamed;

public class RangeAdjustAction extends AbstractRungAction {

	/**
	 * When the current column is first of more than two selected, the last two columns are
	 * dropped. At the second-to-last column, two are added on the left unless fewer than two
	 * columns precede the first. Otherwise two columns are selected here. Always returns true.
	 */
	@Override
	public final boolean canApply() {
		int i = this.row;
		int j = this.column;
		int[] k;
		int m;
		if (((m = (k = this.target.getSelectedColumns()).length) > 2) && (k[0] == j)) {
			int[] span = computeSpan(this.rungs, i, k[0], k[(m - 1)] - 2);
			this.target.getMouseHandler().selectRange(span[0], span[1], k[0], m - 2);
		} else if ((m >= 2) && (k[(m - 2)] == j)) {
			if (k[0] > 1) {
				int[] span = computeSpan(this.rungs, i, k[0] - 2, k[(m - 1)]);
				this.target.getMouseHandler().selectRange(span[0], span[1], k[0] - 2, m + 2);
			}
		} else {
			int[] rows;
			// With no rows selected, a single row is used.
			int rowCount = (rows = this.target.getSelectedRows()).length > 0 ? rows.length : 1;
			this.target.getMouseHandler().selectRange(i, rowCount, j, 2);
		}
		return true;
	}
}
