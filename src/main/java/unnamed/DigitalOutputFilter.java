package unnamed;

import com.jidesoft.grid.AbstractTableFilter;

/**
 * <p>
 * Table filter that only allows digital output Tags.
 * </p>
 */
final class DigitalOutputFilter extends AbstractTableFilter
{
	DigitalOutputFilter(IoFilterTableModel ioFilterTableModel, String string)
	{
		super(string);
		// Starts disabled, so it hides nothing until enabled.
		setEnabled(false);
	}

	@Override
	public boolean isValueFiltered(Object obj)
	{
		// Returning true hides the value; non-strings are always hidden.
		if (obj instanceof String)
		{
			String tag = (String) obj;
			boolean include = tag.startsWith("DO");
			return (include == false);
		}
		return true;
	}
}
