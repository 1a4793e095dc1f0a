/*
 * Command bar titled "Layout Toolbar" with a painted border, holding two toggle buttons, each
 * bound to the action returned by its class's getInstance.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

public final class LayoutToolbar extends HideTextCommandBar {

  public LayoutToolbar() {
    super("Layout Toolbar");
	Font buttonFont = new Font("SanSerif",Font.PLAIN,10);
	setBorderPainted(true);
	Dimension d = new Dimension(11, 2);
	add(new ToggleActionButton(LockLayoutAction.getInstance()));
	add(new ToggleActionButton(DesktopToggleAction.getInstance()));
  }
}
