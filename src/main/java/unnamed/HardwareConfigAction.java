package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Shows the hardware configuration dockable (menu, toolbar and tool tree entry).
 */
public final class HardwareConfigAction extends BaseAction {

	private static HardwareConfigAction instance = null;

	public static synchronized HardwareConfigAction getInstance() {
		if (instance == null) {
			instance = new HardwareConfigAction();
		}
		return instance;
	}

	protected HardwareConfigAction() {
		// The same texts and icon as the frame itself.
		super("Hardware Configuration", new ImageIcon(ResourceUtil.loadImage("apps/images/hardware_config.png")));
		putValue("SHORTNAME", "Hardware Configuration");
		putValue("ShortDescription", "Hardware Configuration");
	}

	@Override
	public final void perform(ActionEvent ae) {
		HardwareConfigFrame.getInstance().showAndActivate();
	}
}
