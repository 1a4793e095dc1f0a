package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.Arrays;

/**
 * Search result leaf for a tag of a hardware module: the group, base and slot of the module that
 * owns the tag. apply selects that slot in the hardware configuration. The module's own tags are
 * not reassigned, so no replacement is offered.
 */
final class GroupSlotEntry extends TagReference
{
	private int groupNumber;
	private int baseNumber;
	private int slot;
	private String partNumber;

	GroupSlotEntry(String text, int groupNumber, int baseNumber, int slot, String partNumber, LabelElement source)
	{
		super(text, source);
		this.groupNumber = groupNumber;
		this.baseNumber = baseNumber;
		this.slot = slot;
		this.partNumber = partNumber;
	}

	@Override
	final void refresh() { insertPath(ChannelStatus.none, "Group " + groupNumber); }

	@Override
	public final String getDisplayText()
	{
		return "Base " + baseNumber + ", Slot " + slot + ", " + partNumber;
	}

	/** Shows the hardware configuration with the module's slot selected. */
	@Override
	public final void apply()
	{
		HardwareConfigFrame.getInstance().showAndActivate();
		ListenerRegistry.dispatchOnEdt(ProjectState.getProject().getPlcConfig().getBaseGroup(groupNumber), 25,
			Arrays.asList(new Integer[] { groupNumber, baseNumber, slot }));
	}

	@Override
	public final String validateTag(AdcAbstractTag tag)
	{
		return "The tags of module " + partNumber + " cannot be replaced";
	}

	@Override
	public final boolean matches(AdcAbstractTag tag)
	{
		return false;
	}

	/** Orders by group, then base, then slot. */
	@Override
	public final int compareTo(Object object)
	{
		GroupSlotEntry other = (GroupSlotEntry) object;
		return compareAll(new Comparable[]
			{ groupNumber, other.groupNumber, baseNumber, other.baseNumber, slot, other.slot });
	}
}
