package unnamed;

import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcLocalTag;

import java.util.AbstractMap;
import java.util.Set;

/**
 * A map view of the local tags of a task.
 */
public final class LocalTagMap extends AbstractMap {
	
    final AdcTask task;

    /**
     * Initializes a new local tag map.
     * @param task the task whose local tags are mapped
     */
    public LocalTagMap(AdcTask task) {
        this.task = task;
    }

    /**
     * Adds the local tag to the task unless a tag with that name exists.
     * @param name the tag name, must match the tag's own name
     * @param tag the local tag
     * @return the existing tag with that name, or null if the tag was added
     */
    public final AdcAbstractTag putLocalTag(String name, AdcAbstractTag tag) {
        // The name is read before the type check, so a null tag throws NullPointerException, not
        // IllegalArgumentException.
        String localName = tag.getTagName();
        if (!(tag instanceof AdcLocalTag))
            throw new IllegalArgumentException("'" + localName + "' is not a local tag");
        else // for sanity, check name was correctly specified by caller
            if (!name.equals(localName))
                throw new IllegalArgumentException("Tag name '" + localName + "' is not '" + name + "'");
            else {
                // An existing tag with the same name is kept, not replaced. It is returned so the
                // caller can see the new tag was not added.
                AdcAbstractTag bv = AdcTask.getLocalTagsOf(task).findTag(localName);
                if (bv == null)
                	AdcTask.getLocalTagsOf(task).addTag(tag);
                return bv;
            }
    }

    @Override
    public final Set entrySet() {
        return new TagEntrySet(this);
    }

    @Override
    public final Object put(Object name, Object tag) {
        // A non-String key or a non-tag value throws ClassCastException.
        return putLocalTag((String)name, (AdcAbstractTag)tag);
    }
}
