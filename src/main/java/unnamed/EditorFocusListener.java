/*
 * Focus listener for the editor: gaining focus does nothing, and losing focus calls the editor's
 * handleFocusLost.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MWX_Editor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public final class EditorFocusListener implements FocusListener {

    private AdcInst_MWX_Editor editor;

    public EditorFocusListener(final AdcInst_MWX_Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void focusGained(final FocusEvent evt) {
    }

    @Override
    public final void focusLost(final FocusEvent evt) {
        // The event is not inspected, so temporary focus losses trigger it too.
        final AdcInst_MWX_Editor editor;
        (editor = this.editor).handleFocusLost();
    }

}
