/*
 * Connects an action source to AdcInst_MATH_Editor.insertFunction, calling it with the stored
 * editor and the incoming event each time.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class MathEditorActionForwarderB implements ActionListener
{
 
  private AdcInst_MATH_Editor editor;
  
  public MathEditorActionForwarderB(AdcInst_MATH_Editor e) {
    editor = e;
  }
      
  /**
   * Performs no work itself; the static handler does everything.
   */
  public final void actionPerformed(ActionEvent event)
  {
    AdcInst_MATH_Editor.insertFunction(editor, event);
  }
  
}
