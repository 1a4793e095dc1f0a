/*
 * Lazily creates one shared action; the synchronized getter makes concurrent first calls receive
 * the same instance. The action starts disabled, and its enabled state is left to two
 * ActionEnablement registrations on the main frame. Performing it builds an ImportExportDialog
 * over the main frame and shows it.
 */
package unnamed;

import java.awt.event.ActionEvent;

/**
 * Opens the dialog for importing rung comments.
 */
public final class ImportRungCommentsAction extends BaseAction {

	private static ImportRungCommentsAction instance = null;

	public static synchronized ImportRungCommentsAction getInstance() {
		if (instance == null) {
			instance = new ImportRungCommentsAction();
			return instance;
		}
		else {
			return instance;
		}
	}

	protected ImportRungCommentsAction() {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "IMPORT_RUNG_COMMENTS"));
		setEnabled(false);
		ActionEnablement.register(WindowUtils.getMainFrame(), 11, 4, 0xffffff9c, this);
		ActionEnablement.register(WindowUtils.getMainFrame(), 54, 2, 1, this);
	}

	@Override
	public final void perform(ActionEvent ae) {
		ImportExportDialog dialog = new ImportExportDialog(WindowUtils.getMainFrame(), 2, true);
		dialog.setVisible(true);
	}

}
