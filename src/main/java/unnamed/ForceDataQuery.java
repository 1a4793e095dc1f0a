/*
 * Collects which tags are forced. The caller fills tagsByKey with each tag under its numeric key.
 * When a reply arrives with status 0, onChanged turns the received key-to-Boolean map into
 * forcedValues keyed by tag, then wakes whoever is waiting on this monitor.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//----------------------------- ForceDataQuery ----------------------------//

public final class ForceDataQuery extends DataMonitor
{
    //--------------------------- object fields -----------------------------//

    public HashMap tagsByKey = new HashMap();
    /**
     * This map accumulates across replies and is not emptied by clear.
     */
    public HashMap forcedValues = new HashMap();

    //---------------------------- constructors -----------------------------//

    public ForceDataQuery(TagPortCache cache, Object owner)
    {
        super(cache, owner, null, "Query Force Data");
    }

    //---------------------------- methods ----------------------------------//

    @Override
    public final void clear()
    {
        super.clear();
        // After clear, tagsByKey is null, so it must be assigned again before another status-0
        // reply is handled.
        tagsByKey = null;
    }

    @Override
    public final void onChanged(Object binding, ValueHolder valueHolder)
    {
        if(valueHolder.status == 0) {
            Map forceTable = (Map)valueHolder.value;
            for(Iterator i = forceTable.keySet().iterator(); i.hasNext(); ) {
                Object key = i.next();
                // A key with no entry in tagsByKey gives a null tag, and its flag is then stored
                // under a null key.
                AdcAbstractTag tag = (AdcAbstractTag)tagsByKey.get((Long)key);
                Boolean isForced = (Boolean)forceTable.get(key);
                forcedValues.put(tag, isForced);
            }
        }

        // signal is called whatever the status, so a waiter is released even when the reply
        // failed.
        signal();
    }
}
