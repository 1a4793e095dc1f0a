/*
 * Builds a menu titled from the WIRE_MENU resource text and fills it with five shared action
 * instances in a fixed order.
 */
package unnamed;

import com.jidesoft.swing.JideMenu;

public final class WireMenu extends JideMenu
{
  public WireMenu(EditMenu editMenu)
  {
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "WIRE_MENU"));
    add(ToOutputAction.getInstance());
    add(MoveUpAction.getInstance());
    add(RungDownAction.getInstance());
    add(LeftArrowAction.getInstance());
    add(RightArrowAction.getInstance4());
  }
}
