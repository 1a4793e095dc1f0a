package unnamed;

import javax.swing.JTextField;

/**
 * JTextField that uses a LengthLimitedDocument as its model.
 *
 */
public final class ConfigurableTextField extends JTextField {

	private LengthLimitedDocument document;
	
	/**
	 * Instance creator - empty text field with a restrictive Document model.
	 */
	public ConfigurableTextField() {
		super();
		document = new LengthLimitedDocument();
		// Replaces the default model, so all text entered goes through LengthLimitedDocument.
		this.setDocument(document);
	}
	
	/**
	 * Retrieve the text stored in this field.
	 * @return the text of the field.
	 */
	@Override
	public final String getText() {
		// Only forwards to JTextField, so the text is read back from the LengthLimitedDocument.
		return super.getText();
	}
}
