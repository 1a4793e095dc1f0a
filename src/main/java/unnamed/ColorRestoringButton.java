package unnamed;

import java.awt.Color;

import javax.swing.JButton;

// This subclass of JButton exists solely for the purpose of preserving a
// button's enabled color
final class ColorRestoringButton extends JButton
{
	private Color enabledForeground;

	ColorRestoringButton(UpgradeDialog dialog, String text)
	{
		super(text);
		// Captured once at construction; setEnabled(true) always restores this color, not any
		// foreground set later.
		this.enabledForeground = getForeground();
	}

	@Override
	public final void setEnabled(boolean enabled)
	{
		setForeground(enabled ? enabledForeground : getBackground().darker());
		super.setEnabled(enabled);
	}
}
