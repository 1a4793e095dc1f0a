package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;

/**
 * Closing the dialog's window clicks its close button, unless the glass pane is blocking input.
 */
final class ClosingWindowAdapter extends WindowAdapter
{
	private BaseDialog owner;
	private AbstractButton button;

	ClosingWindowAdapter(BaseDialog owner, AbstractButton button)
	{
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final void windowClosing(WindowEvent e)
	{
		if (!owner.glassPane.isHeld())
			button.doClick();
	}
}
