/*
 * Filters insertions into the document so the text can only form a dotted address of at most four
 * parts, each up to three digits and no more than 255. An insertion that fails any check is
 * dropped whole.
 */
package unnamed;

import java.util.StringTokenizer;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Very picky document for the IP address field. Ensures only valid numbers with '.' (dots) are entered.
 */
public final class IpAddressDocument extends PlainDocument {

    public void insertString(final int offs, final String str, final AttributeSet a) throws BadLocationException {

        char[] chars = str.toCharArray();
        // 15 characters is the longest form, 255.255.255.255.
        if (chars.length + getLength() > 15) {
            // impossible to be an IP address so don't let in!
            return;
        }

        boolean isOk = true;
        int dots = 0;

        // check that the inserted text is valid
        for (int i = 0; i < chars.length && isOk; i++) {
            if (!(Character.isDigit(chars[i]) || chars[i] == '.')) {
                isOk = false;
            } else if (chars[i] == '.') {
                // A leading dot is caught only when it is the inserted string's first character at
                // offset 0.
                if (i == 0 && offs == 0) {
                    isOk = false;
                }
                dots++;
                if (dots > 3) {
                    isOk = false;
                }
            }
        }

        String initValue = getText(0, getLength());

        // count dots if didn't add a section at the beginning
        if (isOk && offs != 0) {
            chars = initValue.toCharArray();

            for (int i = 0; i < chars.length && isOk; i++) {
                if (chars[i] == '.') {
                    dots++;
                    if (dots > 3) {
                        isOk = false;
                    }
                }
            }
        }

        if (isOk) {
            String initValueStartSub = initValue.substring(0, offs);

            String tempValue = null;
            // tempValue is the partial segment left of the cursor. With "192.16", inserting "8" at
            // offset 6 checks "168" and passes, while "9" into "192.26" checks "269" and is
            // rejected.
            int idx = initValueStartSub.lastIndexOf('.');
            if (offs == 0) {
                tempValue = "";
            } else {
                tempValue = initValueStartSub.substring(idx + 1);
            }

            StringTokenizer tokenizer = new StringTokenizer(str, ".");
            if (tokenizer.hasMoreTokens()) {
                String tempAdding = tokenizer.nextToken();
                String validity = tempValue + tempAdding;

                // The labeled break skips the length test once the value is rejected.
                bah: {
                    if (tempAdding.length() > 0 && validity.length() <= 3) {
                        int value = Integer.parseInt(validity);
                        if (value > 255) {
                            isOk = false;
                            break bah;
                        }
                    }
                    if (validity.length() > 3) {
                        isOk = false;
                    }
                }
            }

            // Later inserted segments are checked alone; the length test runs first, so parseInt
            // never sees more than three digits.
            while (isOk && tokenizer.hasMoreTokens()) {
                String tempAdding = tokenizer.nextToken();
                if (tempAdding.length() > 3 || Integer.parseInt(tempAdding) > 255) {
                    isOk = false;
                    break;
                }
                if (tempAdding.length() > 3) {
                    isOk = false;
                }
            }
        }
        if (isOk) {
            super.insertString(offs, str, a);
        }
    }

}
