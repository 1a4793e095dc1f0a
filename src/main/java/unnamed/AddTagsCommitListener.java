/*
 * Hands each action event, together with the owning dialog, to AddTagsDialog.onCancel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddTagsCommitListener implements ActionListener
{

	private AddTagsDialog owner;
	
	AddTagsCommitListener(AddTagsDialog dialog)
	{
		this.owner = dialog;
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
	 * )
	 */
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		AddTagsDialog.onCancel(this.owner, e);
	}
	
}
