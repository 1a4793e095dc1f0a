/*
 * Refreshes the owner's view on every property change, but only while the options panel's monitor
 * mode is selected.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ChangeHandler implements PropertyChangeListener {
	ChangeHandler( final PanelAncestorListener owner ) {
		this.owner = owner;
	}

	@Override
	public final void propertyChange( final PropertyChangeEvent event ) {
		// Only act while monitor mode is on
		final Boolean online = this.owner.owner.optionsPanel.monitorMode.getSelected();
		// getSelected yields a Boolean that may be null; null is treated as off, and checking it
		// first avoids an unboxing failure.
		if( online != null && online ) {
			this.owner.owner.view.refresh();
		}
	}

	private PanelAncestorListener owner;
}
