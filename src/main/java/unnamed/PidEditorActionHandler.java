/*
 * Routes action events from the PID editor's buttons and fields to the matching editor method by
 * comparing the event source with each editor component by identity.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_PID_Editor;

/** Handles action events for an AdcInst_PID_Editor instance. */
public final class PidEditorActionHandler implements java.awt.event.ActionListener {
  /** A reference to the AdcInst_PID_Editor instance which this action listener serves. */
  private AdcInst_PID_Editor editor;

  public PidEditorActionHandler(final AdcInst_PID_Editor variable) {
    editor = variable;
  }

  @Override
  public final void actionPerformed(final java.awt.event.ActionEvent variable) {
    // Sources are checked in order and only the first match runs; events from any other component
    // are ignored.
    if (variable.getSource() == (editor).okButton) {
      editor.onOk();
    }
    else if ((variable.getSource() == (editor).cancelButton)) {
      editor.onCancel();
    }
    else if ((variable.getSource() == (editor).helpButton)) {
      editor.onHelp();
    }
    else if ((variable.getSource() == (editor).processVariableButton) || (variable.getSource() == (editor).processVariableField)) {
      editor.selectProcessVariable();
    }
    else if ((variable.getSource() == (editor).controlVariableButton) || (variable.getSource() == (editor).controlVariableField)) {
      editor.selectControlVariable();
    }
    else if ((variable.getSource() == (editor).setpointButton)) {
      editor.selectSetpoint();
    }
    else if ((variable.getSource() == (editor).outputButton)) {
      editor.selectOutput();
    }
  }

}
