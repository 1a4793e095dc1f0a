package unnamed;

import javax.swing.FocusManager;
import javax.swing.JPanel;

public final class ModalBlockerPanel extends JPanel
{
	private int holdCount = 0;

	private ConsumingMouseAdapter mouseBlocker = new ConsumingMouseAdapter(this);

	private ComponentDescendantKeyFilter keyFilter = new ComponentDescendantKeyFilter(this);

	public ModalBlockerPanel()
	{
		setVisible(false);
		setOpaque(false);
		// With a mouse listener the panel receives clicks over its area instead of components
		// beneath it.
		addMouseListener(mouseBlocker);
	}

	// Adds or releases a hold; the panel is shown and filters key events while held.
	public final void setHoldVisible(boolean arg)
	{
		if (arg)
		{
			holdCount++;
			// Only the first hold shows the panel and adds the key filter; nested holds just
			// count.
			if (holdCount == 1)
			{
				setVisible(true);
				FocusManager.getCurrentManager().addKeyEventDispatcher(keyFilter);
			}
		}
		else if (holdCount > 0)
		{
			// Releasing with no hold is ignored, so the count never goes negative.
			if (--holdCount == 0)
			{
				FocusManager.getCurrentManager().removeKeyEventDispatcher(keyFilter);
				setVisible(false);
			}
		}
	}

	// Visibility only follows the hold state.
	@Override
	public final void setVisible(boolean visible)
	{
		// Block invisible call if a hold exists, and
		// vice-versa.
		if ((visible ^ holdCount <= 0))
		{
			super.setVisible(visible);
		}
	}

	public final boolean isHeld()
	{
		if (holdCount > 0)
		{
			return true;
		}
		return false;
	}
}
