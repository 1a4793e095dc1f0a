/*
 * A clipboard action that cuts through Swing's shared cut action, is usable only while a slot is
 * configured, and registers with PlcManager for property changes when built.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.TransferHandler;

@SuppressWarnings("all")
final class CutAction extends ClipboardAction
{
	CutAction(String title)
	{
	    super(title);
	    PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}
	
	@Override
	public final void perform(ActionEvent e)
	{
		// The shared cut action works on the event's source component, so that component's
		// TransferHandler decides what is removed.
		TransferHandler.getCutAction().actionPerformed(e);
	}

	@Override
	public final boolean isUsable()
	{
		return (isSlotConfigured() && super.isUsable());
	}
}
