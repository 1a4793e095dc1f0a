package unnamed;

import com.renlalio.common.model.project.AdcProject;

/**
 * This is a helper which looks up tag indexes of a project on the fly.
 *
 */
public final class ProjectTagLookup {
    /**
     * Performs a synchronous tag lookup.
     *
     * @param   toLookup  project used to resolve the lookup
     * @param   tagName   tag name for the item
     * @param   value     not used
     * @param   begin     beginning value used for the tag name to value transfer
     * @return            The tag index value
     */
    public static int lookupTagIndex(AdcProject toLookup, String tagName, int value, int begin) {
        ProjectTagFiles fileRepresentation = new ProjectTagFiles();
        // The value parameter is ignored and 0 is always passed instead. A new ProjectTagFiles is
        // created for every lookup.
        return fileRepresentation.sendTags(toLookup, tagName, 0, begin);
    }
}
