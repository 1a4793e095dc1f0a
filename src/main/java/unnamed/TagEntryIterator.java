package unnamed;

import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.AbstractMap;
import java.util.Iterator;

/**
* This class implements a wrapping element iterator class for
* the project-wide tag reference collection.
**/

final class TagEntryIterator implements Iterator
{
	// wrapped tag iterator instance
	private Iterator tagIterator;
	private TagEntrySet source;

	// constructor
	TagEntryIterator(TagEntrySet ts)
	{
		// Only the local tags of the source's task are iterated. remove deletes the tag from that
		// underlying collection.
		source = ts;

		// iterate the local tag table
		tagIterator = AdcTask.getLocalTagsOf(source.tagTable.task).getTags().iterator();
	}

	// return true if there are more elements
	@Override
	public final boolean hasNext()  { return tagIterator.hasNext(); }
	// remove element from the underlying collection
	@Override
	public final void remove()  { tagIterator.remove(); }

	// return next element
	@Override
	public final Object next()
	{
		AdcAbstractTag tag = (AdcAbstractTag) tagIterator.next();
		// Each call builds a new name-to-tag entry.
		return new AbstractMap.SimpleEntry(tag.getTagName(), tag);
	}
}
