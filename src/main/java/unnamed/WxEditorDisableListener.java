/*
 * Handles a button action by switching the WX editor's enable flag off and then calling
 * refreshState. The flag is set first, so the refresh already sees the new value.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_WX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class WxEditorDisableListener implements ActionListener
{
   /** Reference to the base editor. */
   private AdcInst_WX_Editor editor = null;

   public WxEditorDisableListener(final AdcInst_WX_Editor _editor)
   {
      this.editor = _editor;
   }

   public final void actionPerformed(final ActionEvent _event)
   {
      this.editor.setWxEnabled(false);
      this.editor.refreshState();
   }
}
