/*
 * Orders String objects ignoring case, so "abc" and "ABC" compare as 0; a non-String argument
 * throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class CaseInsensitiveStringComparator 
implements Comparator {
	
	CaseInsensitiveStringComparator(TagPickerDialog owner) {
		super();
	}
	
    /**
     * Compares two strings
     */
    @Override
    public final int compare(Object o1, Object o2) {
        return ((String) o1).compareToIgnoreCase((String) o2);
    }
    
}
