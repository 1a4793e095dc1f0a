/*
 * Forwards each action event to the owning dialog's refresh method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddTagsRefreshListener implements ActionListener
{

	private AddTagsDialog owner;
	
	AddTagsRefreshListener(AddTagsDialog dialog)
	{
		this.owner = dialog;
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.owner.refresh(e);
	}
	
}
