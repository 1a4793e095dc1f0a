package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;

// build version ID parser
final class VersionIdStringParser implements LookupSource
{
	// simple constructor
	VersionIdStringParser()  {}

	/**
	 * Every lookup builds a new version ID from the string.
	 */
	@Override
	public final Object lookup(String string)
		{ return new AdcVersionId(string); }
}
