/*
 * Focus listener that selects all text of the component gaining focus, so typing replaces it; the
 * event source must be a JTextField. The editor argument is not kept.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AR2D_Editor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public final class SelectAllOnFocusListener
  implements FocusListener
{
  public SelectAllOnFocusListener(AdcInst_AR2D_Editor paramAdcInst_AR2D_Editor)
  {
  }

  @Override
  public final void focusGained(FocusEvent paramFocusEvent)
  {
    ((JTextField)paramFocusEvent.getSource()).selectAll();
  }

  @Override
  public final void focusLost(FocusEvent paramFocusEvent)
  {
  }
}
