/*
 * Lazily created singleton menu action that closes every frame through FrameCloseHandler. Its
 * label and icon come from application resources, and its mnemonic is X.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

public final class ExitAction extends BaseAction {

	private static ExitAction instance = null;

	public static synchronized ExitAction getInstance(){
		// The synchronized accessor makes sure concurrent callers share one instance.
		return (instance == null) ? (instance = new ExitAction()) : instance;
	}

	protected ExitAction() {
		super(	ResourceUtil.getText("apps/uilabels/AdcActions", "EXIT_MI"),
				new ImageIcon(ResourceUtil.loadImage("apps/images/exit.png")));
		this.putValue(Action.MNEMONIC_KEY, Integer.valueOf(KeyEvent.VK_X));
	}

	@Override
	public final void perform(ActionEvent e) {
		FrameCloseHandler.closeAllFrames();
	}
}
