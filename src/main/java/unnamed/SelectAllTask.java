/*
 * Selects all text in the owner combo's editor field; the cast requires that editor component to
 * be a JTextField.
 */
package unnamed;

import javax.swing.JTextField;

final class SelectAllTask
  implements Runnable
{
  private ComboFieldEditor owner;
  
  SelectAllTask(ComboFieldEditor owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    JTextField element = (JTextField)owner.editor.getEditor().getEditorComponent();
    element.selectAll();
  }
}
