package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

/**
 * List item of the hardware panel for one base group: the local group or a remote one.
 */
class GroupNodeItem extends ObjectAction
{
	final HardwarePanel panel;

	/** Loaded on first use and shared by all items. */
	private static Icon baseGroupIcon;

	public GroupNodeItem(HardwarePanel hardwarePanel, AdcBaseGroup group)
	{
		super(hardwarePanel, group);
		panel = hardwarePanel;
	}

	@Override
	public final int getValue()
	{
		return ((AdcBaseGroup)value).getGroupNumber();
	}

	@Override
	public final Icon getIcon()
	{
		if (baseGroupIcon == null)
			baseGroupIcon = new ImageIcon(new ImageIcon(GroupNodeItem.class
					.getResource("/apps/modules/cardimages/P3_11B.png")).getImage()
							.getScaledInstance(64, -1, Image.SCALE_DEFAULT));
		return baseGroupIcon;
	}

	/**
	 * Deletes every selected remote base group; the local group is never deleted.
	 */
	@Override
	public final void perform()
	{
		List list = new ArrayList();
		Object selected[] = panel.itemList.getSelectedValues();
		for (int i = 0; i < selected.length; i++)
		{
			Object group = ((ObjectAction)selected[i]).getModelObject();
			if (group instanceof AdcRemoteBaseGroup)
				list.add(group);
		}
		if (!list.isEmpty())
			panel.picker.deleteRemoteGroups(list);
	}

	/**
	 * Opens the rack view of this base group by selecting it in the picker tree.
	 */
	@Override
	public final boolean showProperties()
	{
		panel.picker.selectGroup((AdcBaseGroup)value);
		return true;
	}

	@Override
	public final JPopupMenu createPopupMenu(int indices[])
	{
		JPopupMenu menu = new JPopupMenu();
		// Open and Delete apply to one group; the local group cannot be deleted. Delete is the
		// list's Delete key (perform: asks, removes the tags, undoable), as for BaseGroupItem.
		if (indices.length == 1)
		{
			menu.add(new DeleteBaseGroupAction(this, "Open"));
			if (value instanceof AdcRemoteBaseGroup)
				menu.add(FocusedDeleteAction.getInstance());
		}
		return menu;
	}

	public final String toString()
	{
		if (value instanceof AdcRemoteBaseGroup)
			return "<html>Remote Base Group<br>#" + ((AdcBaseGroup)value).getGroupNumber() + "</html>";
		return "<html>Local Base Group</html>";
	}
}
