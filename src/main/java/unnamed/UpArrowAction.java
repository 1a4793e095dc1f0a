package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Select > Up: extends the rung selection to the previous rung.
 */
public final class UpArrowAction extends EditAction
{
	private static UpArrowAction instance = null;

	public static synchronized UpArrowAction getInstance()
	{
		if (null == instance)
		{
			instance = new UpArrowAction();
		}

		return instance;
	}

	protected UpArrowAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "UP_MI"));
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.SHIFT_MASK));
	}

	@Override
	public final void perform(ActionEvent e)
	{
		// The event is forwarded to the grid's RowSelectionAdjuster.
		dispatchAction(RowSelectionAdjuster.class, e);
	}
}
