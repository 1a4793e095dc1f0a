package unnamed;

import com.jidesoft.grid.AbstractTableFilter;

/**
 * <p>
 * Table filter that only allows SBR, SBRW, SWR, SWRW, SSTR and MST Tags.
 * </p>
 */
final class RegisterPrefixFilter extends AbstractTableFilter
{
	RegisterPrefixFilter(IoFilterTableModel ioFilterTableModel, String string)
	{
		super(string);
		// Created disabled, so it hides nothing until it is enabled.
		setEnabled(false);
	}

	@Override
	public boolean isValueFiltered(Object obj)
	{
		// Returning true hides the value, and non-strings are always hidden. Prefix matches are
		// case-sensitive.
		if (obj instanceof String)
		{
			String tag = (String) obj;
			boolean include = (tag.startsWith("SBR") || tag.startsWith("SBRW") || tag.startsWith("SWR") || tag.startsWith("SWRW") || tag.startsWith("SSTR") || tag
					.startsWith("MST"));
			return (include == false);
		}
		return true;
	}
}
