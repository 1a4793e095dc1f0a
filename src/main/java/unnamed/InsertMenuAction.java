package unnamed;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.SwingUtilities;

/**
 * Performs an insert on the component that owns the focus.
 */
public final class InsertMenuAction extends BaseAction {

	static private InsertMenuAction instance = null;

	/**
	 * Returns a common instance of this action.
	 */
	static public synchronized InsertMenuAction getInstance() {
		if (instance == null)
			instance = new InsertMenuAction();
		return instance;
	}

	/**
	 * Creates an insert action and initializes the name.
	 */
	protected InsertMenuAction() {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "INSERT_MI"));
	}

	@Override
	public final void perform(ActionEvent event) {
		try {
			KeyboardFocusManager focusMan = KeyboardFocusManager.getCurrentKeyboardFocusManager();
			Component currentEditor = focusMan.getPermanentFocusOwner();

			// Focus inside a GridComponent is redirected to its enclosing JDesktopPane; without
			// one the result is null and nothing is inserted.
			if (currentEditor instanceof GridComponent)
				currentEditor = SwingUtilities.getAncestorOfClass(JDesktopPane.class, currentEditor);

			if (currentEditor instanceof JComponent) {
				// perform inserting a new element for this component
				Action action = new InsertRungAction();
				// The caller's event is changed so the insert action sees the chosen component as
				// its source.
				event.setSource(currentEditor);
				action.actionPerformed(event);
			}
		}
		catch (Exception e) {
			AppLogger.logError(e);
		}
	}

}
