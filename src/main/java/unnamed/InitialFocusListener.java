package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;

/**
 * Gives the input field the focus once the prompt dialog is open.
 */
final class InitialFocusListener extends WindowAdapter
{
	private JComponent focusTarget;

	InitialFocusListener(InsertRungsBeforeAction owner, JComponent focusTarget)
	{
		this.focusTarget = focusTarget;
	}

	@Override
	public final void windowOpened(WindowEvent e)
	{
		this.focusTarget.requestFocusInWindow();
	}
}
