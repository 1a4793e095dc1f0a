package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

/**
 * Schedules a ComboPopupShower whenever the component is shown.
 *
 */
final class ComponentShownAdapter extends ComponentAdapter {
	
	final ShortCutEditorAction view;

	/**
	 * @param view The owning ShortCutEditorAction
	 */
	ComponentShownAdapter(ShortCutEditorAction view) {
		this.view = view;
	}

	/**
	 * Schedules the ComboPopupShower on the event dispatch thread.
	 * @param ce The Component Event that trigged this.
	 */
	@Override
	public final void componentShown(ComponentEvent ce) {
		// Deferred with invokeLater so the popup is shown only after the current show event has
		// finished on the event thread.
		SwingUtilities.invokeLater(new ComboPopupShower(this));
	}	

}
