package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.event.ActionEvent;

/**
 * Action to reassign modbus addresses for the selected tags.
 */
final class ReassignModbusAddressAction extends TagRowsAction {

	ReassignModbusAddressAction(TableChangeHandler table, String name, int[] indices) {
		super(name, indices);
	}

	/** Reset the modbus address of the selected tags, then assign each the
	 * next available address.
	 */
	public final void perform(ActionEvent event) {
		ProjectTagTableModel tagTableModules = ProjectTagTableModel.getInstance();

		// Both passes are grouped into one undo step.
		UndoRedoManager.beginUpdate();

		// first reset the modbus address to 0
		AdcTag tag;
		// Every selected tag is zeroed before any is reassigned, so no selected tag still carries
		// its old address while the next address is computed.
		for (int index : rows) {
			tag = tagTableModules.getTag(index);
			tag.setModbusStartAddr(new Integer(0));
		}

		// then set the modbus address to the next available address
		for (int index : rows) {
			tag = tagTableModules.getTag(index);
			tag.setModbusStartAddr(tag.modbusNextAvailAddress());
		}

		UndoRedoManager.endUpdate();
	}

	/** Set the modbus start address to 0. */
	protected final void printTag(AdcTag tag) {
		// Resets the start address to 0.
		tag.setModbusStartAddr(new Integer(0));
	}
}
