/*
 * Forwards each action event to the owning dialog's search method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddTagsSearchListener implements ActionListener
{

	private AddTagsDialog owner;
	
	AddTagsSearchListener(AddTagsDialog dialog)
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
		this.owner.search(e);
	}
	
}
