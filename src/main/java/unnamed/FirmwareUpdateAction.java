/*
 * Provides a lazily created action that opens the firmware upgrade dialog over the main frame. Its
 * enabled state starts from SystemState.isOnline, and a listener registered on SystemState is
 * given this action so it can update it later.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class FirmwareUpdateAction extends BaseAction {

	private static FirmwareUpdateAction instance = null;

	/**
	 * This method is synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized FirmwareUpdateAction getInstance() {
		if (instance == null) return instance = new FirmwareUpdateAction();
		return instance;
	}

	protected FirmwareUpdateAction() {
        super(
               ResourceUtil.getText("apps/uilabels/AdcActions", "UPDATE_FIRMWARE_MI"),
               new ImageIcon(ResourceUtil.loadImage("apps/images/flash.png")));
		putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "UPDATE_FIRMWARE_BTN"));
		SystemState.addListener(new FirmwareUpdateOnlineListener(this));
		setEnabled(SystemState.isOnline());
	}

	@Override
	public final void perform(ActionEvent e) {
		// Each perform call builds and shows a new dialog.
		UpgradeDialog upgrader = new UpgradeDialog(MainFrame.getInstance());
		upgrader.setVisible(true);
	}
}
