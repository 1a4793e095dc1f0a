package unnamed;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Action to reset modbus addresses for the selected tags.
 */
final class ResetModbusAddressAction extends TagRowsAction {
    
    ResetModbusAddressAction(TableChangeHandler table, String name, int[] indices) {
        super(name, indices);
    }

    /** Set the modbus start address to 0. */
    protected final void printTag(AdcTag tag) {
        // Resets the start address to 0, the same value the reassign action writes first.
        tag.setModbusStartAddr(new Integer(0));
    }
}
