package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document for number fields: takes decimal, hex ("0x") or floating point text, and refuses an
 * insert that would give a number above maxValue or, for negative numbers, below the minimum.
 * Text that is only the start of a number ("-", "0x", ".") is let through.
 */
public final class BoundedNumberDocument extends PlainDocument {

	private double minValue = -Double.MAX_VALUE;
	public double maxValue = Double.MAX_VALUE;
	/** When set, a minus sign cannot be typed. */
	public boolean nonNegative = false;

	public void setMinValue(double value) {
		minValue = value;
	}

	@Override
	public final void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null) {
			return;
		}
		String oldText = getText(0, getLength());
		String newText = oldText.substring(0, offs) + str + oldText.substring(offs);
		if (nonNegative && newText.indexOf('-') >= 0) {
			return;
		}
		if (newText.matches("-?(0[xX]|\\.)?")) {
			super.insertString(offs, str, a);
			return;
		}
		double value;
		try {
			value = Long.decode(newText).doubleValue();
		} catch (NumberFormatException e) {
			if (!newText.matches("-?[0-9]*\\.?[0-9]*([eE][-+]?[0-9]*)?")) {
				return;
			}
			try {
				value = Double.parseDouble(newText);
			} catch (NumberFormatException e2) {
				// An unfinished exponent such as "1e" or "1e-" is let through.
				super.insertString(offs, str, a);
				return;
			}
		}
		if ((value > maxValue && value > 0) || (value < minValue && value < 0)) {
			return;
		}
		super.insertString(offs, str, a);
	}
}
