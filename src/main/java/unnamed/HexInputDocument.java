package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that takes hexadecimal digits only (0-9, a-f, A-F), without a "0x" prefix. An insert
 * holding any other character is dropped whole.
 */
public final class HexInputDocument extends PlainDocument
{
	@Override
	public final void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null)
			return;
		for (int i = 0; i < str.length(); i++)
		{
			if (Character.digit(str.charAt(i), 16) < 0)
				return;
		}
		super.insertString(offs, str, a);
	}
}
