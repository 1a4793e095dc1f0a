/*
 * Updates the ASTAT editor's operand row when its value field's combo box loses focus for good.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ASTAT_Editor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;

public final class AstatFocusListener implements FocusListener
{
  private AdcInst_ASTAT_Editor editor;

  public AstatFocusListener(AdcInst_ASTAT_Editor editor)
  {
    this.editor = editor;
  }

  public final void focusLost(FocusEvent event)
  {
    // Updates only when the loss is permanent, the editor is not already updating, focus is not
    // going to a button, and the focused component's parent is the row's valueField. That parent
    // must be an OperandComboBox, or the cast throws.
    if ((!event.isTemporary()) && (!this.editor.updating) && (!(event.getOppositeComponent() instanceof JButton)))
      if (((OperandComboBox)event.getComponent().getParent()).equals(this.editor.operandRow.valueField))
        this.editor.updateOperand(this.editor.operandRow, true);
  }

  public final void focusGained(FocusEvent event)
  {
  }
}
