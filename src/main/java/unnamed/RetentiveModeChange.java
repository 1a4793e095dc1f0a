/*
 * Undoable edit of a tag's retentive mode. Redo applies the given Boolean and undo the mode read
 * from the tag at construction, both through AdcTag.applyRetentiveMode.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

public final class RetentiveModeChange extends UndoableProjectEdit {
    private Boolean newValue;
    private Boolean oldValue;
    private AdcTag tag;
    private Boolean value;

    public RetentiveModeChange(AdcTag t, Boolean v) {
        this.tag = t;
        this.value = v;
        // Boxed so the old and new values share a type; this old value is never null.
        this.oldValue = new Boolean(t.isRetentiveMode());
        this.newValue = this.value;
    }

    @Override
    public final void redo() {
        super.redo();
        AdcTag.applyRetentiveMode(this.tag, this.newValue);
    }

    @Override
    public final void undo() {
        super.undo();
        AdcTag.applyRetentiveMode(this.tag, this.oldValue);
    }
}
