/*
 * Makes a text field that holds numbers within optional bounds through a BoundedNumberDocument. It
 * parses its text as an integer or a floating value, widened to long or double when longMode is
 * set, and reports whether the current value differs from the initial one.
 */
package unnamed;

public final class NumberTextField extends BaseField {
	
	public boolean longMode = false; 

	public NumberTextField() {
		this(false, null, null);
	}
	
	public NumberTextField(int length) {
		this(false, null, null);
		setColumns(length);
	}
	
	public NumberTextField(boolean required, 
			Object minValue, Object maxValue) {
		
		super(required, minValue, maxValue);
		
		BoundedNumberDocument doc = new BoundedNumberDocument();
		// Only non-null bounds reach the document, converted to double; the minimum goes through
		// setMinValue and the maximum is written to the field.
		if (minValue != null) {
			doc.setMinValue(((Number) minValue).doubleValue());
		}
		if (maxValue != null) {
			doc.maxValue = ((Number) maxValue).doubleValue();
		}
		setDocument(doc);
	}

	@Override
	protected final void onSignChanged(boolean negative) {
		BoundedNumberDocument doc = 
			(BoundedNumberDocument) getDocument();
		doc.nonNegative = true;
	}
	
	@Override
	protected final Number parseNumber(String s) {
		// Decoding comes first, then floating parsing: "0x1F" gives 31, "2.5" gives Float 2.5,
		// "3000000000" overflows Integer.decode and falls back to Float 3.0E9, and "abc" gives
		// null.
		try {
			try {
				return longMode ? (Number) Long.decode(s) : (Number) Integer.decode(s);				
			} catch (Exception e) {
				return longMode ? (Number) Double.valueOf(s) : (Number) Float.valueOf(s);	
			}			
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public final Object getValue() {
		// Blank or whitespace-only text yields null rather than going to parseNumber.
		return (getText().trim().length() == 0) ? 
				null : parseNumber(this.getText());
	}
	
	@Override
	public final Object getDefaultValue() {
		return (initialValue.toString().trim().length() == 0) ?
				null : parseNumber(initialValue.toString());
	}

	@Override
	public final boolean isEnabled3() {
		Number value = (Number) this.getValue();
		Number defaultValue = (initialValue != null) &&
				(initialValue.toString().trim().length() != 0) ?
						parseNumber(initialValue.toString()) : null;
		// True when both values exist and differ as doubles, or when exactly one is null; an
		// initial "10" and text "10.0" compare equal (false), while blank text against "10" gives
		// true.
		if (((value != null) && (defaultValue != null) && 
				(value.doubleValue() != defaultValue.
						doubleValue())) || ((value == null) ^ 
								(defaultValue == null))) {
			return true;
		} else {
			return false;
		}
	}
	
}
