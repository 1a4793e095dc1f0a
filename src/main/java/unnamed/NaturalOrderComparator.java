package unnamed;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * comparator implementation.
 */
public class NaturalOrderComparator implements Comparator {
    /**
     * flag to denote if ignore case.
     */
    private boolean ignoreCase;

    /**
     * default constructor.
     */
    public NaturalOrderComparator() {
    }

    /**
     * constructor.
     * @param ignoreCase boolean
     */
    public NaturalOrderComparator(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    /**
     * @param o Object
     * @return boolean
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof NaturalOrderComparator)
            return true;
        return false;
    }

    /**
     * compare two object.
     * @param o1 Object
     * @param o2 Object
     * @return int
     */
    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are compared by their toString, so a null argument throws
        // NullPointerException.
        char[] charA = o1.toString().toCharArray();
        char[] charB = o2.toString().toCharArray();
        int c1 = 0;
        int i1 = 0;
        int i2 = 0;
        // bigLen and smallLen are simply the lengths of o1 and o2, and either may be longer.
        int bigLen = charA.length;
        int smallLen = charB.length;
        // When either string runs out, the difference in unread characters decides, so "abc" sorts
        // before "abcd".
        while ( (i1 < bigLen) && (i2 < smallLen)) {

            // compare characters until both sides reach a digit

            while (
                (i1 < bigLen) && (i2 < smallLen) &&
                !(Character.isDigit(charA[i1]) & Character.isDigit(charB[i2]))) {
                char c2 = charA[i1];
                char c3 = charB[i2];
                if (ignoreCase) {
                    c2 = Character.toLowerCase(c2);
                    c3 = Character.toLowerCase(c3);
                }
                // Outside digit runs the raw char difference is returned, lower-cased first when
                // ignoreCase is set.
                if ( (c1 = (c2 - c3)) != 0) {
                    // different!
                    // return the difference
                    return c1;
                }
                i1++;
                i2++;
            }

            StringBuffer b1 = new StringBuffer();
            StringBuffer b2 = new StringBuffer();

            // Reached only with both positions on digits. Each whole digit run is then gathered.
            if ( (i1 < bigLen) && (i2 < smallLen)) {

                // gather digits

                while ( (i1 < bigLen) && Character.isDigit(charA[i1])) {
                    b1.append(charA[i1]);
                    i1++;
                }

                while ( (i2 < smallLen) && Character.isDigit(charB[i2])) {
                    b2.append(charB[i2]);
                    i2++;
                }

                // Runs compare by numeric value, so "a2" sorts before "a10" and "07" ties "7".
                // BigInteger takes runs of any length without overflow. On a tie the scan
                // continues only while both strings have characters left.
                if ( ( (c1 = new BigInteger(b1.toString()).compareTo
                                 (new BigInteger(b2.toString()))) == 0)
                    && (i2 != smallLen)
                    && (i1 != bigLen)) {
                    // same so far but big and small not exhausted
                    continue;
                }
                else if (c1 != 0) {
                    // return the difference of the numbers
                    return c1;
                }
            }
        }
        // return difference of the remaining lengths
        return (charA.length - i1) - (charB.length - i2);
    }
}
