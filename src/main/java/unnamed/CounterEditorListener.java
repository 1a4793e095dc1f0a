/*
 * Forwards every action event it receives to the counter instruction editor given at construction
 * by calling its handleAction method; the event object itself is not passed on.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CNT_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class CounterEditorListener implements ActionListener {
    private AdcInst_CNT_Editor editor;


    public CounterEditorListener(AdcInst_CNT_Editor editor) {
        this.editor = editor;
    }


    @Override
    public final void actionPerformed(ActionEvent event) {
        editor.handleAction();
    }
}
