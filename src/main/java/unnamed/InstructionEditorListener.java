/*
 * Routes action events from the RX editor's controls to the matching editor update, choosing first
 * by the source component's type and then by its component name.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_RX_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 *
 * Listener for changes on the RX instruction editor options
 *
 */
public final class InstructionEditorListener
  implements ActionListener
{
  private AdcInst_RX_Editor editor;

  public InstructionEditorListener(AdcInst_RX_Editor ce)
  {
    editor = ce;
  }

  @Override
  public final void actionPerformed(ActionEvent ae)
  {
    if (ae.getSource() instanceof JRadioButton)
    {
       JRadioButton rb = (JRadioButton)ae.getSource();
       String source = rb.getName();
       // Each radio button pair shares one update call; a radio button or check box with any other
       // name triggers nothing.
       if ("ethernetPortOpt".equals(source) || "serialPortOpt".equals(source))
         editor.updatePortType();
       else if ("seqOpt".equals(source) || "nonSeqOpt".equals(source))
         editor.updateSequenceMode();
    }
    else if (ae.getSource() instanceof BoolCheckBox)
    {
      BoolCheckBox item = (BoolCheckBox)ae.getSource();
      String source = item.getName();
      if ("autoPollingChkbx".equals(source))
        editor.updateAutoPolling();
      else if ("skipExecPercChkbx".equals(source))
        editor.updateExecutionOptions();
    }
    else if (ae.getSource() instanceof ValueComboBox)
    {
      // Any combo box event, whatever the box's name, counts as an execution option change.
      editor.updateExecutionOptions();
    }
  }
}
