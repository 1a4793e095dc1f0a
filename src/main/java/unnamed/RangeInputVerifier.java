/*
 * Checks a RangeCheckedTextField's text against the field's minValue and maxValue when Swing
 * consults the verifier, and shows an HTML message on failure. verify parses the trimmed text, as
 * a plain int when integerOnly is set and otherwise with AdcInt.decode in the field's hex or
 * decimal mode, then hands the result to checkRange. shouldYieldFocus runs that check only when
 * verifyOnFocus is set.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcInt;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class RangeInputVerifier
       	extends InputVerifier {

       	private RangeCheckedTextField spec;
   
    public RangeInputVerifier(RangeCheckedTextField control) {
		super();
       	spec = control;
	} 

    /**
     * Validate and adjust the new value while focus traverses away from a text field.
     * @return true if component's contents are within bounds
     */
    public boolean verify(JComponent input) {
			return checkRange(input, parseInput(input));
	}

	private Integer parseInput(JComponent input) {
		// Stays null for blank or unparsable text.
		Integer res = null;
		String val = ((JTextField)input).getText().trim();
		if (val.length() != 0) {
			try {
				if (spec.integerOnly) {
					res = Integer.valueOf(val);
				}else{
					res = AdcInt.decode(val, RangeCheckedTextField.isHexMode(spec));
				}
			} catch (NumberFormatException numberFormatException) {
				res = null;
			}
		}
		return res;
	}

	public boolean checkRange(JComponent input, Integer value ) {
		String title = "Out of Range";
		String descr = (spec.pattern.length() == 0) ? "" : spec.pattern + " is out of range<br><br>";
		// A number passes when minValue <= value <= maxValue, both bounds included; a null value
		// passes only when the field is not range-checked, so blank text is rejected in a
		// range-checked field.
		boolean ok = (((value == null) && !spec.rangeChecked)
			|| (value != null) && (spec. minValue <= value.intValue()) && (value.intValue() <= spec.maxValue));
		if (!ok) {
			if (spec.integerOnly) {
				String msg = descr + "Please enter a number between<br>" + spec.minValue + " and " + spec.maxValue + " ";	
				msg = "<html>" + msg + "</html>";
				MessageDialog.showMessage(input, msg, title);
			} else {
				String msg;
				if (RangeCheckedTextField.isHexMode(spec)) {
					msg = descr + "Please enter a hexadecimal number between<br>" + toHex(spec.minValue, spec.precision) + " and " + toHex(spec.maxValue, spec.precision) + " ";
				} else {
					msg = descr + "Please enter a number between<br>" + spec.minValue + " (" + toHex(spec.minValue, spec.precision) + ") and " + spec.maxValue + " (" + toHex(spec.maxValue, spec.precision) + ") ";
				}
				msg = "<html>" + msg + "</html>";
				MessageDialog.showMessage(input, msg, title);
			}
		}
		return ok;
	}

	private static String toHex(int x, int precision) {
		// mask keeps the low precision bits: precision 8 gives 0xff, so 300 prints as 0x2c and -1
		// prints as -0xff.
		int mask = -1 >>> (32 - precision);
		String hex = (x < 0) ? "-0x" : "0x";
		hex = hex + Integer.toHexString(x & mask);
		return hex;
	}   

	/** 
	 * Yields focus only after verification when verification on focus is enabled.
	 */
	public boolean shouldYieldFocus(JComponent input) {
		boolean ok;
		if (spec.verifyOnFocus) {
			ok = super.shouldYieldFocus(input);
		}else{
			ok = true;
		}
		return ok; 
	}   
}
