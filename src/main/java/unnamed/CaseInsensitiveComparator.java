/*
 * Sorts objects as Strings with case ignored; anything that is not a String fails the cast, and
 * only the same instance counts as equal.
 */
package unnamed;

import java.util.Comparator;

final class CaseInsensitiveComparator
    implements Comparator
{

    @Override
    public final int compare(Object o1, Object o2)
    {
        String s = (String)o1;
        String s1 = (String)o2;
        return s.compareToIgnoreCase(s1);
    }

    @Override
    public final boolean equals(Object b)
    {
        return b == this;
    }
}
