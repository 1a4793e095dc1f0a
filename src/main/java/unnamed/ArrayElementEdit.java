/*
 * Stores one undoable change to an element of an array tag's initial value. The constructor
 * captures the element currently held and the new one. Undo and redo each run the base bookkeeping
 * first, then write one or the other back into the same array.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcDataType;

final class ArrayElementEdit extends UndoableProjectEdit {
    private TagElementTableModel owner;

    private int index;

    private int row;

    private int col;

    private AdcArray array;

    private AdcDataType oldValue;

    private AdcDataType newValue;

    private AdcDataType originalValue;

    private AdcDataType redoValue;

    private Object rawValue;

    ArrayElementEdit(final TagElementTableModel owner, final int index, final Object rawValue) {
        super();
        this.owner = owner;
        this.index = index;
        this.rawValue = rawValue;
        this.array = (AdcArray)this.owner.tag.getInitValue();
        // The flat index splits row-major: with 4 columns, index 9 gives row 2, column 1.
        this.row = this.index / this.owner.tag.getCols();
        this.col = this.index % this.owner.tag.getCols();
        this.oldValue = this.array.getElement(this.row, this.col);
        this.newValue = (AdcDataType)this.rawValue;
        this.originalValue = this.oldValue;
        this.redoValue = this.newValue;
    }

    @Override
    public final void redo() {
        super.redo();
        this.array.setElement(this.row, this.col, this.redoValue);
    }

    @Override
    public final void undo() {
        super.undo();
        this.array.setElement(this.row, this.col, this.originalValue);
    }
}
