package unnamed;

import com.jidesoft.swing.JideButton;

import java.awt.event.MouseListener;

/* HiddenToolbarButton creates a button that ignores added mouse listeners and can't have focus */
final class HiddenToolbarButton extends JideButton
{
  HiddenToolbarButton(DayChooser owner) { }

  /**
   * Listeners added by the UI delegate are dropped too, not only the callers' ones.
   */
  public final void addMouseListener(MouseListener mouseListener) { }

  public final boolean isFocusable() { return false; }
}
