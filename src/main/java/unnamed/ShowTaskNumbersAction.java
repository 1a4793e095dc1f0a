package unnamed;

import java.awt.event.ActionEvent;

/** Changes showing and hiding task numbers. */
public final class ShowTaskNumbersAction extends BaseAction {
	private static ShowTaskNumbersAction instance = null;

	/** Get singleton instance */
	public final static synchronized ShowTaskNumbersAction getInstance() {
		if (instance == null) {
			instance = new ShowTaskNumbersAction();
		} 
		return instance;
	}

	/** Constructor */
	private ShowTaskNumbersAction() {
		super("Show Task Numbers");
		putValue("SHORTNAME", "Task Numbers");
		checkEnabled = true;
		setSelected2(false);
	}

	/** Toggles whether task numbers are shown. */
	public final void perform (ActionEvent e) {
		// Each run flips the selection; it starts deselected.
		setSelected2(! getSelected());
	}
}
