package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_PID_Editor;

/** Handles focus events for an AdcInst_PID_Editor instance. */
public final class PidEditorFocusHandler implements java.awt.event.FocusListener {
  /** A reference to the AdcInst_PID_Editor instance which this focus listener serves. */
  private AdcInst_PID_Editor editor;

  public PidEditorFocusHandler(final AdcInst_PID_Editor variable) {
    editor = variable;
  }

  /**
   * Gaining focus does nothing.
   */
  @Override
  public final void focusGained(final java.awt.event.FocusEvent variable) {}

  @Override
  public final void focusLost(final java.awt.event.FocusEvent variable) {
    // Losing focus commits all three operand entries in this order.
    editor.commitProcessVariable();
    editor.commitControlVariable();
    editor.commitSetpoint();
  }

}
