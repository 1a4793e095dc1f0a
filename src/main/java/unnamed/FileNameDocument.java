/*
 * Text document for file-name fields. It refuses any insertion that holds a character outside
 * printable ASCII 32 to 126 or one of the path-reserved characters, and it caps the total length
 * at 64. A refused insert is dropped whole, not trimmed.
 */
package unnamed;

import java.util.Arrays;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class FileNameDocument extends PlainDocument 
{
    private static char[] forbiddenChars;
    static 
    {
        forbiddenChars = new char[] { '\\', '/', ':', '*', '?', '"', '<', '>', '|' };
        // Sorted so that binarySearch can test membership.
        Arrays.sort(forbiddenChars);
    }

    
    @Override
    public final void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
    {
        char[] xs = str.toCharArray();
        int len = xs.length;
        
        for(int i = 0; i < len; ++i) 
        {
            char ch = xs[i];
            if (ch < 32 || ch > 126 || Arrays.binarySearch(FileNameDocument.forbiddenChars, ch) >= 0) 
            {
                return;
            }
        }
        
        // An insert that would pass 64 characters is refused entirely, e.g. 60 present plus 5 new
        // adds nothing.
        if (this.getLength() + str.length() <= 64) 
        {
            super.insertString(offs, str, a);
        }
    }
}
