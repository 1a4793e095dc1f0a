package unnamed;

/** This formats a hexadecimal number on the display instead of the default format. */
public final class HexNumberField extends NumberField {
    /** Constructor */
    public HexNumberField() {
	this(false, null, null);
    }

    private HexNumberField(boolean flag, Object first, Object second) {
	super(false, null, null);
	// The hex input document replaces the one set by the superclass.
	setDocument(new HexInputDocument());
    }
    
	/** Shows numbers in hex. */
	public final void showValue(Object o) {
		if (o instanceof Number)
			o = Integer.toHexString(((Number)o).intValue());
		super.setValue(o);
	}
    
	/** Does nothing for hex input. */
	protected final void setDocumentFlagA(boolean a) {}

	/**
	 * Parse text as a base 16 number.
	 * @return the number, or null if <b>text</b> is not a hex number.
	 */
	protected final Number parseNumber(String text) {
		Number n = null;
		try {
			// Accepts signed hex with no "0x" prefix, e.g. "ff" gives 255. Text above 7fffffff or
			// not hex gives null.
			n = Integer.valueOf(text, 16);
		} catch (Exception err) {}
		return n;
	}
}
