/*
 * Undoes and redoes a batch of tag renames. oldNames and newNames map each AdcTag to its name
 * before and after the change. undo and redo walk the matching map: each takes the tag out of the
 * owning dialog's tagLookup, sets the name with basicSetTagName, and puts the tag back at the
 * index the project reported, then passes on to the base class.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class TagNameUndoableEdit extends UndoableProjectEdit {

    HashMap oldNames = new HashMap();
    HashMap newNames = new HashMap();
    private ModuleTagDialog owner;

    public TagNameUndoableEdit(ModuleTagDialog parent) {
        super();
        owner = parent;
    }

    @Override
    public final void undo() {
        Set tags = oldNames.keySet();
        for( Iterator tt = tags.iterator(); tt.hasNext(); ) {
            AdcTag tag = (AdcTag)tt.next();
            // The index is read before the tag leaves tagLookup, so it is re-added at the same
            // position.
            Integer tagIndex = ProjectState.getProject().findTagIndex( tag );
            owner.tagLookup.removeTag( tag );
            tag.basicSetTagName( (String)oldNames.get( tag ) );
            owner.tagLookup.addTag( tag, tagIndex );
        }
        super.undo();
    }


    @Override
    public final void redo() {
        Set tags = newNames.keySet();
        for( Iterator tt = tags.iterator(); tt.hasNext(); ) {
            AdcTag tag = (AdcTag)tt.next();
            Integer tagIndex = ProjectState.getProject().findTagIndex( tag );
            owner.tagLookup.removeTag( tag );
            tag.basicSetTagName( (String)newNames.get( tag ) );
            owner.tagLookup.addTag( tag, tagIndex );
        }
        super.redo();
    }
}
