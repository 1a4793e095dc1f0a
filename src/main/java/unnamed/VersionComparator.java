package unnamed;

import java.util.Comparator;

final class VersionComparator implements Comparator
{
    @Override
    public final boolean equals(Object object)
    {
        // All instances are equal because the comparator holds no state.
        return (object instanceof VersionComparator);
    }

    /**
     * Compares "major.minor" strings numerically, so "2.10" sorts after "2.9". Strings that
     * lack a dot or fail to parse sort after all parsable ones, in string order among themselves.
     */
    @Override
    public final int compare(Object object1, Object object2)
    {
        String string1 = String.valueOf(object1);
        String string2 = String.valueOf(object2);

        int[] version1 = parse(string1);
        int[] version2 = parse(string2);
        if (version1 != null && version2 != null)
        {
            if (version1[0] != version2[0])
                return version1[0] < version2[0] ? -1 : 1;
            // The minor part is everything after the first dot, so "1.2.3" fails to parse and
            // sorts with the unparsable strings.
            if (version1[1] != version2[1])
                return version1[1] < version2[1] ? -1 : 1;
            return 0;
        }
        if (version1 != null)
            return -1;
        if (version2 != null)
            return 1;
        return string1.compareTo(string2);
    }

    private static int[] parse(String string)
    {
        int index = string.indexOf('.');
        if (index < 0)
            return null;
        try
        {
            return new int[] { Integer.parseInt(string.substring(0, index)), Integer.parseInt(string.substring(index+1)) };
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }
}
