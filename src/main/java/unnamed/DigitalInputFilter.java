package unnamed;

import com.jidesoft.grid.AbstractTableFilter;

/**
 * <p>
 * Table filter that only allows digital input Tags.
 * </p>
 */
final class DigitalInputFilter extends AbstractTableFilter
{
	DigitalInputFilter(IoFilterTableModel ioFilterTableModel, String string)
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
			boolean include = tag.startsWith("DI");
			return (include == false);
		}
		return true;
	}
}
