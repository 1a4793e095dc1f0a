/*
 * Process-wide map from integer ids to objects, with synchronized static access so threads can
 * share it.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectRegistry
{

    public static synchronized void putValue(int id, Object value)
    {
        values.put(new Integer(id), value);
    }

    /**
     * An id that is missing, or that was stored with null, yields Integer -1 instead of null.
     */
    public static synchronized Object getValue(int id)
    {
        Object value = values.get(new Integer(id));
        if(value == null)
            return new Integer(-1);
        else
            return value;
    }

    private static HashMap values = new HashMap();

}
