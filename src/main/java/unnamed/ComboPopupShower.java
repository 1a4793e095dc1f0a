/*
 * Opens the drop-down list of the owner view's editor panel component; that component must be a
 * JComboBox or the cast fails.
 */
package unnamed;

import javax.swing.JComboBox;

final class ComboPopupShower implements Runnable {
	ComboPopupShower( final ComponentShownAdapter owner ) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		( (JComboBox) this.owner.view.editorPanel.getComponent() ).showPopup();
	}

	private ComponentShownAdapter owner;
}
