/*
 * Undoable edit of a tag's data type. Redo applies the given type and undo applies the type
 * recorded at construction, each through AdcTag.applyDataType after the superclass step.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

public final class DataTypeChange extends UndoableProjectEdit {
    private int newValue;
    private int oldValue;
    private AdcTag tag;
    private int value;

    public DataTypeChange(AdcTag t, int v) {
        this.tag = t;
        this.value = v;
        // Captured when the edit is created, so undo restores the type the tag had at that moment.
        this.oldValue = t.getDataType();
        this.newValue = this.value;
    }

    public final void redo() {
        super.redo();
        AdcTag.applyDataType(this.tag, this.newValue);
    }

    public final void undo() {
        super.undo();
        AdcTag.applyDataType(this.tag, this.oldValue);
    }
}
