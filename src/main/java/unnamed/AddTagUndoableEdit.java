/*
 * Undoable edit for adding a tag to the project. Redo adds the tag to the tag dictionary and, when
 * it has a positive Modbus start address, allocates that address range; on success it also moves
 * the system id counter and reports the addition. Undo frees the same range, removes the tag and
 * reports the removal. Both pass the optional listener the tag's index in the project.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

public final class AddTagUndoableEdit extends TagHolder
{
    private ElementListener listener;
    private AdcModbusAddress modbusAddressOption;

    public AddTagUndoableEdit( AdcTag opcode, ElementListener listener )
    {
        super(opcode, TagUtils.isStringTag( opcode ) || TagUtils.isArrayTag( opcode ) );
        this.listener = listener;
        modbusAddressOption = ProjectState.getProject().getModbusAddrOption();
    }

	public final void undo()
	{
        if( tag.getModbusStartAddr() > 0 )
            modbusAddressOption.deallocateNum(
            	tag.getDataType(), tag.getModbusStartAddr(), modbusAddressOption.getAddressSize( tag.getDataType() ));

		// The index is read before removeTag so the removal event reports the position the tag
		// held.
		int idx = ProjectState.getProject().findTagIndex( tag.getTagName() );
		ProjectState.getTagDictionary().removeTag( tag );
		super.undo();

		if( listener != null )
			listener.onElementRemoved( new TagEvent( this, tag, idx ));
	}

    public final void redo()
    {
        if( tag.getModbusStartAddr() > 0 )
            modbusAddressOption.allocateNum(
            	tag.getDataType(), tag.getModbusStartAddr(), modbusAddressOption.getAddressSize( tag.getDataType() ));

		if( ProjectState.getTagDictionary().addTagDefault( tag ) )
		{
			// Passes this tag's data type and system id number so the next id for that type is set
			// above this one.
			AdcTagSystemId.SetNextSystemIdAbove( tag.getDataType(), tag.getTagSystemId().getNumber() );
			// The index is read after addTagDefault succeeds, so it is the tag's new position.
			int idx = ProjectState.getProject().findTagIndex( tag.getTagName() );
			super.redo();

			if( listener != null )
				listener.onElementAdded( new TagEvent( this, tag, idx ));
		}
    }

    public final String getPresentationName()
    { return ResourceUtil.getText( "apps/uilabels/AdcUndoEdits", "ADD_TAG" ); }
}
