/*
 * Shift+Down edit action, shared as one lazily created instance, that forwards its events to
 * SelectionAdjustAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public final class DownArrowAction extends EditAction
{
	private static DownArrowAction instance = null;

	/**
	 * Synchronized so that concurrent first calls cannot each build a separate instance.
	 */
	public static synchronized DownArrowAction getInstance()
	{
		if (null == instance)
		{
			instance = new DownArrowAction();
		}

		return instance;
	}

	protected DownArrowAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "DOWN_MI"));
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK));
	}

	@Override
	public final void perform(ActionEvent e)
	{
		dispatchAction(SelectionAdjustAction.class, e);
	}
}
