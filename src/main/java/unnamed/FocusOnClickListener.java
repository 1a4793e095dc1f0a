/*
 * Moves keyboard focus to the owner panel's field on any mouse press.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FocusOnClickListener extends MouseAdapter {
  private NumericValuePanel owner;
  
  FocusOnClickListener(NumericValuePanel owner, ConfigDialogBase base) {
    this.owner = owner;
  }
  
  public final void mousePressed(MouseEvent event) {
    this.owner.field.requestFocusInWindow();
  }
}
