/*
 * Forwards every action event it receives to the given AdcInst_COMP_Editor as a refresh() call,
 * ignoring the event's source and details.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_COMP_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class EditorRefreshListener implements ActionListener {

    private AdcInst_COMP_Editor editor;

    public EditorRefreshListener(AdcInst_COMP_Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        editor.refresh();
    }
}
