package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Add button event to the dialog.
 */
final class AddListener implements ActionListener
{

	private AddTagsDialog owner;
	
	AddListener(AddTagsDialog dialog)
	{
		this.owner = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		AddTagsDialog.onAdd(this.owner, e);
	}
	
}
