/*
 * Undoable edit of a tag's data type index. Redo applies the given value through
 * AdcTag.applyDataTypeIndex, and undo applies the value that getDataType returned at construction
 * through the same method.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

public final class DataTypeIndexChange extends UndoableProjectEdit {
    private int newValue;
    private int oldValue;
    private AdcTag tag;
    private int value;

    public DataTypeIndexChange(AdcTag t, int v) {
        this.tag = t;
        this.value = v;
        this.oldValue = t.getDataType();
        this.newValue = this.value;
    }

    public final void redo() {
        super.redo();
        AdcTag.applyDataTypeIndex(this.tag, this.newValue);
    }

    public final void undo() {
        super.undo();
        AdcTag.applyDataTypeIndex(this.tag, this.oldValue);
    }
}
