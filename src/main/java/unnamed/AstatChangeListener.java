/*
 * Forwards combo-box actions to the ASTAT editor, which then updates its operand row; events from
 * any other source are ignored.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ASTAT_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AstatChangeListener implements ActionListener {
  private AdcInst_ASTAT_Editor editor;

  public AstatChangeListener(AdcInst_ASTAT_Editor editor) {      this.editor = editor;}

  public final void actionPerformed(ActionEvent event)
  {
    if ((event.getSource() instanceof OperandComboBox))
      this.editor.updateOperand(this.editor.operandRow, true);
  }
}
