/*
 * Change listener on the MRX editor's count spinner that refreshes the editor's entries after each
 * change. Null values and values above getMaxCount(false) are ignored, and any other value must be
 * an Integer.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MRX_Editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class SpinnerChangeListener
  implements ChangeListener
{
  private AdcInst_MRX_Editor editor;

  public SpinnerChangeListener(AdcInst_MRX_Editor paramAdcInst_MRX_Editor)
  {
    this.editor = paramAdcInst_MRX_Editor;
  }

  @Override
  public final void stateChanged(ChangeEvent paramChangeEvent)
  {
    if (this.editor.countSpinner.getValue() != null)
    {
      int i = ((Integer)this.editor.countSpinner.getValue()).intValue();
      AdcInst_MRX_Editor localAdcInst_MRX_Editor2;
      if (i <= (localAdcInst_MRX_Editor2 = this.editor).getMaxCount(false))
        AdcInst_MRX_Editor.updateEntries(this.editor);
    }
  }
}
