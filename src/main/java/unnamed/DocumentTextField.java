package unnamed;

import javax.swing.JTextField;

/**
 * Text field backed by a <code>HexInputDocument</code>.
 */
public final class DocumentTextField extends JTextField
{
	private HexInputDocument document;

	public DocumentTextField()
	{
		// create the document
		this.document = new HexInputDocument();
		// Replaces the default document so all text goes through HexInputDocument.
		this.setDocument(this.document);
	}
}
