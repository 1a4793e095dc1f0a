/*
 * Action listener that, on any action event, flags the held RX instruction editor as modified and
 * then asks it to refresh its fields.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_RX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * Marks the editor as modified and refreshes its fields.
 *
 */
public final class EditorApplyListener
  implements ActionListener
{
  private AdcInst_RX_Editor editor;

  public EditorApplyListener(AdcInst_RX_Editor ie)
  {
    this.editor = ie;
  }

  @Override
  public final void actionPerformed(ActionEvent ae)
  {
    this.editor.setModified(true);
    this.editor.refreshFields();
  }
}
