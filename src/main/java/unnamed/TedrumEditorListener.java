package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TEDRUM_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns a button click into a call to
 * {@link AdcInst_TEDRUM_Editor#toggleEntryMode()}.
 */
public final class TedrumEditorListener implements ActionListener {

    private AdcInst_TEDRUM_Editor editor;

    /**
     * Creates a listener bound to the given TEDRUM editor.
     *
     * @param e the owning editor instance
     */
    public TedrumEditorListener(final AdcInst_TEDRUM_Editor e) {
        // A null editor is accepted here and only fails when the first click arrives.
        editor = e;
    }

    /**
     * Toggles the editor entry mode in response to the button click.
     *
     * @param event the action event fired by the button
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // The event is not inspected, so any source wired to this listener toggles the mode.
        editor.toggleEntryMode();
    }
}
