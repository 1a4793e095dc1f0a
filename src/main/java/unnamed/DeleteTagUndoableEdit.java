package unnamed;

import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;

public final class DeleteTagUndoableEdit extends TagHolder {
	private ElementListener listener;
	private AdcModbusAddress modbusAddress;
	private int startAddress, tagIndex;

	/**
	 * Constructor
	 * @param t the original tag
	 * @param l the element listener
	 */
	public DeleteTagUndoableEdit(AdcTag t, ElementListener l) {
		// The flag passed is true for array and string tags.
		super(t, TagUtils.isArrayTag(t) || TagUtils.isStringTag(t));
		listener = l;
		modbusAddress = ProjectState.getProject().getModbusAddrOption();
		// The start address is captured once. A value of zero or less means address allocation is
		// skipped in both undo and redo.
		startAddress = tag.getModbusStartAddr();
	}
	
	/**
	 * Re-allocates the tag's address and adds the tag back to the project.
	 */
	public final void undo() {
		// re-allocate address
		if (startAddress > 0) {
			// The address is re-allocated before the tag is added back, the reverse of redo.
			modbusAddress.allocateNum(tag.getDataType(), startAddress, ModbusAddressMap.getTagAddressSize(modbusAddress, tag));
		}
		// tagIndex is set only in redo, so an undo before any redo reinserts at index 0.
		ProjectState.getTagDictionary().addTag(tag, Integer.valueOf(tagIndex));
		super.undo();
		// notify the listener
		if (listener != null) {
			listener.onElementAdded(new TagEvent(this, tag, Integer.valueOf(tagIndex)));
		}
	}

	/**
	 * Releases the tag's address and removes the tag from the project.
	 */
	public final void redo() {
		// remove address
		if (startAddress > 0) {
			modbusAddress.deallocateNum(tag.getDataType(), startAddress, ModbusAddressMap.getTagAddressSize(modbusAddress, tag));
		}
		// The index is read while the tag is still in the project, before it is removed.
		tagIndex = ProjectState.getProject().findTagIndex(tag);
		ProjectState.getTagDictionary().removeTag(tag);
		super.redo();
		// notify the listener
		if (listener != null) {
			listener.onElementRemoved(new TagEvent(this, tag, Integer.valueOf(tagIndex)));
		}
	}

	public String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DELETE_TAG");
	}
}
