/*
 * Any change event refreshes the editor's controls and then its table, through its static helpers.
 * This is the same order that follows a function code change.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MWX_Editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class MwxEditorChangeListener implements ChangeListener {

    private AdcInst_MWX_Editor editor;

    public MwxEditorChangeListener(final AdcInst_MWX_Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void stateChanged(final ChangeEvent evt) {
        AdcInst_MWX_Editor.updateControls(this.editor);
        AdcInst_MWX_Editor.updateTable(this.editor);
    }

}
