package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A key adapter forwarding key events to an
 * {@link AdcInst_MATH_Editor}.
 */
public final class EditorKeyAdapter
  extends KeyAdapter
{

  private AdcInst_MATH_Editor editor;
  
  public EditorKeyAdapter(AdcInst_MATH_Editor editor)
  {
    super();
    this.editor = editor;
  }

    /**
   * Handle a key press.
   *
   * @param e the key event object.
   */
  public final void keyPressed(KeyEvent e)
  {
    // Every key press reaches onControlSpace, not only Ctrl+Space, so any filtering happens in the
    // handler.
    AdcInst_MATH_Editor.onControlSpace(editor, e);
  }

  public final void keyTyped(KeyEvent e)
  {
    // Typed keys update the caret colour. Releases fall through to KeyAdapter's empty method.
    AdcInst_MATH_Editor.updateCaretColor(editor, e);
  }

} // end of class EditorKeyAdapter
