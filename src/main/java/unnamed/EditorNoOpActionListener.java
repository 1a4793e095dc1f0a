/*
 * Action listener for the editor whose handler ignores every event, so the action it is attached
 * to has no effect.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MWX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class EditorNoOpActionListener implements ActionListener {

    private AdcInst_MWX_Editor editor;

    public EditorNoOpActionListener(final AdcInst_MWX_Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // do nothing
    }

}
