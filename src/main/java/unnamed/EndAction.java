/*
 * Shared menu action, bound to Ctrl+Shift+End, that hands its event to dispatchAction with
 * RungSelectionPass as the target class.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class EndAction extends EditAction
{
	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized EndAction getInstance()
	{
		if(instance==null)
					instance= new EndAction();

		return(instance);
	}
	protected EndAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions" , "END_MI"));
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_END, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
	}
	@Override
	public final void perform(ActionEvent e)
	{
		dispatchAction(RungSelectionPass.class, e);
	}
	private static EndAction instance=null;
}
