/*
 * Filter that accepts a tag when the search text equals its name, ignoring case. For an array tag,
 * it also accepts a match on the name of its array tag, its column tag, or its row tag when one is
 * present.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;

public final class TagFilter extends PropertyFilter {
	protected TagFilter( final ProjectSearch owner ) {
		super( owner );
	}

	@Override
	protected final boolean accept( final String text, final Object input ) {
		// The input must be an AdcAbstractTag; any other object fails the cast.
		return TagFilter.matchesTagName( text, (AdcAbstractTag) input );
	}

	protected static boolean matchesTagName( final String text, final AdcAbstractTag tag ) {
		// text must be non-null, because equalsIgnoreCase is called on it.
		if( text.equalsIgnoreCase( tag.getTagName() ) ) {
			return true;
		}
		if( tag instanceof AdcArrayTag ) {
			final AdcArrayTag arrayTag = (AdcArrayTag) tag;
			// The array and column references are dereferenced directly, so they must be set; the
			// row reference is optional and checked for null.
			if( text.equalsIgnoreCase( arrayTag.getArrayTagRef().getTag().getTagName() ) || text.equalsIgnoreCase( arrayTag.getColTagRef().getTag().getTagName() )
					|| (arrayTag.getRowTagRef() != null && text.equalsIgnoreCase( arrayTag.getRowTagRef().getTag().getTagName() )) ) {
				return true;
			}
		}
		return false;
	}
}
