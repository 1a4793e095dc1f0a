/*
 * Recomputes the add tags dialog's characters field whenever the watched component loses focus;
 * gaining focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class RefreshOnFocusListener implements FocusListener
{

	private AddTagsDialog owner;
	
	RefreshOnFocusListener(AddTagsDialog dialog)
	{
		this.owner = dialog;
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	@Override
	public final void focusGained(FocusEvent arg0)
	{
		// nothing
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	@Override
	public final void focusLost(FocusEvent arg0)
	{
		AddTagsDialog.updateCharactersField(this.owner);
	}
	
}
