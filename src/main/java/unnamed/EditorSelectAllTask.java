/*
 * Runnable that selects all text in the combo box's editor, whose component must be a JTextField.
 */
package unnamed;

import javax.swing.JTextField;

final class EditorSelectAllTask implements Runnable
{
 private OperandComboBox cb;

 EditorSelectAllTask(OperandComboBox cb)
 {
  this.cb = cb;

 }

 public final void run()
 {
  JTextField tField = (JTextField)cb.getEditor().getEditorComponent();

  tField.selectAll();

 }

}
