/*
 * Forwards each action event, together with the editor given at construction, to the static
 * AdcInst_MATH_Editor.insertOperator, which does all the work; the listener holds no other state.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class MathEditorActionSeven implements ActionListener {
  private AdcInst_MATH_Editor _editor;

  public MathEditorActionSeven(AdcInst_MATH_Editor editor) {
     _editor = editor;
  } // end MathEditorActionSeven

  @Override
  public final void actionPerformed(ActionEvent evt)
  {   AdcInst_MATH_Editor.insertOperator(_editor,evt);
  } // end actionPerformed
}
