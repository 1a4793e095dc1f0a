/*
 * Set of map entries backed by a LocalTagMap. size counts the local tags of the map's task,
 * iteration goes through a TagEntryIterator over this set, and add writes the entry into the map.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry set view over the local tags of a LocalTagMap's task.
 */
final class TagEntrySet
  extends AbstractSet
{
	// java.util.Collection
	@Override
	public final Iterator iterator()
	{
		return new TagEntryIterator(this);
	};

	@Override
	public final int size()
	{
		return AdcTask.getLocalTagsOf(tagTable.task).sizeOfTags();
	};

	@Override
	public final boolean add(Object oentry)
	{
		Map.Entry entry = (Map.Entry)oentry;
		
		// add returns true only when putLocalTag returns null; an argument that is not a Map.Entry
		// fails the cast.
		if(tagTable.putLocalTag((String) entry.getKey(), (AdcAbstractTag) entry
				.getValue()) == null)
			return true;
		else
			return false;
	};

	// unnamed.TagEntrySet(LocalTagMap)
	TagEntrySet(LocalTagMap tagTable)
	{
		super();

		this.tagTable = tagTable;

		return;
	};

	// unnamed.TagEntrySet.tagTable
	final LocalTagMap tagTable;
};
