/*
 * Filters text insertions so that only numbers get in. Each inserted character is checked first.
 * Then the whole resulting text is parsed and tested against the LimitedDocument limits before the
 * base insert runs. With hex set, a 0x prefix is accepted and a-f count as digits. A rejected
 * insertion is dropped silently.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * NumericDocument - Value document allowing only numeric data entry.
 */
public final class NumericDocument extends LimitedDocument {

  /* Instance Variables */
  public boolean allowNegative;
  public boolean hex;

  public NumericDocument() {
    super();
  }

  public NumericDocument(boolean negOrPos) {
    super();
    allowNegative = negOrPos;
  }

  @Override
  public final void setMaxValue(long maxValue) {
    if (maxValue >= 0) {
      allowNegative = true;
    }
    super.setMaxValue(maxValue);
  }

  @Override
  public final void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    char[] source = str.toCharArray();
    int i = 0;
    String oldValue = null;
    String newValue = null;
    long newVal = 0;
    // Retrieve the current value for the document
    oldValue = getText(0, getLength());

    // Example: typing "0x1F" at offset 0 sets i to 2, so only "1F" is checked. Typing 'x' at
    // offset 1 after an existing '0' skips that one character.
    if (hex) {
      if (offs == 0) {
        if (source[0] == '0') {
          i = ((source.length > 1) && (source[1] == 'x')) ? 2 : 1;
        }
      }
      if (offs == 1) {
        if ((oldValue.charAt(0) == '0') && (source[0] == 'x')) {
          i = 1;
        }
      }
    }
    if (offs == 0) {
      if ((allowNegative == false) && (source[0] == '-') || (source[0] == '=')) {
        // Skip first character
        i = 1;
      }
    }
    // Lowercasing first lets A-F pass in hex mode. One bad character rejects the whole insertion.
    while (i < source.length) {
      char ch = Character.toLowerCase(source[i]);
      if (Character.isDigit(ch) == false) {
        if ((hex == false) || (ch < 'a') || (ch > 'f')) {
          // Bail if invalid entry
          return;
        }
      }
      i++;
    }

    newValue = oldValue.substring(0, offs) + str + oldValue.substring(offs);
    try {
      // "0x1F" parses in base 16 as 31. A bare "0x" has no digits and takes maxValue instead.
      if (newValue.startsWith("0x") || newValue.equals("-")) {
        newVal = newValue.length() > 2 ? Long.parseLong(newValue.substring(2), 16) : maxValue;
      } else {
        newVal = Long.parseLong(newValue);
      }
      if ((newVal <= minValue) && (newVal >= maxValue)) {
        super.insertString(offs, str, a);
      }
    } catch (javax.swing.text.BadLocationException exc) {
      throw exc;
    } catch (Exception ex) {
      return;
    }

  }

}
