/*
 * Action listener tied to one AdcInst_MATH_Editor; it keeps no state beyond that editor, which it
 * passes with each event to the editor class's static toggleKeypad method.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class MathKeypadToggleListener implements ActionListener {

    private AdcInst_MATH_Editor editor;

    public MathKeypadToggleListener(AdcInst_MATH_Editor adcinst_math_editor) {
        editor = adcinst_math_editor;
    }

    /**
     * Every action event goes unchanged to the editor's keypad toggle.
     */
    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        AdcInst_MATH_Editor.toggleKeypad(editor, actionevent);
    }
}
