/*
 * Singleton action that obtains the PID tuning frame and refreshes its panel, logging any
 * exception instead of passing it on.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class DeletePidViewAction extends BaseAction {

	private static DeletePidViewAction instance = null;

	protected DeletePidViewAction() {
		super("Delete PID View");
	}

	public static synchronized DeletePidViewAction getInstance() {
		if (instance == null) {
			instance = new DeletePidViewAction();
		}
		return instance;
	}// getInstance

	@Override
	public final void perform(ActionEvent e) {
		try {
			// The returned frame is not used; the call comes before the static refresh.
			PidTuningFrame.getInstance();
			PidTuningFrame.refreshPanel();
		} catch (Exception x) {
			AppLogger.logError(x);
		}
	}// perform


}//class DeletePidViewAction
