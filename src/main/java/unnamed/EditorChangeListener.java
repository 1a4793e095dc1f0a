/*
 * Change listener that, on every state change, has the MRX editor recompute its address range and
 * then its length, in that order.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MRX_Editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class EditorChangeListener implements ChangeListener {

    private AdcInst_MRX_Editor editor;

    public EditorChangeListener(AdcInst_MRX_Editor m) {
      editor = m;
    }

    public final void stateChanged(ChangeEvent e) {
	  AdcInst_MRX_Editor.refreshAddressRange(editor);
	  AdcInst_MRX_Editor.refreshLength(editor);
    }
}
