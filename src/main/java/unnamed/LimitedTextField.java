/*
 * Right-aligned text field whose document is a NumericTextFilter; setMaxLength writes its limit
 * into that filter's decimalDigits field.
 */
package unnamed;

import javax.swing.JTextField;

public final class LimitedTextField extends JTextField
{
	private NumericTextFilter document;

	public LimitedTextField()
	{
		super();
		this.document = new NumericTextFilter();
		setDocument(this.document);
		setHorizontalAlignment(JTextField.RIGHT);
	}

	public final void setMaxLength(int maxLength)
	{
		this.document.decimalDigits = maxLength;
	}
}
