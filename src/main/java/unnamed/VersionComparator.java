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
     * Compares "major.minor" strings numerically, so "2.10" sorts after "2.9". If either side
     * lacks a dot or fails to parse, the result is -1 whatever the argument order.
     */
    @Override
    public final int compare(Object object1, Object object2)
    {
        String string1 = String.valueOf(object1);
        String string2 = String.valueOf(object2);

        int index1 = string1.indexOf('.');
        int index2 = string2.indexOf('.');
        int n;
        try
        {
            if (index1 > -1 && index2 > -1)
            {
                n = Integer.parseInt(string1.substring(0, index1));
                int n2 = Integer.parseInt(string2.substring(0, index2));
                if(n < n2)
                    return -1;
                else if(n > n2)
                    return 1;
                // The minor part is everything after the first dot, so "1.2.3" fails to parse and
                // gives -1.
                return Integer.parseInt(string1.substring(index1+1)) - Integer.parseInt(string2.substring(index2+1));
            }
        }
        catch (Throwable e)
        {
            return -1;
        }
        return -1;
    }
}
