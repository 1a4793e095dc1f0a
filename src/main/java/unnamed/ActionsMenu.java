/*
 * Builds the PLC menu, with P as its mnemonic and shared action singletons in five groups split by
 * separators: connection, program run state, device maintenance, tag and timing tools, and
 * login/logout. Only the first group's first two items and the run, stop and debug items are
 * wrapped in SelectableMenuItem; the others are added as plain actions.
 */
package unnamed;

import java.awt.event.KeyEvent;

import com.jidesoft.swing.JideMenu;

/**
 * Menu of actions that can be performed on the PLC.
 */
public final class ActionsMenu extends JideMenu {

	public ActionsMenu(MainMenuBar parent) {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_MENU"));
		setMnemonic(new Integer(KeyEvent.VK_P).intValue());
		add(new SelectableMenuItem(DisconnectPlcAction.getInstance()));
		add(new SelectableMenuItem(ProjectService.getInstance()));
		add(ConnectPlcAction.getInstance());
		addSeparator();
		add(new SelectableMenuItem(RunProgramAction.getInstance()));
		add(new SelectableMenuItem(StopProgramAction.getInstance()));
		add(new SelectableMenuItem(DebugProgramAction.getInstance()));
		addSeparator();
		add(RebootPlcAction.getInstance());
		add(PlcLinkAction.getInstance());
		addSeparator();
		add(CompareRetentiveTagsAction.getInstance());
		add(ScanTimeAction.getInstance());
		add(FirmwareUpdateAction.getInstance());
		addSeparator();
		add(LoginAction.getInstance());
		add(LogoutAction.getInstance());
	}

}
