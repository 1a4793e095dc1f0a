package unnamed;

import java.awt.event.ActionEvent;

/**
 * Compares the retentive tags of the active project
 * and the tags of the PLC
 */
public final class CompareRetentiveTagsAction extends BaseAction {

	
	/**
	 * Unique instance of the action
	 */
	private static CompareRetentiveTagsAction instance = null;
	

	/**
	 * Returns the one and only instance of this action
	 */
	public final static synchronized CompareRetentiveTagsAction getInstance() {
		// Created lazily on the first call; synchronized so concurrent callers share one instance.
		if (instance == null) {
			instance = new CompareRetentiveTagsAction();
		}
		return instance;
	}

	
	/**
	 * Creates the action and keeps its availability in line with the online state
	 */
	protected CompareRetentiveTagsAction() {
		super("Compare Retentive Tags");
		putValue("SHORTNAME","Compare Retentive Tags");
		// The listener only tracks later changes, so the initial enabled state is read directly
		// afterwards.
		SystemState.addListener(new CompareRetentiveOnlineListener(this));
		setEnabled(SystemState.isOnline());
	}
	
	
	@Override
	public final void perform(ActionEvent evt) {
		RetentiveTagsDialog compareDialog = new RetentiveTagsDialog(
				MainFrame.getInstance(),
				ProjectState.getProject());
		
		compareDialog.setVisible(true);
	}

	
}
