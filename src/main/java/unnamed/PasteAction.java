/*
 * A clipboard action that pastes through Swing's shared paste action. Unlike copy and cut, it
 * needs a selected slot rather than a configured one. It registers with PlcManager for property
 * changes when built.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.TransferHandler;

@SuppressWarnings("all")
final class PasteAction extends ClipboardAction
{
	PasteAction(String title)
	{
	    super(title);
	    PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}
	
	@Override
	public final void perform(ActionEvent e)
	{
		TransferHandler.getPasteAction().actionPerformed(e);
	}
	
	@Override
	public final boolean isUsable()
	{
		// Usable only while a slot is selected and the base class conditions hold; the slot check
		// runs first.
		return (isSlotSelected() && super.isUsable());
	}
}
