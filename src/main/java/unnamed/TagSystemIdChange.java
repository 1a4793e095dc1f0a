/*
 * Undoable change of a tag's system id. The id read at construction is kept for undo and the given
 * id is used for redo, both applied with AdcTag.applyTagSystemId.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

public final class TagSystemIdChange extends UndoableProjectEdit {
    private AdcTagSystemId newValue;
    private AdcTagSystemId oldValue;
    private AdcTag tag;
    private AdcTagSystemId value;

    public TagSystemIdChange(AdcTag t, AdcTagSystemId v) {
        this.tag = t;
        this.value = v;
        // Captured at construction, so undo restores the id the tag had when this edit was made.
        this.oldValue = t.getTagSystemId();
        this.newValue = this.value;
    }

    public final void redo() {
        super.redo();
        AdcTag.applyTagSystemId(this.tag, this.newValue);
    }

    public final void undo() {
        super.undo();
        AdcTag.applyTagSystemId(this.tag, this.oldValue);
    }
}
