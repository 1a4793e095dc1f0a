package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_PKS_Editor;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Tells the PKS editor when cell editing stops, so it can act on the finished edit. A cancelled
 * edit is ignored.
 */
public final class PksEditorCellListener implements CellEditorListener {
   private AdcInst_PKS_Editor editor;

   public PksEditorCellListener(AdcInst_PKS_Editor editor) {
      this.editor = editor;
   }

   @Override
   public final void editingStopped(ChangeEvent event) {
      this.editor.cellEditingStopped();
   }

   @Override
   public final void editingCanceled(ChangeEvent event) {
   }
}
