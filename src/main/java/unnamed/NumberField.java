package unnamed;

/**
 * This field allows the user to enter only valid numbers into a numeric field.
 * It allows hex numbers if the number is preceeded with "0x". Must be of the
 * format "0x" followed by some hex digits with no spaces between numbers
 */
public class NumberField extends BaseField {

	public boolean useLong = false;

	public NumberField() {
		this(false, null, null);
	}

	/**
	 * constructor
	 * 
	 * @param isClearable
	 *            flag specifying if the user can clear the value of this number
	 *            field
	 * @param min
	 *            allowable integer value
	 */
	public NumberField(boolean isClearable, Object max, Object min) {
		this(isClearable, true, max, min);
	}

	/**
	 * constructor
	 * 
	 * @param isClearable
	 *            flag specifying if the user can clear the value of this number
	 *            field
	 * @param enforceLimits flag specifying if the user can enter only allowable values.
	 * @param min
	 *            allowable integer value
	 */	
	public NumberField(boolean isClearable, boolean enforceLimits, Object max, Object min) {
        super(isClearable, max, min);
 		NumericDocument d = new NumericDocument();
        // Bounds are cut to long, so fractional limits are truncated. With enforceLimits false the
        // document has no bounds, though max and min still go to the superclass.
        if (enforceLimits) {
	        if (max != null) {
	        	d.setMaxValue(((Number)max).longValue());
	        }
	        if (min != null) {
	        	d.setMinValue(((Number)min).longValue());
	        }
        }
        this.setDocument(d);
	}

	/**
	 * sets the flag to allow the field to accept hex number. hex numbers must be
	 * of the format "0x" followed by one or more hex digits; no spaces between
	 * digits are allowed
	 */
	public final void setAllowHex(boolean flag) {
		NumericDocument d = (NumericDocument) getDocument();
		d.hex = flag;
	}

	/**
	 * set the negative value flag; flag set means negative values accepted
	 */
	@Override
	protected void onSignChanged(boolean flag) {
		NumericDocument d = (NumericDocument) this.getDocument();
		d.allowNegative = flag;
	}

	/**
	 * convert the string passed in into a Number object. if the string starts
	 * with "0x", the rest of the string is assumed to be hex digits only
	 */
	@Override
	protected Number parseNumber(String text) {
		Number num = null;

		try {
			double value;
			// is hex used
			if (text.startsWith("0x")) {
				// Only a lowercase "0x" prefix selects hex, e.g. "0x1F" gives 31. Other text goes
				// through Double.parseDouble.
				long hex = Long.parseLong(text.substring(2), 16);
				value = hex; // do the rest of conversion as double
			} else {
				value = Double.parseDouble(text);
			}
			// The casts truncate toward zero ("3.9" gives 3, "-2.5" gives -2) and clamp values
			// outside the int or long range to that type's limits.
			if (useLong) {
				num = (long) value;
			} else {
				num = (int) value;
			}
		} catch (Exception ex) {
			// ignore everything here
			num = null;
		}
		return num;
	}

	@Override
	public Object getValue() {
		String text = this.getText();
		// Whitespace-only text counts as empty and yields null, not a parse attempt.
		if (text.trim().length() == 0) {
			return null;
		}
		return parseNumber(getText());
	}

	/**
	 * get the value from the field and also consider that the user can clear
	 * the field; test against default member value
	 */
	@Override
	public final boolean isEnabled3() {
		Number curValue = (Number) getValue();
		Number defValue = null;
		if (currentValue != null && currentValue.toString().trim().length() != 0) {
			defValue = parseNumber(currentValue.toString());
		}
		// A cleared field counts as changed only when the default is non-empty; a value counts as
		// changed when it differs from the parsed default.
		if ((curValue != null && !curValue.equals(defValue))
				|| (curValue == null && defValue != null)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the default member value as a number, or null if it is empty.
	 */
	@Override
	public final Object getDefaultValue() {
		// A whitespace-only default is treated as no default.
		if (currentValue.toString().trim().length() == 0) {
			return null;
		}
		return parseNumber(currentValue.toString());
	}
}
