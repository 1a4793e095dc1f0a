/*
 * Focus listener that makes the MRX editor commit its values each time the watched component loses
 * focus; gaining focus does nothing.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MRX_Editor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public final class CommitOnFocusLostListener
  implements FocusListener
{
  private AdcInst_MRX_Editor editor;

  public CommitOnFocusLostListener(AdcInst_MRX_Editor paramAdcInst_MRX_Editor)
  {
    this.editor = paramAdcInst_MRX_Editor;
  }

  @Override
  public final void focusGained(FocusEvent paramFocusEvent)
  {
  }

  @Override
  public final void focusLost(FocusEvent paramFocusEvent)
  {
    this.editor.commitValues();
  }
}
