package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_WX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class WxEditorNoopListener implements ActionListener
{
   /** Reference to the base editor. */
   private AdcInst_WX_Editor editor = null;

   /**
    * Creates the listener.
    *
    * @param  _editor  The editor that this listener is for.
    */
   public WxEditorNoopListener(final AdcInst_WX_Editor _editor)
   {
      this.editor = _editor;
   }

   /**
    * Every event is ignored and the editor is not touched, so attaching this listener changes
    * nothing.
    */
   public final void actionPerformed(final ActionEvent _event)
   {
      // Do nothing...
   }
}
