package unnamed;

import com.jidesoft.grid.AbstractTableFilter;

/**
 * <p>
 * Table filter that only allows STR, AR1STR and AR2STR Tags.
 * </p>
 */
final class StringPrefixFilter extends AbstractTableFilter
{
	StringPrefixFilter(IoFilterTableModel ioFilterTableModel, String string)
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
			boolean include = (tag.startsWith("STR") || tag.startsWith("AR1STR") || tag.startsWith("AR2STR"));
			return (include == false);
		}
		return true;
	}
}
