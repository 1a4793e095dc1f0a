/*
 * Undoable rename of a tag. The name is read at construction; redo applies the given name and undo
 * the saved one, each through AdcTag.applyTagName after the superclass step.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

public final class TagNameChange extends UndoableProjectEdit {
    private String newValue;
    private String oldValue;
    private AdcTag tag;
    private String value;

    public TagNameChange(AdcTag t, String v) {
        this.tag = t;
        this.value = v;
        this.oldValue = t.getTagName();
        this.newValue = this.value;
    }

    @Override
    public final void redo() {
        super.redo();
        AdcTag.applyTagName(this.tag, this.newValue);
    }

    @Override
    public final void undo() {
        super.undo();
        AdcTag.applyTagName(this.tag, this.oldValue);
    }
}
