package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Add and Close button event to the dialog.
 */
final class AddCloseListener implements ActionListener
{

	private AddTagsDialog owner;
	
	AddCloseListener(AddTagsDialog dialog)
	{
		this.owner = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		AddTagsDialog.onAddAndClose(this.owner, e);
	}
	
}
