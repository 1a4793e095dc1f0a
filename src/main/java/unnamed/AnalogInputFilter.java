package unnamed;

import com.jidesoft.grid.AbstractTableFilter;

/**
 * <p>
 * Table filter that only allows AIS32 and AIF32 Tags.
 * </p>
 */
final class AnalogInputFilter extends AbstractTableFilter
{
	AnalogInputFilter(IoFilterTableModel ioFilterTableModel, String string)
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
			boolean include = (tag.startsWith("AIS32") || tag.startsWith("AIF32"));
			return (include == false);
		}
		return true;
	}
}
