/*
 * Base dialog that registers an online-status listener with SystemState and a window listener that
 * removes it again. Its helpers enable buttons only while a PLC link exists, open a module info
 * dialog only when the firmware is at least the feature minimum, and show help by class name.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public abstract class FirmwareGatedDialog extends BaseDialog
{
	protected abstract void onStateChanged(boolean connected);

	public FirmwareGatedDialog(Window parent, String title, boolean modal)
	{
		super(parent, title, modal);
		FirmwareGatedDialogOnlineListener statusListener = new FirmwareGatedDialogOnlineListener(this);
		SystemState.addListener(statusListener);
		addWindowListener(new WindowListenerRemover(this, statusListener));
	}

	// Convenience method
	protected static void setButtonsEnabledIfConnected(JButton... buttons)
	{
		for (JButton button : buttons)
		{
			button.setEnabled(PlcManager.getLink() != null);
		}
	}

	protected final void checkFirmwareAndRun(AdcBaseChassis mainboard, ModuleType moduleType)
	{
		if (VersionInfo.getCurrentFirmwareVersion().compareTo(VersionInfo.fwFeatureVersionMin) < 0)
		{
			JOptionPane.showMessageDialog(this,
					"Not supported by this version of firmware.\nPlease upgrade the firmware.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		ModuleInfoDialog dlg = new ModuleInfoDialog(moduleType, this);
		dlg.show();
	}

	protected final void openHelpTopic()
	{
		String helpTopic;
		String simpleNme;
		// Takes the text between the first and last underscore of the simple class name, e.g.
		// "Dlg_Modules_Main" gives "Modules"; fewer than two underscores make substring throw.
		helpTopic = (simpleNme = getClass().getSimpleName()).substring(
				simpleNme.indexOf('_') + 1, simpleNme.lastIndexOf('_'));
		HelpManager.showTopic(helpTopic);
	}
}
