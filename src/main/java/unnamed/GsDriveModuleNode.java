/*
 * Presents a GS drive module as an ObjectAction item in the hardware panel list. Its value is the
 * module's node number. perform deletes every selected drive, and showProperties opens the module
 * view.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_GS_View;
import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

class GsDriveModuleNode extends ObjectAction
{
	final HardwarePanel panel;

	public GsDriveModuleNode(HardwarePanel hardwarePanel, AdcGsDriveModule module)
	{
		super(hardwarePanel, module);
		panel = hardwarePanel;
	}

	@Override
	public final int getValue()
	{
		return ((AdcGsDriveModule)value).getNodeNumber();
	}

	@Override
	public final Icon getIcon()
	{
		return HardwarePanel.gsDriveIcon;
	}

	@Override
	public final void perform()
	{
		List list = new ArrayList();
		Object selected[];
		// Every selected entry must be an ObjectAction wrapping an AdcGsDriveModule, or the cast
		// fails. Deletion covers the whole selection, not just this node.
		int length = (selected = panel.itemList.getSelectedValues()).length;
		for(int i = 0; i < length; i++)
			list.add(((AdcGsDriveModule)((ObjectAction)selected[i]).getModelObject()));

		panel.deleteDrives(list);
	}

	@Override
	public final boolean showProperties()
	{
		Window window = SwingUtilities.getWindowAncestor(panel);
		// The result is the view's confirmed flag, read after setVisible(true) returns.
		AdcModule_GS_View view = new AdcModule_GS_View(window, (AdcGsDriveModule)value);
		view.setVisible(true);
		return view.confirmed;
	}

	@Override
	public final JPopupMenu createPopupMenu(int indices[])
	{
		JPopupMenu menu = new JPopupMenu();
		// Properties and drive renumbering are offered only when exactly one item is selected;
		// delete is offered for any count.
		if(indices.length == 1)
		{
			menu.add(new InvokeAction(this, "Properties"));
			menu.add(new DriveModuleAction(this, "Change Drive Number"));
		}
		menu.add(FocusedDeleteAction.getInstance());
		return menu;
	}

	public final String toString()
	{
		// For node number 3 this yields the part number followed by " #3".
		return "" + ((AdcGsDriveModule)value).getPartNumber() + " #" + ((AdcGsDriveModule)value).getNodeNumber();
	}
}
