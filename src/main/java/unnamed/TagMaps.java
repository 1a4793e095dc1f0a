/*
 * Indexes the AdcTag elements of a collection by tag name. Other objects and tags with a null name
 * are skipped. When two tags share a name, the one iterated later replaces the earlier.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class TagMaps
{
    public static HashMap indexByTagName(Collection tags)
    {
        HashMap byName = new HashMap();

        Object tagObj;
        String tagName;
        Iterator iter = tags.iterator();
        while(iter.hasNext())
        {
            tagObj = iter.next();
            if(tagObj instanceof AdcTag)
            {
                if((tagName= ((AdcTag)tagObj).getTagName()) == null)
                    continue;

                byName.put(tagName, tagObj);
            }
        }
        
        return byName;
    }
}
