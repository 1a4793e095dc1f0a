/*
 * Forwards every action event to the given editor's handleAction method; the event object itself
 * is never read.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_LCD_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class EditorActionListener implements ActionListener {

    private AdcInst_LCD_Editor editor;


    public EditorActionListener(AdcInst_LCD_Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.editor.handleAction();
    }
}
