/*
 * A clipboard action that copies through Swing's shared copy action and is usable only while a
 * slot is configured.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.TransferHandler;

@SuppressWarnings("all")
final class CopyAction extends ClipboardAction
{
	CopyAction(String title)
	{
	    super(title);
	}
	
	@Override
	public final void perform(ActionEvent e)
	{
		// TransferHandler.getCopyAction acts on the component that is the source of the event.
		TransferHandler.getCopyAction().actionPerformed(e);
	}
		
	@Override
	public final boolean isUsable()
	{
		// The slot check runs first and short-circuits the base class conditions.
		return (isSlotConfigured() && super.isUsable());
	}
}
