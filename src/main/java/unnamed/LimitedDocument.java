package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** Base class for documents that have a max and min value. */
public class LimitedDocument extends PlainDocument {
	/**
	 * Defaults are inverted, min at Long.MAX_VALUE and max at Long.MIN_VALUE, until the setters
	 * are called.
	 */
	protected long minValue = Long.MAX_VALUE;
	protected long maxValue = Long.MIN_VALUE;
    /**
     * -1 means no length limit.
     */
    private int maxLength = -1;

	public LimitedDocument() {
	}

	/** A document that takes at most <b>l</b> characters. */
	public LimitedDocument(int l) {
		maxLength = l;
	}

	public void setMinValue(long l) {
		minValue = l;
	}

	public void setMaxValue(long l) {
		maxValue = l;
	}
    
    /** Constrains the maximum length of the input document to <b>l</b> characters. */
    public final void setMaxLength(int l) {
        maxLength = l;
    }
    
    /** Check for max length before actually inserting the string. */
    public void insertString(int offset, String s, AttributeSet a) 
    throws BadLocationException {
        // An insert that would pass the limit is dropped whole, not cut short: with limit 5 and
        // length 3, inserting "abc" adds nothing.
        if (maxLength < 0 || getLength() + s.length() <= maxLength)
            super.insertString(offset, s, a);
    }
}
