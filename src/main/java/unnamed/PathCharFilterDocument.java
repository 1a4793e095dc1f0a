/*
 * Text document that strips characters not valid in file names from every insertion, optionally
 * letting drive and directory separators through.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

final class PathCharFilterDocument extends PlainDocument {

    private boolean allowPathSeparators;

    PathCharFilterDocument(DriveChooser driveChooser, boolean allowPathSeparators) {
        this.allowPathSeparators = allowPathSeparators;
    }

    @Override
    public final void insertString(int offset, String value, AttributeSet as) throws BadLocationException {
        StringBuilder filtered = new StringBuilder();
        for (char c : value.toCharArray()) {
            // With separators allowed, ':' and '\\' skip the file-character check; every other
            // character must pass FileUtils.isValidFileChar.
            if (!(this.allowPathSeparators && ((c == ':') || (c == '\\')))) {
                if (!FileUtils.isValidFileChar(c)) {
                    continue;
                }
            }
            filtered.append(c);
        }
        // Skips the insert entirely when every character was removed.
        if (filtered.length() > 0) {
            super.insertString(offset, filtered.toString(), as);
        }
    }
}
