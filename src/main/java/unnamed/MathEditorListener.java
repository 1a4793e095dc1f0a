package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events from the math editor to the editor's
 * operator insertion handler.
 */
public final class MathEditorListener implements ActionListener {

    private AdcInst_MATH_Editor editor;

    /**
     * Creates a listener bound to the given math editor.
     *
     * @param e the owning math editor instance
     */
    public MathEditorListener(final AdcInst_MATH_Editor e) {
        // A null editor is accepted here and only fails on the first action.
        editor = e;
    }

    /**
     * Delegates the action to the editor.
     *
     * @param event the action event
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // The bound editor is passed to the static insertOperator together with the event; this
        // listener keeps no other state.
        AdcInst_MATH_Editor.insertOperator(editor, event);
    }
}
