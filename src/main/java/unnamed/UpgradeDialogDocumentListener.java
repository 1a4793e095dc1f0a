/*
 * Forwards every document change, whether an insert, a removal or an attribute change, to the
 * dialog's updateUpgradeButton, so that the button state is recomputed after each edit.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class UpgradeDialogDocumentListener implements DocumentListener
{
	private UpgradeDialog owner;

	UpgradeDialogDocumentListener(UpgradeDialog dialog)
	{
		owner = dialog;
	}

	public final void insertUpdate(DocumentEvent event)
	{
		owner.updateUpgradeButton();
	}

	public final void removeUpdate(DocumentEvent event)
	{
		owner.updateUpgradeButton();
	}

	public final void changedUpdate(DocumentEvent event)
	{
		owner.updateUpgradeButton();
	}
}
