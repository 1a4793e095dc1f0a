/*
 * Keeps the button armed for as long as it is pressed, ignoring any request to disarm it
 * meanwhile.
 */
package unnamed;

import javax.swing.DefaultButtonModel;

final class PressArmedButtonModel extends DefaultButtonModel
{
  PressArmedButtonModel(ComboArrowButton paramComboArrowButton)
  {
  }

  public final void setArmed(boolean b)
  {
    super.setArmed(isPressed() ? true : b);
  }
}
