package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Supports the formatting of a tag name for display. If the object is not a
 * tag then it will simply format the object as a toString.
 * 
 */
public abstract class TagNameFormatter {

    /**
     * Returns <code>true</code> if this support class supports the given data
     * item; returns <code>false</code> otherwise. Must be overriden.
     * 
     * @param object
     *            The tag data to support
     * @return <code>true</code> if the data item is supported; otherwise
     *         <code>false</code>
     */
    public abstract boolean matches(Object object);

    /**
     * Returns the formatted data item: the tag name for a tag, otherwise the
     * object's string form.
     * 
     * @param object
     *            The tag data to format
     * @return the formatted tag data
     * @see #matches
     */
    public String getDisplayName(Object object) {
        // Tags show their name and other objects their toString(). A null object throws
        // NullPointerException, and matches() is not consulted here.
        if (object instanceof AdcAbstractTag) {
            AdcAbstractTag tag = (AdcAbstractTag) object;
            return tag.getTagName();
        }
        return object.toString();
    }
}
