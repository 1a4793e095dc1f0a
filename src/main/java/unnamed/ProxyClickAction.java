package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

//
// Clicks the wrapped button unless the owner's glass pane is blocking input

final class ProxyClickAction
  extends AbstractAction
{
  private AbstractButton button;

  private BaseDialog owner;

  ProxyClickAction(BaseDialog owner, AbstractButton button)
  {
    this.owner = owner;
    this.button   = button;
  }

  @Override
  public final void actionPerformed(ActionEvent actionEvent)
  {
    // While the glass pane blocks, the shortcut does nothing, so the button cannot fire behind it.
    if (!owner.glassPane.isHeld())
      button.doClick();
  }
}
