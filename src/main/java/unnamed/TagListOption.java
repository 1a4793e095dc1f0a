/*
 * Converts between a Vector of values and the list of name-and-flag entries kept by RichTextPane.
 * setValue turns each AdcDataOperand into its tag name with flag 1 and every other item into its
 * text with flag 0. getValue reverses this using tagTable and tagLookup, which must be set before
 * getValue meets flagged names. The default value is kept apart in values2 and returned as the
 * same object it was given.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/** <p>
 * TagListOption es una lista de etiquetas.
 * </p>
 * <p>
 * Los nombres que no son numeros y que venian de un operando se convierten de nuevo
 * en operandos con ArrayTagUtil.
 * </p>
 */
public final class TagListOption extends RichTextPane {
    public TagNameDictionary tagTable;
    public TagDataTypeMap tagLookup;
    private Vector values2;

    @Override
    public Object getValue() {
        final Vector<Object> vector = new Vector<Object>();
        if (super.getValue() != null) {
            for (final Map.Entry entry : (Vector<Map.Entry>)super.getValue()) {
                final String s;
                Object parseOperand;
                // Example: "0x10" with flag 1 stays a string because it decodes as a number;
                // "Motor1" with flag 1 goes through TagUtils.parseOperand. Any item that ends up
                // null, including a failed parse, is left out of the result.
                if ((parseOperand = (isNumeric(s = (String)entry.getKey()) || ((Integer)entry.getValue()).intValue() != 1) ? s : TagUtils.parseOperand(s, this.tagTable, this.tagLookup, false)) != null) {
                    vector.add(parseOperand);
                }
            }
        }
        return vector;
    }

    @Override
    public Object getDefaultValue() {
        return this.values2;
    }

    @Override
    public void setDefaultValue(final Object defaultValue) {
        super.setDefaultValue(defaultValue);
        // The super call comes first. defaultValue must be a Vector or null, or the cast throws
        // ClassCastException.
        this.values2 = (Vector)defaultValue;
    }

    @Override
    public void setValue(final Object value) {
        if (value == null) {
            super.setValue(value);
            return;
        }
        final Vector<Map.Entry<String, Integer>> vector = new Vector<Map.Entry<String, Integer>>();
        final Iterator iterator = ((Vector)value).iterator();
        String tagName = null;
        int n = 0;
        while (iterator.hasNext()) {
            final Object next;
            if ((next = iterator.next()) instanceof AdcDataOperand) {
                final AdcAbstractTag tag = ((AdcDataOperand)next).getTag();
                // A deleted tag becomes an empty name but keeps flag 1, so getValue later passes
                // the empty string to parseOperand.
                if (!tag.isDeleted()) {
                    tagName = tag.getTagName();
                }
                else {
                    tagName = "";
                }
                n = 1;
            }
            else {
                if (next != null) {
                    tagName = next.toString();
                }
                else {
                    tagName = "";
                }
                n = 0;
            }
            vector.add(new AbstractMap.SimpleEntry<String, Integer>(tagName, n));
        }
        super.setValue(vector);
    }

    /**
     * Integer.decode accepts signed decimal, hex with 0x, 0X or #, and octal with a leading 0.
     * Float.parseFloat also accepts forms such as "2.5" or "1e3". Any exception, including one for
     * null, gives false.
     */
    private static boolean isNumeric(final String s) {
        boolean b = false;
        try {
            Integer.decode(s);
            b = true;
            return b;
        }
        catch (Exception ex) {
            try {
                Float.parseFloat(s);
                b = true;
                return b;
            }
            catch (Exception ex2) {
                b = false;
                return b;
            }
        }
    }
}
