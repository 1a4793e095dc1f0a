package unnamed;

import javax.swing.JToggleButton;

/**
 * Button model of a StyledCheckBox. A selection change from outside (a click) goes through the
 * check box, so the box returns to its default style; changes made by the style itself are kept.
 */
final class StyledButtonModel extends JToggleButton.ToggleButtonModel
{
	private StyledCheckBox owner;

	StyledButtonModel(StyledCheckBox owner)
	{
		this.owner = owner;
	}

	@Override
	public final void setSelected(boolean b)
	{
		if (owner.updating)
			super.setSelected(b);
		else
			owner.setSelected(b);
	}
}
