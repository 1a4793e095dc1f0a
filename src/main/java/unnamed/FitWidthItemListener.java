/*
 * Keeps PrintDialog.fitWidth equal to the fit-width radio button's state, updating it on every
 * select and deselect event.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FitWidthItemListener implements ItemListener {

  private PrintDialog dialog;

  FitWidthItemListener(PrintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void itemStateChanged(ItemEvent evt) {
    dialog.fitWidth = evt.getStateChange() == ItemEvent.SELECTED;
  }
}
