/*
 * Marks every mouse click it receives as consumed; other mouse callbacks keep MouseAdapter's empty
 * default behavior.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Consumes mouse click events.
 */

final class ConsumingMouseAdapter extends MouseAdapter
{
  ConsumingMouseAdapter(ModalBlockerPanel owner)
  {
  }

  @Override
  public final void mouseClicked(MouseEvent event)
  {
    event.consume();
  }
}
