/*
 * Undoable edit of a tag's Modbus start address. The old and new values are held as Integer
 * objects, so either may be null.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

public final class ModbusStartAddrChange extends UndoableProjectEdit {
    private Integer newValue;
    private Integer oldValue;
    private AdcTag tag;
    private Integer value;

    public ModbusStartAddrChange(AdcTag t, Integer v) {
        this.tag = t;
        this.value = v;
        this.oldValue = t.getModbusStartAddr();
        this.newValue = this.value;
    }

    public final void redo() {
        super.redo();
        // A null value is applied as 0, so undoing back to a tag that had no start address sets it
        // to 0 rather than null.
        AdcTag.applyModbusStartAddr(this.tag, this.newValue == null ? Integer.valueOf(0) : this.newValue);
    }

    public final void undo() {
        super.undo();
        AdcTag.applyModbusStartAddr(this.tag, this.oldValue == null ? Integer.valueOf(0) : this.oldValue);
    }
}
