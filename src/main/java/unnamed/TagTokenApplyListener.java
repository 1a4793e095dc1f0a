/*
 * Action listener that reports unrecognized tokens from a math editor's formula. Then, if the
 * editor's operands and input pass validation, it marks the edited instruction in use and closes
 * the editor. Token reporting only prints to standard output and has no effect on whether the
 * editor closes.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TagTokenApplyListener implements ActionListener {

    private AdcInst_MATH_Editor editor;

    public TagTokenApplyListener(AdcInst_MATH_Editor adcinst_math_editor) {
        editor = adcinst_math_editor;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        List list = (List) AdcInst_MATH_Editor.getFormulaPane(editor)
                .getValue();
        // A null or empty formula list skips token reporting but still goes on to validation.
        if (list != null && list.size() != 0) {
            Object obj;

            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                // Non-string entries are skipped. Each string is split, and the tokens that fail
                // checkTokenQuietly are gathered.
                if ((obj = iterator.next()) instanceof String) {
                    String as[] = AdcInst_MATH_Editor.splitTokens(editor,
                            (String) obj);
                    LinkedList linkedlist = new LinkedList();
                    int i = as.length;

                    for (int k = 0; k < i; k++) {
                        String s = as[k];
                        if (!AdcInst_MATH_Editor.checkTokenQuietly(editor, s)) {
                            linkedlist.add(s);
                        }
                    }

                    if (!linkedlist.isEmpty()) {
                        String s2;

                        // The println sits in the update clause, so it runs after each token is
                        // read and prints one line per token.
                        for (Iterator iterator2 = linkedlist.iterator(); iterator2
                                .hasNext(); System.out
                                .println((new StringBuffer())
                                        .append("New Tag Token = ")
                                        .append(s2).toString())) {
                            s2 = (String) iterator2.next();
                        }

                    }
                }
            }

        }

        OperandTagValidator tagValidator2 = new OperandTagValidator(editor,
                editor.createItems(), editor.getItems());
        // The && short-circuits, so isInputValid runs only after validate succeeds; if either
        // fails, the editor stays open.
        if (tagValidator2.validate() && editor.isInputValid()) {
            editor.instruction.inUse(true);
            editor.dispose();
        }
    }
}
