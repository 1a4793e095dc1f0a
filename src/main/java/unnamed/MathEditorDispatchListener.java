/*
 * Routes each action event to AdcInst_MATH_Editor.insertOperator rather than insertFunction,
 * handing over the editor stored when the listener was built.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class MathEditorDispatchListener implements ActionListener {
	
    @Override
    public final void actionPerformed(ActionEvent ae) {
        AdcInst_MATH_Editor.insertOperator(enclosingEditor, ae);
    }

    public MathEditorDispatchListener(AdcInst_MATH_Editor editor) {
        enclosingEditor = editor;
    }
    
    private AdcInst_MATH_Editor enclosingEditor;

}
