/*
 * Document that accepts only text forming a number. Each insert is first checked character by
 * character for allowed symbols and decimal-place count, then the whole resulting text is parsed
 * and compared with an upper bound, and only inserts passing both reach the base document.
 */
package unnamed;

import java.text.NumberFormat;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public final class NumericTextFilter
    extends LimitedDocument
{
    /**
     * Maximum digits allowed after the decimal point while the text holds no exponent.
     */
    int decimalDigits = 4;
    private double maxValue3 = Double.MAX_VALUE;

    @Override
    public final void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException
    {
        boolean legalChars = true;
        char[] character = str.toCharArray();
        int indexOfE;
        
        // find location of the decimal point
        int indexOfDecPnt, 
            numChars = getLength();
            
        // Positions are taken from the text before the insert; a lowercase e is searched first, an
        // uppercase E only when none is found.
        indexOfDecPnt = getText(0,numChars).indexOf('.');
        if ((indexOfE = getText(0,numChars).indexOf("e")) == -1)
            indexOfE = getText(0,numChars).indexOf("E");
        
        // if these are numbers, enforce our rules
        for (int i=0; (i<character.length) && (legalChars); i++)
        {
            //numeric datatype
            if ((!Character.isDigit(character[i])) && 
                (character[i] != '.') && 
                (character[i] != '-') && 
                (character[i] != 'E') && 
                (character[i] != 'e'))
            {
                // Digits, '.', '-', 'E' and 'e' are allowed here; their order and count are left
                // to the parse below.
                legalChars = false;
            }
            else if ((indexOfDecPnt > -1) && 
                     (offs > indexOfDecPnt) && 
                     (numChars + i - indexOfDecPnt > decimalDigits) && 
                     (indexOfE==-1))
            {
                // Typing after the point is refused once digits would exceed decimalDigits: with
                // "1.2345" (length 6, point at 1), 6 + 0 - 1 = 5 > 4 rejects a fifth decimal,
                // while "1.234" gives 4 and is accepted.
                legalChars = false;
            }
        }
        //Is it within the bounds?
        if (legalChars)
        {
            // The full candidate text is rebuilt so the value check sees the result of the insert,
            // not just the inserted part.
            String s1 = getText(0,offs) + str + getText(offs,getLength()-offs);
            // The partial entries ".", "-" and "-." skip parsing so a number can begin with them.
            if ((!s1.equals(".")) && 
                (!s1.equals("-")) && (!s1.equals("-.")))
            {
               try
               {
                   // NumberFormat uses the default locale and parses the longest valid prefix, so
                   // trailing characters alone do not cause a failure.
                   Number num = NumberFormat.getInstance().parse(s1);

                    // Only an upper bound is checked, and maxValue3 starts at Double.MAX_VALUE.
                    if (num.doubleValue() > maxValue3)
                    {
                       legalChars = false;
                    }
                }
                catch (Exception ex)
                {
                   // this is not a legal number
                    System.out.println(ex.getMessage());
                    legalChars = false;
                }
            }
        }
        if (legalChars)
        {
            super.insertString(offs, str, a);
        }
    }
}
