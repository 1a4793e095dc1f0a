package unnamed;

import com.renlalio.common.model.tag.AdcForceTagEntry;
import com.renlalio.common.model.tag.AdcForceTagEntry$ForceTagComparator;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Rebuilds the compiler's force entries. Undo restores the previous list, and redo installs the
 * rebuilt one.
 */
public final class ForceTagsEdit extends CompilerGuardedEdit  {

    private Vector forceEntries;
    private Vector activeEntries;

    /**
     * Create an instance of ForceTagsEdit.
     * Builds the force entries for all forceable tags of the compiler,
     * reusing matching existing entries, and adds them to the program table
     * under their main tag name.
     *
     * @param compiler the AdcCompiler for the program being compiled.
     * @param programTable maps main tag names to vectors of force entry contexts.
     */
    public ForceTagsEdit(AdcCompiler compiler, HashMap programTable) {
        super(compiler);
        // Marked significant only when a new entry is created or the number of entries changes.
        this.significant = false;
        
        // get the existing force tags
        this.forceEntries = project.getForceData();
        // Parallel to forceEntries, so an index found here is the index of the entry there.
        Vector forceIds = new Vector();
        
        Iterator iter = forceEntries.iterator();
        AdcForceTagEntry entry;
        while (iter.hasNext()) {
            entry = (AdcForceTagEntry) iter.next();
            forceIds.add(entry.getForceTag().getSystemId());
        }
        
        // create force entry objects for all local force tags
        AdcForceTagEntry$ForceTagComparator comparator = new AdcForceTagEntry$ForceTagComparator();
        
        // iterate through all force tags
        activeEntries = new Vector();
        AdcTag tag = null;
        iter = project.getTags().iterator();

        // Counts every forceable tag; the 65th one throws.
        int count = 0;
        while (iter.hasNext()) {
            tag = (AdcTag) iter.next();
            Boolean bool = tag.isForceable();
            // A null result from isForceable counts as not forceable.
            if (bool != null && bool.booleanValue()) {
                // arrays not permitted as forceTags
                if (TagUtils.isArrayTag(tag)) {
                    throw new CompilerException("ARRAY_FORCE_TAG", tag.getTagName());
                }
                
                // limit the number of force tags
                if (count >= 64) {
                    throw new CompilerException("TOO_MANY_FORCE_TAGS", Integer.valueOf(64));
                }
                count++;
                
                // query existing force entries for a match
                int idx = forceIds.indexOf(tag.getSystemId());
                // A match needs the same system id and then an equal comparison. Otherwise a fresh
                // entry is created for the tag.
                entry = (idx >= 0) ? (AdcForceTagEntry) forceEntries.get(idx) : null;
                
                // match found
                if (entry != null && comparator.compare(tag, entry.getForceTag()) == 0) {
                    entry.update(tag.getInitForced(), tag.getInitForceValue());
                }
                
                // match not found
                else {
                    entry = new AdcForceTagEntry(tag);
                    this.significant = true;
                }
                activeEntries.add(entry);
                
                // add tag to the program table
                String progId = entry.getMainTagName();
                // Each main tag name gets its list on first use and collects the contexts of all
                // its entries.
                Vector tags = (Vector) programTable.get(progId);
                if (tags == null) {
                    tags = new Vector();
                    programTable.put(progId, tags);
                }
                tags.add(new ForceEntryContext(compiler, entry));
            }
        }
        
        // force tag entries were added or removed
        if (activeEntries.size() != forceEntries.size()) {
            this.significant = true;
        }
    }
    
     /**
     * Undo the edit
     */
    public final void undo() {
        project.setForceData(forceEntries);
        super.undo();
    }
    
    public final void redo() {
        project.setForceData(activeEntries);
        super.redo();
    }

}
