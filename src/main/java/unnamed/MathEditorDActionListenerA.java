/*
 * Forwards an action event to the editor's static insertOperator handler, together with the editor
 * captured when this listener was constructed.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class MathEditorDActionListenerA implements ActionListener
{
    private AdcInst_MATH_Editor editor;
    
    public MathEditorDActionListenerA(AdcInst_MATH_Editor editorRef)
    {
        editor = editorRef;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AdcInst_MATH_Editor.insertOperator(editor, e);
    }
}
