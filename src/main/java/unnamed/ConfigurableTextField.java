package unnamed;

import javax.swing.JTextField;

/**
 * JTextField that uses a RestrictedDocument as its model.
 *
 */
public final class ConfigurableTextField extends JTextField {

	private RestrictedDocument document;
	
	/**
	 * Instance creator - empty text field with a restrictive Document model.
	 */
	public ConfigurableTextField() {
		super();
		document = new RestrictedDocument();
		// Replaces the default model, so all text entered goes through RestrictedDocument.
		this.setDocument(document);
	}
	
	/**
	 * Retrieve the text stored in this field.
	 * @return the text of the field.
	 */
	@Override
	public final String getText() {
		// Only forwards to JTextField, so the text is read back from the RestrictedDocument.
		return super.getText();
	}
}
