package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Text form of float tag values: values are shown by their own text and read back as a Float.
 */
final class FloatFormat extends Format {

    @Override
    public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        return toAppendTo.append(obj);
    }

    /**
     * Reads the rest of the text, trimmed, as a Float. Text that is not a number sets the error
     * index and gives null.
     */
    @Override
    public final Object parseObject(String source, ParsePosition pos) {
        try {
            Float value = Float.valueOf(source.substring(pos.getIndex()).trim());
            pos.setIndex(source.length());
            return value;
        } catch (NumberFormatException e) {
            pos.setErrorIndex(pos.getIndex());
            return null;
        }
    }
}
