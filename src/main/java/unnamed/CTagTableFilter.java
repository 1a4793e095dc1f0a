package unnamed;

import com.jidesoft.grid.AbstractTableFilter;

/**
 * Table Filter to limit the view to just C, AR1C and AR2C tags
 */
final class CTagTableFilter extends AbstractTableFilter {

	/**
	 * constructor.
	 * @param model the model
	 * @param label the filter name
	 */
	CTagTableFilter(IoFilterTableModel model, String label) {
		// The filter starts disabled, so it hides nothing until enabled; the model argument is not
		// kept.
		super(label);
		setEnabled(false);
	}


	/**
	 * 
	 * @param value the cell value
	 * @return <code>true</code> if the value is hidden by this filter
	 * @see com.jidesoft.grid.AbstractTableFilter#isValueFiltered(java.lang.Object)
	 */
	public final boolean isValueFiltered(final Object value) {
		// Null and non-String values are always hidden.
		boolean filter = true;
		if (value instanceof String) {
			String strValue = (String) value;
			// Case-sensitive prefix test; any value starting with "C" is shown, whatever follows.
			filter = (strValue.startsWith("C") || strValue.startsWith("AR1C")
					|| strValue.startsWith("AR2C")) ? false : true;
		}
		return filter;
	}


}
