package unnamed;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class NamedTextField extends JTextField implements ValueControl
{
	protected String currentValue=null;
	protected	String initialValue=null;
	
	/**
	 * Constructs a JTextField that is 8 characters in length
	 */
	public NamedTextField()
	{
		this(8);
	}
	
	/**
	 * Constructs a JTextField of given length
	 * @param columns
	 */
	public NamedTextField(int columns)
	{
		super();
		setColumns(columns);
		// The length-limited document is set after construction. setMaxLength has no effect if a
		// different document replaces it later.
		setDocument(new LengthLimitedDocument());
	}
	
	/**
	 * Sets the maximum length of the field
	 * @param maxLength
	 */
	public void setMaxLength(int maxLength)
	{
		Document doc=getDocument();
		if(doc instanceof LengthLimitedDocument)
			((LengthLimitedDocument)doc).maxLength=maxLength;
	}

	/**
	 * @return the text in the field
	 */
	public Object getValue()
	{
		return getText();
	}

	/**
	 * @return the current default value
	 */
	public Object getDefaultValue()
	{
		return currentValue;
	}

	/**
	 * Sets the default value for the field
	 * @param value the value to set
	 */
	public void setDefaultValue(Object value)
	{
		// Null is stored as an empty string, so isEnabled3 compares against "" rather than null.
		currentValue = (value == null) ? "" : value.toString();
		setValue(currentValue);
	}

	/**
	 * Sets the component text
	 * @param value the value to set
	 */
	public void setValue(Object value)
	{
		initialValue = (value == null) ? "" : value.toString();
		setText(initialValue);
	}

	/**
	 * @return true if the text differs from the default value
	 */
	public boolean isEnabled3()
	{
		// Compares with the value from setDefaultValue, not the last setValue. Returns true before
		// any default is set, because currentValue is then null.
		return !getText().equals(currentValue);
	}

	/**
	 * Stub method
	 */
	public void refresh()
	{
	}
}
