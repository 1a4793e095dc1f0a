/*
 * Opens the "ADD_TAGS" help topic on every action, and never uses the dialog passed to it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddTagsListener implements ActionListener
{
	AddTagsListener(AddTagsDialog dialog)
	{
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		HelpManager.showTopic("ADD_TAGS");
	}
}
