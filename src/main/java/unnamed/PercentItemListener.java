/*
 * Enables the print dialog's scale slider and percent field only while the percent-of-normal-size
 * radio is selected, and disables both when it is deselected.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PercentItemListener implements ItemListener {

  private PrintDialog dialog;

  PercentItemListener(PrintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void itemStateChanged(ItemEvent evt) {
    boolean selected = evt.getStateChange() == ItemEvent.SELECTED;
    dialog.scaleSlider.setEnabled(selected);
    dialog.scaleField.setEnabled(selected);
  }
}
