package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

/**
 * Textfield where the user can enter only valid numbers; an empty field reads
 * as "0".
 */

public final class ZeroDefaultTextField extends JTextField implements FocusListener {

	private NumericDocument document;

	private boolean emptyAsZero = true;

	/**
	 * Constructor without hex input
	 */
	public ZeroDefaultTextField() {
		initialize(false);
	}

	/**
	 * Constructor with hex input enabled; the flag itself is not used
	 * 
	 * @param hexEnabled
	 *            not used
	 */
	public ZeroDefaultTextField(boolean hexEnabled) {
		initialize(true);
	}

	/**
	 * constructor with field size param
	 * 
	 * @param columns
	 */
	public ZeroDefaultTextField(int columns) {
		super(columns);
		initialize(false);
	}

	/**
	 * constructor with field size param and hex input enabled; the flag
	 * itself is not used
	 * 
	 * @param columns
	 */
	public ZeroDefaultTextField(int columns, boolean hexEnabled) {
		super(columns);
		initialize(true);
	}

	/**
	 * initialize the field
	 */
	private void initialize(boolean isHexable) {
		document = new NumericDocument(isHexable);
		this.setDocument(document);
		this.addFocusListener(this);
		// Right alignment suits numeric input.
		this.setHorizontalAlignment(JTextField.RIGHT);
	}

	@Override
	public final void focusGained(FocusEvent e) {
	}

	@Override
	public final void focusLost(FocusEvent e) {
	}

	@Override
	public final String getText() {
		String s = super.getText();
		// An empty field reads as "0", so callers never see an empty string; whitespace is
		// returned as is. emptyAsZero is private and never reassigned, so this always applies.
		if (emptyAsZero && (s == null || s.length() == 0))
			s = "0";
		return s;
	}
}
