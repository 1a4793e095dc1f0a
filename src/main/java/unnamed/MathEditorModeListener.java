/*
 * Action listener that sets a math editor's entry mode to formula or tag, according to the event's
 * action command; any other command is ignored.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class MathEditorModeListener implements ActionListener {

    private AdcInst_MATH_Editor editor;

    public MathEditorModeListener(AdcInst_MATH_Editor adcinst_math_editor) {
        editor = adcinst_math_editor;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        if (actionevent.getActionCommand().equals("FormulaMode")) {
            // switchEntryMode is called only when the current mode differs from the requested one,
            // so choosing the current mode again leaves it unchanged.
            if (AdcInst_MATH_Editor.getEntryMode(editor) != OperandKind.FORMULA) {
                AdcInst_MATH_Editor.switchEntryMode(editor);
            }
        } else if (actionevent.getActionCommand().equals("TagMode")
                && AdcInst_MATH_Editor.getEntryMode(editor) != OperandKind.TAG) {
            AdcInst_MATH_Editor.switchEntryMode(editor);
        }
    }
}
