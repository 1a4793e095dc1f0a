/*
 * Undoable edit of a tag's Modbus last address. The current value is read at construction; redo
 * applies the given value and undo the saved one, each through AdcTag.applyModbusLastAddr after
 * the superclass step.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

public final class ModbusLastAddrChange extends UndoableProjectEdit {
    private int newValue;
    private int oldValue;
    private AdcTag tag;
    private int value;

    public ModbusLastAddrChange(AdcTag t, int v) {
        this.tag = t;
        this.value = v;
        this.oldValue = t.getModbusLastAddr();
        this.newValue = this.value;
    }

    public final void redo() {
        super.redo();
        AdcTag.applyModbusLastAddr(this.tag, this.newValue);
    }

    public final void undo() {
        super.undo();
        AdcTag.applyModbusLastAddr(this.tag, this.oldValue);
    }
}
