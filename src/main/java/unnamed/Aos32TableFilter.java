package unnamed;

import com.jidesoft.grid.AbstractTableFilter;

/**
 * Table Filter to limit the view to just AOS32 and AOF32 tags
 */
final class Aos32TableFilter extends AbstractTableFilter {

	/**
	 * constructor.
	 * @param model the model
	 * @param label the filter name
	 */
	Aos32TableFilter(IoFilterTableModel model, String label) {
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
			// Case-sensitive prefix test, so "AOS32X" is shown as well.
			filter = strValue.startsWith("AOS32") || strValue.startsWith("AOF32") ? false : true;
		}
		return filter;
	}


}
