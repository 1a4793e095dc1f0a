/*
 * Refreshes the editor's table when its count spinner changes, but only while the spinner holds a
 * value no greater than the editor's maximum count.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MWX_Editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class EditorSpinnerListener implements ChangeListener {

    private AdcInst_MWX_Editor editor;

    public EditorSpinnerListener(final AdcInst_MWX_Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void stateChanged(final ChangeEvent evt) {
        final AdcInst_MWX_Editor editor;
        // A null or over-limit value is ignored, and the table stays as it was.
        if ((editor = this.editor).countSpinner.getValue() != null && (Integer)(this.editor).countSpinner.getValue() <= this.editor.getMaxCount(false)) {
            AdcInst_MWX_Editor.updateTable(this.editor);
        }
    }
}
