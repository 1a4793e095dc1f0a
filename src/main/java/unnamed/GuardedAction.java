package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import javax.swing.Icon;

/**
 * Guarded Action is a special case of {@link BaseAction}, requiring that a set
 * of conditions hold before it is performed.
 */

public abstract class GuardedAction extends BaseAction {
	protected int flags;

	protected GuardedAction() {
	}

	public GuardedAction(String name, Icon icon) {
		super(name, icon);
	}

	/**
	 * Shows an error message if edit mode is required (bit 1) or a test is
	 * running (bit 2).
	 * 
	 * @return true if one of these conditions blocks the action
	 */
	protected final boolean checkNotBusy() {
		String msg;
		String title;

		// The edit-mode bit is tested first, so when both bits are set only the edit-mode message
		// appears.
		if ((flags & 1) != 0) {
			msg = ResourceUtil.getText("apps/uilabels/AdcActions",
					"NEED_EDIT_MODE");
			title = ResourceUtil.getText("apps/uilabels/AdcActions",
					"ERROR");
			MessageDialog.showMessage(WindowUtils.getMainFrame(), msg, title);
			return true;
		}
		if ((flags & 2) != 0) {
			msg = ResourceUtil.getText("apps/uilabels/AdcActions", "HS_TEST_RUNNING");
			title = ResourceUtil.getText("apps/uilabels/AdcActions",
					"ERROR");
			MessageDialog.showMessage(WindowUtils.getMainFrame(), msg, title);
			return true;
		}
		return false;
	}

	/**
	 * Clears the flag that marks a test as running.
	 */
	public final void clearTestRunning(boolean fastState, int productId) {
		// Only bit 2 is cleared, so an edit-mode block from bit 1 still stands after a test ends.
		flags &= ~2;
	}

	@Override
	public final boolean ensureEnabled() {
		/* first, check standard enablement */

		if (!super.ensureEnabled()) {
			return false;
		}
		// Reached only when base enablement passes. With no link (null) the action stays enabled;
		// only a link outside full mode blocks it, with a message.
		AdcProjectLink ac = PlcManager.getLink();
		if (ac != null && !ac.isFullMode()) {
			String msg = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "SERVICE_MODE_ERROR");
			String title = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR");
			MessageDialog.showMessage(WindowUtils.getMainFrame(), msg, title);
			return false;
		}
		return true;
	}

}
