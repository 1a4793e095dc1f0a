/*
 * Marks the RX instruction editor as not dirty and then refreshes it whenever the action fires.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_RX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class RxEditorDiscardListener implements ActionListener {
   private AdcInst_RX_Editor editor;

   public RxEditorDiscardListener(AdcInst_RX_Editor ed) {
      this.editor = ed;
   }

   public final void actionPerformed(ActionEvent evt) {
      // The flag is cleared before refresh, so the refresh runs with the editor already marked
      // clean.
      this.editor.setDirty(false);
      this.editor.refresh();
   }
}
