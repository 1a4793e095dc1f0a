package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * A focus adapter forwarding focus events to an
 * {@link AdcInst_MATH_Editor}.
 */
public final class  EditorFocusAdapter
  extends FocusAdapter
{

  private AdcInst_MATH_Editor editor;

  public EditorFocusAdapter(AdcInst_MATH_Editor editor)
  {
    super();
    this.editor = editor;
  }

  /**
   * Focus gain and loss each go to a separate static formula handler, with the stored editor and
   * the raw event.
   */
  public final void focusGained(FocusEvent e)
  {
    AdcInst_MATH_Editor.onFormulaFocusGained(editor, e);
  }

  /**
   * Implement the focus lost callback.
   *
   * @param e the focus adapter event object.
   */
  public final void focusLost(FocusEvent e)
  {
    AdcInst_MATH_Editor.onFormulaFocusLost(editor, e);
  }

} // end of class EditorFocusAdapter
