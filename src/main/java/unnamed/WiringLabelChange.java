/*
 * Undoable edit of a tag's wiring label. The label is read at construction; redo applies the given
 * label and undo the saved one, each through AdcTag.applyWiringLabel after the superclass step.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

public final class WiringLabelChange extends UndoableProjectEdit {
    private String newValue;
    private String oldValue;
    private AdcTag tag;
    private String value;

    public WiringLabelChange(AdcTag t, String v) {
        this.tag = t;
        this.value = v;
        // Captured now, so undo restores the label the tag had when this edit was created.
        this.oldValue = t.getWiringLabel();
        this.newValue = this.value;
    }

    @Override
    public final void redo() {
        super.redo();
        AdcTag.applyWiringLabel(this.tag, this.newValue);
    }

    @Override
    public final void undo() {
        super.undo();
        AdcTag.applyWiringLabel(this.tag, this.oldValue);
    }
}
