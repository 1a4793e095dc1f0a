/*
 * Adapts a JTextArea as an editor field: a value goes in as its string, null as empty text, and
 * comes back as the area's text.
 */
package unnamed;

import javax.swing.JTextArea;

final class TextAreaField extends CellEditorAdapter
{
  private JTextArea textArea;

  TextAreaField(TextAreaCellEditor list, JTextArea area)
  {
    super(list);
    this.textArea = area;
  }

  @Override
  public final void setValue(Object value)
  {
    this.textArea.setText(value == null ? "" : value.toString());
  }

  @Override
  public final Object getValue()
  {
    return this.textArea.getText();
  }
}
